// Stand-in for the ads SDK's consent-info update success listener.
package com.google.android.gms.internal.ads;

public interface zzfpk {
    void onConsentInfoUpdateSuccess();
}
