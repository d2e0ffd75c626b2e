/*
 * The warning and verbose channels share one tag. The event and property methods each build a
 * single line and send it to verbose.
 */
package measurement;

import android.os.Bundle;
import android.util.Log;

/** The measurement log, with a channel per level; events and user properties go to verbose. */
public class MeasurementLogger {
    static final String TAG = "Measurement";
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    /**
     * Asks the platform whether the tag is enabled at this level; the channels log whatever this
     * returns.
     */
    public boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    /**
     * For origin app, name age, value 30 and timestamp 5, the line is Setting user property (app):
     * age = 30 at 5.
     */
    public void setUserProperty(String origin, String name, Object value, long timestamp) {
        verbose.log("Setting user property (" + origin + "): " + name + " = " + value + " at " + timestamp);
    }

    public void logEvent(String origin, String name, long timestamp, Bundle params) {
        verbose.log("Logging event (" + origin + "): " + name + " " + params + " at " + timestamp);
    }
}
