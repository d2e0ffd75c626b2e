// Stand-in for the consent SDK's form-load failure listener.
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentCallback;

public final class zzbm {
    private final ConsentCallback callback;

    public zzbm(ConsentCallback callback) {
        this.callback = callback;
    }

    void onLoadFailure(String error) {
        callback.onComplete(error);
    }
}
