/*
 * Lazily created singleton that keeps the first Context passed to instance(). It hands out fresh
 * AthkariPref and SettingsPref wrappers bound to the "athkari" preferences file.
 */
package com.galrazo.athkari.preferences.sharedpreferences;

import android.content.Context;

import com.galrazo.athkari.preferences.sharedpreferences.prefs.AthkariPref;
import com.galrazo.athkari.preferences.sharedpreferences.prefs.SettingsPref;

public class AppPreference {
    private static AppPreference appPreference;
    private Context context;
    private final String TAG = "athkari";

    private AppPreference(Context context) {
        this.context = context;
    }

    public AthkariPref athkari() {
        return new AthkariPref(this.context, TAG);
    }

    public SettingsPref settings() {
        return new SettingsPref(this.context, TAG);
    }

    /**
     * Removes every key in the "athkari" file, so color, font, shared flag and alarm times all
     * return to their defaults. SettingsPref reads the default preferences file, so its vibration
     * values are kept.
     */
    public void clearAppPreference() {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static AppPreference instance(Context context) {
        // Only the first call stores its context; contexts passed on later calls are ignored.
        if (appPreference == null) appPreference = new AppPreference(context);
        return appPreference;
    }
}
