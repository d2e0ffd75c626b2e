// Stand-in for the consent SDK's form-loaded listener: shows the form; dismissing it gives consent.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;

import consent.ConsentCallback;

public final class zzbl {
    private final Activity activity;
    private final ConsentCallback callback;

    public zzbl(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    void show() {
        new AlertDialog.Builder(activity)
                .setMessage("Consent form")
                .setPositiveButton("OK", null)
                .setOnDismissListener(dialog -> {
                    // Any dismissal counts as consent here; the UMP form sets the status from the
                    // user's choice.
                    ConsentInfo.status = 3;
                    callback.onComplete(null);
                })
                .show();
    }
}
