// Stand-in for Play services' connected client, which gives its service interface.
package com.google.android.gms.common.internal;

public abstract class f_2 extends j_2 {
    public abstract Object getService();
}
