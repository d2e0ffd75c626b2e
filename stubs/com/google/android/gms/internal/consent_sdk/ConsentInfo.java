// Stand-in for the consent SDK's consent information (an ad service).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.gms.internal.ads.zzfpk;

public final class ConsentInfo {
    /** 1 not required, 2 required, 3 obtained; required until the form is dismissed. A test may set it. */
    public static int status = 2;

    public int getConsentStatus() {
        return status;
    }

    public boolean canRequestAds() {
        return status == 1 || status == 3;
    }

    public void requestConsentInfoUpdate(Activity activity, zzfpk onSuccess) {
        // Succeeds at once; the UMP SDK first fetches the consent state over the network.
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
