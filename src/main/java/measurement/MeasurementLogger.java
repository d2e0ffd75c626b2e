package measurement;

import android.util.Log;

/** The measurement log, with a channel per level. */
public class MeasurementLogger {
    static final String TAG = "Measurement";
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    public boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }
}
