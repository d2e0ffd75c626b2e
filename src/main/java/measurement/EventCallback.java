/*
 * Receives one app event: the app id, the event name and its parameters.
 */
package measurement;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String appId, String name, Bundle params);
}
