/*
 * A dialog preference that edits a time of day with a TimePicker. The chosen hour and minute are
 * kept in lastHour and lastMinute. They seed the picker each time the dialog opens, and the change
 * listener reads them through getSelectedHour and getSelectedMinute.
 */
package com.galrazo.athkari.screens.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.galrazo.athkari.R;
import com.galrazo.athkari.application.AthkariApp;

public class TimePreference extends DialogPreference {

    private int lastHour = 12;
    private int lastMinute = 0;
    /**
     * The picker of this preference's open dialog; each new dialog view replaces it.
     */
    private TimePicker picker = null;

    /**
     * Splits on ":" and parses the first part, so "7:05" gives 7; a non-numeric part throws
     * NumberFormatException.
     */
    public static int getHour(String time) {
        String[] pieces = time.split(":");
        return (Integer.parseInt(pieces[0]));
    }

    /**
     * "7:05" gives 5; a string with no colon makes pieces[1] throw ArrayIndexOutOfBoundsException.
     */
    public static int getMinute(String time) {
        String[] pieces = time.split(":");
        return (Integer.parseInt(pieces[1]));
    }

    public TimePreference(Context ctxt, AttributeSet attrs) {
        super(ctxt, attrs);
        setPositiveButtonText(AthkariApp.getInstance().getString(R.string.set));
        setNegativeButtonText(AthkariApp.getInstance().getString(R.string.cancel));
    }

    @Override
    protected View onCreateDialogView() {
        picker = new TimePicker(getContext());
        return (picker);
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        // Seeds the new picker from the last accepted or restored time, so a cancelled dialog
        // reopens on the earlier value.
        picker.setCurrentHour(lastHour);
        picker.setCurrentMinute(lastMinute);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            // The fields change before callChangeListener so the listener reads the new values;
            // they keep them even when the listener returns false.
            lastHour = picker.getCurrentHour();
            lastMinute = picker.getCurrentMinute();
            // No zero padding: 9:05 becomes "9:5", which getHour and getMinute still parse back.
            String time = String.valueOf(lastHour) + ":" + String.valueOf(lastMinute);
            if (callChangeListener(time)) {
                persistString(time);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return (a.getString(index));
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        String time = null;
        // When restoring, the persisted string wins, with the default or "00:00" as fallback;
        // otherwise the default is used directly.
        if (restoreValue) {
            if (defaultValue == null) {
                time = getPersistedString("00:00");
            } else {
                time = getPersistedString(defaultValue.toString());
            }
        } else {
            time = defaultValue.toString();
        }
        lastHour = getHour(time);
        lastMinute = getMinute(time);
    }

    public int getSelectedHour() {
        return lastHour;
    }

    public int getSelectedMinute() {
        return lastMinute;
    }
}
