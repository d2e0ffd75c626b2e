// Stand-in for the ads SDK's overlay event listener.
package com.google.android.gms.internal.ads;

public interface zzftn {
    void zza(zzftm event);
}
