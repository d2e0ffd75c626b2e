// Stand-in for the consent SDK's component (an ad service): consent information and the form.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static final zza component = new zza();
    private final ConsentInfo info = new ConsentInfo();

    public static zza zza(Context context) {
        return component;
    }

    public ConsentInfo zzb() {
        return info;
    }

    public zzbn zzc() {
        return new zzbn();
    }
}
