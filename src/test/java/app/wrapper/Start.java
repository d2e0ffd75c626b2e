/*
 * Drives the app screen by screen. Each activity is built and fully set up from the intent that
 * the previous screen started. If a consent dialog is left showing, it is dismissed and the main
 * looper drained, so whatever the dismissal triggers can start the next screen. The loop has no
 * step limit and stops once a screen starts no activity.
 */
package app.wrapper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app in Robolectric: launches the manifest's launcher and follows it, printing each screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // If the named class is not an Activity, asSubclass throws ClassCastException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen: " + screen.getName());
            Dialog form = ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog from an earlier screen; isShowing keeps an
            // already closed one from being dismissed again.
            if (form != null && form.isShowing()) {
                System.out.println("Consent form shown; the user closes it");
                form.dismiss();
                // Runs the dismiss listener and anything it posts before the next intent is read.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Gives null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
