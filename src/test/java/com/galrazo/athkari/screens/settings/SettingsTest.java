/*
 * Tests the reminder settings, opened from the drawer. It checks the default summaries and
 * switches. Picking a night time in the time dialog must store it, show it and schedule an alarm
 * at that minute today. Cancelling the dialog must keep the stored morning time.
 */
package com.galrazo.athkari.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.preference.EditTextPreference;
import android.preference.SwitchPreference;
import android.widget.TimePicker;

import com.galrazo.athkari.AppTestCase;
import com.galrazo.athkari.R;
import com.galrazo.athkari.screens.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

/** The reminder settings. */
public class SettingsTest extends AppTestCase {

    private static SettingsFragment openSettings() {
        MainActivity main = openMain();
        chooseDrawerItem(main, R.id.alarm_menu);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        // The settings toolbar takes the theme colour.
        assertEquals(Color.parseColor("#FF0051"), background(settings, R.id.toolbar));
        // The screen puts its fragment in the container R.id.content and uses the platform
        // FragmentManager.
        return (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps the time entry at position in the list, sets the picker and presses a dialog button. */
    private static void pickTime(SettingsFragment settings, int position, int hour, int minute, int button) {
        // The position indexes the screen's flattened list; the tests use 0 for the morning time
        // and 1 for the night time. Clicking the item opens that preference's dialog.
        settings.getPreferenceScreen().onItemClick(null, null, position, 0);
        AlertDialog dialog = (AlertDialog) ((TimePreference) settings.getPreferenceScreen().getRootAdapter().getItem(position)).getDialog();
        // The view set on the dialog is the TimePicker itself.
        TimePicker picker = (TimePicker) shadowOf(dialog).getView();
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void alarmItemOpensSettingsWhereANewTimeIsStoredShownAndScheduled() {
        SettingsFragment settings = openSettings();
        assertEquals("12:00", settings.findPreference("morningkey").getSummary());
        assertEquals("12:00", settings.findPreference("nightkey").getSummary());
        assertFalse(((SwitchPreference) settings.findPreference("alarmpref")).isChecked());
        assertTrue(((SwitchPreference) settings.findPreference("vibratepref")).isChecked());
        assertEquals("30", ((EditTextPreference) settings.findPreference("vibratetimepref")).getText());

        pickTime(settings, 1, 23, 59, DialogInterface.BUTTON_POSITIVE);
        assertEquals("23:59", settings.findPreference("nightkey").getSummary());
        assertEquals("23:59", athkari().getNightAlarmTime());
        // The expected trigger is today at 23:59:00 local time. At mid-afternoon that time is
        // still ahead, so it is not pushed to tomorrow.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 23);
        at.set(Calendar.MINUTE, 59);
        at.set(Calendar.SECOND, 0);
        boolean scheduled = false;
        for (ScheduledAlarm alarm : scheduledAlarms()) {
            // Compares whole seconds, because the Calendar keeps the milliseconds of now. Any
            // scheduled alarm may match, since openMain scheduled its own alarms as well.
            scheduled |= alarm.triggerAtTime / 1000 == at.getTimeInMillis() / 1000;
        }
        assertTrue(scheduled);
    }

    @Test
    public void cancellingThePickerKeepsTheStoredTime() {
        SettingsFragment settings = openSettings();
        pickTime(settings, 0, 6, 30, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("12:00", settings.findPreference("morningkey").getSummary());
        assertEquals("12:00", athkari().getMorningAlarmTime());
    }
}
