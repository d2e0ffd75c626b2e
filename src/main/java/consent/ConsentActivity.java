/*
 * Starts the consent flow at launch by requesting a consent-info update, with a DelegatingWrapper
 * built with the number 2 as the listener. openMainScreen is how the flow later moves on.
 */
package consent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.wrapper.DelegatingWrapper;
import com.common.base.MainActivity;
import com.google.android.gms.internal.consent_sdk.zza;

/** The launcher: asks for a consent-info update; the wrapper decides if the form comes first. */
public class ConsentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so a recreated activity requests the update again.
        zza.zza(this).zzb().requestConsentInfoUpdate(this, new DelegatingWrapper(this, 2));
    }

    /**
     * Only starts the main screen; the caller finishes this activity itself.
     */
    public void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
