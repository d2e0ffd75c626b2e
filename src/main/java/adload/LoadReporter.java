/*
 * Formats each load outcome as a single log line under the AdLoad tag: successes at info, failures
 * at warning.
 */
package adload;

import android.util.Log;

/** Writes the outcome and timing of ad loads to the Android log. */
public class LoadReporter {
    static final String TAG = "AdLoad";

    public void reportSuccess(int code, long elapsedMs) {
        Log.i(TAG, "Load " + code + " succeeded in " + elapsedMs + " ms");
    }

    /**
     * For example, code 3 after 250 ms with message timeout logs Load 3 failed in 250 ms: timeout.
     */
    public void reportFailure(int code, long elapsedMs, String message) {
        Log.w(TAG, "Load " + code + " failed in " + elapsedMs + " ms: " + message);
    }
}
