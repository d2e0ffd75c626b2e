/*
 * Gives event work the scion's worker Handler, so posted tasks run one at a time on the
 * measurement thread.
 */
package measurement;

import android.os.Handler;

/** Hands app events to the scion's worker. */
public class EventDispatcher {
    public final MeasurementScion scion;

    public EventDispatcher(MeasurementScion scion) {
        this.scion = scion;
    }

    public Handler getScheduler() {
        return scion.worker;
    }
}
