/*
 * Forwards overlay events to the ad's EventSink. The token, overlayState and active fields are
 * public state that this class's methods never read.
 */
package overlay;

import java.util.Collections;
import java.util.Map;

import sink.EventSink;

/** Passes the events of an ad's overlay on to the ad. */
public class OverlayEventHandler {
    public String token;
    public Object overlayState;
    public boolean active;
    private final EventSink ad;

    public OverlayEventHandler(EventSink ad) {
        this.ad = ad;
    }

    public void sendEvent(String event) {
        // Sends an empty, immutable parameter map rather than null, so the sink can always print
        // or iterate it.
        sendEventWithParams(event, Collections.emptyMap());
    }

    public void sendEventWithParams(String event, Map<String, String> params) {
        ad.send(event, params);
    }
}
