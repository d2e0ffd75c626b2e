/*
 * Gives session code the scion's prefs and logger, behind two guards: one checks that the caller
 * runs on the worker looper, the other that a logger exists. The preferences and session-store
 * getters return the same object, as do the two logger getters.
 */
package measurement;

import android.os.Looper;

/** What session handling needs of the scion; used on its worker thread only. */
public class SessionComponent {
    public final MeasurementScion scion;

    public SessionComponent(MeasurementScion scion) {
        this.scion = scion;
    }

    /**
     * Loopers are compared by identity, so any other thread, including the main thread, throws.
     */
    public void checkOnWorkerThread() {
        if (Looper.myLooper() != scion.worker.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        MeasurementScion.ensureInitialized(scion.logger);
    }

    public MeasurementPrefs getPreferences() {
        return scion.prefs;
    }

    public MeasurementLogger getLogger() {
        return scion.logger;
    }

    public MeasurementPrefs getSessionStore() {
        return scion.prefs;
    }

    public MeasurementLogger getEventLogger() {
        return scion.logger;
    }
}
