package measurement;

import android.os.Bundle;

/** Writes events and user properties to the measurement log. */
public class EventLogger {
    private final MeasurementLogger logger;

    EventLogger(MeasurementLogger logger) {
        this.logger = logger;
    }

    public void setUserProperty(String origin, String name, Object value, long timestamp) {
        logger.verbose.log("Setting user property (" + origin + "): " + name + " = " + value + " at " + timestamp);
    }

    public void logEvent(String origin, String name, long timestamp, Bundle params) {
        logger.verbose.log("Logging event (" + origin + "): " + name + " " + params + " at " + timestamp);
    }
}
