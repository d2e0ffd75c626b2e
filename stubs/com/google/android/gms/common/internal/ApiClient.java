// Stand-in for Play services' API client type.
package com.google.android.gms.common.internal;

public abstract class ApiClient {}
