/*
 * Turns the form's completion into navigation, reading the activity from the wrapper's target.
 */
package consent;

import app.wrapper.DelegatingWrapper;

/** Hears that the consent form is done, whatever its error, and moves on to the main screen. */
public class ConsentCallback {
    private final DelegatingWrapper wrapper;

    public ConsentCallback(DelegatingWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void onComplete(String error) {
        // The cast requires the wrapper's target to be a ConsentActivity; any other target throws
        // ClassCastException.
        ConsentActivity activity = (ConsentActivity) wrapper.target;
        activity.openMainScreen();
        activity.finish();
    }
}
