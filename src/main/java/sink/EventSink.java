/*
 * Logs each event at info under the EventSink tag, as the event name followed by the map's
 * toString.
 */
package sink;

import android.util.Log;

import java.util.Map;

/** The event channel of an ad; each event it receives goes to the Android log. */
public class EventSink {
    public void send(String event, Map<String, String> params) {
        Log.i("EventSink", event + " " + params);
    }
}
