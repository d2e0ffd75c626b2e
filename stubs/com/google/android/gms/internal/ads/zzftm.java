// Stand-in for the ads SDK's overlay event: its code and token.
package com.google.android.gms.internal.ads;

public class zzftm {
    private final int code;
    private final String token;

    public zzftm(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return token;
    }
}
