/*
 * Reads and writes user settings in the shared-preferences file named by prefName: color, font
 * size, a shared flag and morning and night alarm times. Every call fetches the file again and
 * writes with apply(), so writes are asynchronous, and the getters supply defaults when a key is
 * unset.
 */
package com.galrazo.athkari.preferences.sharedpreferences.prefs;

import android.content.Context;

public class AthkariPref {
    private String TAG;
    private Context context;

    public AthkariPref(Context context, String prefName) {
        this.context = context;
        this.TAG = prefName;
    }

    public void setColor(String color){
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString("user_color", color).apply();
    }

    public String color(){
        // Returns "#FF0051" until setColor stores a value.
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("user_color", "#FF0051");
    }


    /**
     * Returns 22 until a font change is stored.
     */
    public int font(){
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getInt("user_font", 22);
    }
    /**
     * Raises the size by one and stops at 40. For example, 39 becomes 40, and at 40 nothing is
     * written.
     */
    public void addFontSize(){
        int u_font = font();
        if (u_font >= 40) {
            return;
        }
        u_font++;
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putInt("user_font", u_font).apply();
    }
    /**
     * Lowers the size by one and stops at 5. For example, 6 becomes 5, and at 5 nothing is
     * written.
     */
    public void minimizeFontSize(){
        int u_font = font();
        if (u_font <= 5) {
            return;
        }
        u_font--;
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putInt("user_font", u_font).apply();
    }

    /**
     * One-way flag. No method here resets it; only clearing the whole file does.
     */
    public void userSharedApp(){
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean("user_shared", true).apply();
    }
    public boolean isUserShared(){
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean("user_shared", false);
    }

    // Alarm
    public void setMorningAlarmTime(String Hours, String Min) {
        // Stores hour and minute exactly as given, with no range check or zero padding, in one
        // apply() call.
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit()
                .putString("M_HOUR", Hours)
                .putString("M_MINUTE", Min)
                .apply();
    }

    public void setNightAlarmTime(String Hours, String Min) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit()
                .putString("N_HOUR", Hours)
                .putString("N_MINUTE", Min)
                .apply();
    }

    /**
     * Joins hour and minute with a colon. Unset keys give "12:00", and stored values "7" and "5"
     * give "7:5".
     */
    public String getMorningAlarmTime() {
        return getMorningAlarmTimeHours() + ":" + getMorningAlarmTimeMinutes();
    }

    public String getNightAlarmTime() {
        return getNightAlarmTimeHours() + ":" + getNightAlarmTimeMinutes();
    }

    public String getMorningAlarmTimeHours() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("M_HOUR", "12");
    }

    public String getNightAlarmTimeHours() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("N_HOUR", "12");
    }

    public String getMorningAlarmTimeMinutes() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("M_MINUTE", "00");
    }

    public String getNightAlarmTimeMinutes() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("N_MINUTE", "00");
    }
}
