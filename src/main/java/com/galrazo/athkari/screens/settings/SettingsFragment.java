/*
 * Lets the user pick the morning and night alarm times. Each TimePreference reports a confirmed
 * choice to onPreferenceChange. There the hour and minute are stored in AppPreference, and the
 * preference's summary is refreshed from the stored value. The alarm is then rescheduled through
 * AlarmReceiver.
 */
package com.galrazo.athkari.screens.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.galrazo.athkari.R;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;
import com.galrazo.athkari.service.alarm.AlarmReceiver;

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    private TimePreference morningTimePreference;
    private TimePreference nightTimePreference;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_xml);
        // These keys must match those in settings_xml: a missing key yields null and a
        // NullPointerException below, and a preference of another type throws ClassCastException.
        morningTimePreference = (TimePreference) findPreference("morningkey");
        nightTimePreference = (TimePreference) findPreference("nightkey");
        morningTimePreference.setSummary(AppPreference.instance(getActivity()).athkari().getMorningAlarmTime());
        morningTimePreference.setOnPreferenceChangeListener(this);
        nightTimePreference.setSummary(AppPreference.instance(getActivity()).athkari().getNightAlarmTime());
        nightTimePreference.setOnPreferenceChangeListener(this);
    }


    @Override
    public boolean onPreferenceChange(Preference preference, Object newVal) {
        // Matching by key lets one listener serve both preferences; TimePreference has already
        // updated its selected hour and minute before it calls this.
        if (preference.getKey().equals(morningTimePreference.getKey())) {
            AppPreference.instance(getActivity()).athkari().setMorningAlarmTime("" + morningTimePreference.getSelectedHour(), "" + morningTimePreference.getSelectedMinute());
            morningTimePreference.setSummary(AppPreference.instance(getActivity()).athkari().getMorningAlarmTime());
        } else if (preference.getKey().equals(nightTimePreference.getKey())) {
            AppPreference.instance(getActivity()).athkari().setNightAlarmTime("" + nightTimePreference.getSelectedHour(), "" + nightTimePreference.getSelectedMinute());
            nightTimePreference.setSummary(AppPreference.instance(getActivity()).athkari().getNightAlarmTime());
        }
        // Runs after either branch, so the schedule is rebuilt right after the new time is stored.
        AlarmReceiver.schadule(getActivity());
        // Returning false stops TimePreference from persisting its own string, so the time lives
        // only in AppPreference.
        return false;
    }
}
