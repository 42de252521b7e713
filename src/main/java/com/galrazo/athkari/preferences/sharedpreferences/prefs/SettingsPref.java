/*
 * Reads vibration settings from the app's default shared preferences rather than the file named by
 * prefName.
 */
package com.galrazo.athkari.preferences.sharedpreferences.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingsPref {
    private String TAG;
    private Context context;

    public SettingsPref(Context context, String prefName) {
        this.context = context;
        this.TAG = prefName;
    }

    // Vibrate
    public boolean vibrate() {
        // Vibration is on by default when the key is unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("vibratepref", true);
    }

    public int vibrateIntensity() {
        // The setting is stored as a string and parsed here. Unset gives 30, and a stored value
        // that is not an integer throws NumberFormatException.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("vibratetimepref", "30"));
    }
}
