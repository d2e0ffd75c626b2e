/*
 * Builds everything one app's measurement needs at construction: the prefs file, a logger, and a
 * started HandlerThread. That thread's looper backs the worker Handler that tasks are posted to,
 * so all posted work runs on one thread.
 */
package measurement;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/** The measurement service of one app: its id, log, stored state and worker thread. */
public class MeasurementScion {
    public String appId;
    public MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementPrefs prefs;
    public final Handler worker;

    public MeasurementScion(Context context, String appId) {
        this.appId = appId;
        prefs = new MeasurementPrefs(context);
        // The thread has to be started before getLooper, which waits until the thread's looper
        // exists.
        HandlerThread thread = new HandlerThread("Measurement Worker");
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    /**
     * Only a null logger fails this check; the logger field is public and not final, so it can be
     * replaced.
     */
    public static void ensureInitialized(MeasurementLogger logger) {
        if (logger == null) throw new IllegalStateException("Component not created");
    }

    /**
     * Reads the stored flag, which is true until something sets it to false.
     */
    public boolean isEnabled() {
        return prefs.enabled.get();
    }
}
