/*
 * Captures an app event and the wrapper it came through. On run, it reads the EventDispatcher from
 * the wrapper's target to reach the scion's logger.
 */
package menu;

import android.os.Bundle;

import app.wrapper.DelegatingWrapper;
import measurement.EventDispatcher;

/** Work posted to the measurement worker; kind 16 hands an app event to the measurement log. */
public class DispatchTask implements Runnable {
    private final DelegatingWrapper wrapper;
    private final String appId;
    private final String name;
    private final Bundle params;
    private final int kind;

    public DispatchTask(DelegatingWrapper wrapper, String appId, String name, Bundle params, int kind) {
        this.wrapper = wrapper;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every other kind does nothing. The wrapper's target must be an EventDispatcher or the
        // cast throws, and the timestamp is taken when the task runs, not when it is built.
        if (kind == 16) {
            ((EventDispatcher) wrapper.target).scion.logger.logEvent(appId, name, System.currentTimeMillis(), params);
        }
    }
}
