/*
 * Fixes one log priority and writes every message under the measurement tag.
 */
package measurement;

import android.util.Log;

/** Writes messages at one level to the Android log. */
public class LogChannel {
    private final int priority;

    LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, MeasurementLogger.TAG, message);
    }

    /**
     * Appends the value after a colon; value 5 with message count logs count: 5.
     */
    public void logWithValue(Object value, String message) {
        log(message + ": " + value);
    }
}
