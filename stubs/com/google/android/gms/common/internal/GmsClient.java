// Stand-in for Play services' connected client, which gives its service interface.
package com.google.android.gms.common.internal;

public abstract class GmsClient extends ApiClient {
    public abstract Object getService();
}
