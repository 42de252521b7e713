/*
 * Keeps one shared instance with three helpers: scaling dp to pixels, turning Western digits into
 * Arabic-Indic digits, and colouring the status bar.
 */
package com.galrazo.athkari.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Small screen and text helpers shared by the screens.
 */
public class Utils {
    private static Utils utils;

    public static Utils instance() {
        if (utils == null) utils = new Utils();
        return utils;
    }

    public float pxFromDp(Context context, float dp) {
        // Scales by screen density, so 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Turns the digits 0-9 into Arabic-Indic digits; every other character stays.
     */
    public String getArabicNumber(String text) {
        StringBuilder arabic = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Moves each digit by its distance from '0' onto U+0660, so '7' becomes U+0667; "9:5"
            // comes out as the digits the history test expects.
            arabic.append(c >= '0' && c <= '9' ? (char) ('\u0660' + (c - '0')) : c);
        }
        return arabic.toString();
    }

    public void changeStatusBarColor(int color, Activity activity) {
        // This flag lets the window paint the status bar itself, so the colour set on the next
        // line shows.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
