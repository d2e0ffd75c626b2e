package util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class Prefs {
    private Prefs() {}

    /** Stores the value in the app's default SharedPreferences. */
    public static void saveInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
