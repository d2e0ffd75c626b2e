// Stand-in for the consent SDK's form loader (an ad service).
package com.google.android.gms.internal.consent_sdk;

public final class zzbn {
    /** When set, loading the form fails with this error. A test may set it. */
    public static String loadError;

    public void zzb(zzbl onLoaded, zzbm onFailed) {
        if (loadError != null) {
            onFailed.onLoadFailure(loadError);
        } else {
            onLoaded.show();
        }
    }
}
