/*
 * Writes one int to the app's default preferences with apply, so the call returns before the disk
 * write finishes.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class Prefs {
    private Prefs() {}

    public static void saveInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
