/*
 * A typed view of one key. get reads the raw map entry and falls back when the key is absent. set
 * picks the editor method by the value's runtime type.
 */
package measurement;

import android.content.SharedPreferences;

/** One stored value of type Boolean, Long or String, with the value it has until set. */
public class Pref<T> {
    private final SharedPreferences store;
    private final String key;
    private final T fallback;

    Pref(SharedPreferences store, String key, T fallback) {
        this.store = store;
        this.key = key;
        this.fallback = fallback;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        // getAll lets one method serve every type; because the cast is unchecked, a stored value
        // of the wrong type only fails where the caller uses it.
        Object value = store.getAll().get(key);
        return value == null ? fallback : (T) value;
    }

    public void set(T value) {
        SharedPreferences.Editor editor = store.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory map at once and writes to disk later, so a following get
        // already sees the value.
        editor.apply();
    }
}
