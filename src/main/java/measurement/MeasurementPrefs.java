/*
 * Wraps one private SharedPreferences file named measurement and exposes a typed Pref view for
 * each key. The session check compares the stored last activity time against the timeout.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

/** Measurement state kept in SharedPreferences; it is also the session store. */
public class MeasurementPrefs {
    /** A session ends after 30 minutes without activity. */
    static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;
    private final SharedPreferences store;
    public final Pref<Boolean> enabled;
    public final Pref<Boolean> startNewSession;
    public final Pref<Long> lastActivityTime;
    public final Pref<Long> sessionId;
    public final Pref<String> firstReferrer;

    /**
     * Every Pref shares the one store, so a write through one is seen by the others and by reset.
     */
    public MeasurementPrefs(Context context) {
        store = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        enabled = new Pref<>(store, "enabled", true);
        startNewSession = new Pref<>(store, "start_new_session", false);
        lastActivityTime = new Pref<>(store, "last_activity_time", 0L);
        // Null fallbacks mean an unset session id or referrer reads as null.
        sessionId = new Pref<>(store, "session_id", null);
        firstReferrer = new Pref<>(store, "first_referrer", null);
    }

    /**
     * The comparison is strictly greater: with last activity at 0, now at 1,800,000 is still live
     * and 1,800,001 has expired. An unset time reads 0, so any now past the timeout counts as
     * expired.
     */
    public boolean isSessionExpired(long now) {
        return now - lastActivityTime.get() > SESSION_TIMEOUT_MS;
    }

    /** Forgets the session that ended. */
    public void reset() {
        // Only the session id is removed; the last activity time and the start flag keep their
        // values.
        store.edit().remove("session_id").apply();
    }
}
