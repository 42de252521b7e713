/*
 * Tests the counting screen. Each tap vibrates for the stored length and counts down the current
 * text, then moves to the next text when its count runs out. KAHEF hides the counter. Finishing
 * the last text shows a dialog whose positive button writes a history row and closes the screen.
 * Text size moves one step at a time between 5 and 40 and carries over to the next screen.
 */
package com.galrazo.athkari.screens.tasbeeh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.galrazo.athkari.AppTestCase;
import com.galrazo.athkari.R;
import com.galrazo.athkari.data.mysql.ThekerDB;
import com.galrazo.athkari.screens.main.view.MainActivity;
import com.galrazo.athkari.utils.ThekerDataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** Counting through a category, finishing it, and the text size. */
public class TasbehActivityTest extends AppTestCase {

    private static TasbehActivity openCategory(int card) {
        MainActivity main = openMain();
        openCard(main, card);
        return follow(main, TasbehActivity.class);
    }

    private static String text(TasbehActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static long vibratedFor(TasbehActivity screen) {
        // The shadow vibrator gives the length of the last vibration in milliseconds, or 0 if
        // there was none.
        return shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void morningCardCountsEachTextDownThenShowsTheNext() {
        String[] texts = ThekerDataUtils.instance().fillAthkar("SAB");
        TasbehActivity screen = openCategory(0);
        assertEquals("اذكار الصباح", text(screen, R.id.toolbar_title));
        assertEquals(texts[0], text(screen, R.id.main_text));
        // The counter shows how many reads remain for the current text, and total_counter shows
        // its place among all texts.
        assertEquals("1", text(screen, R.id.counter));
        assertEquals("1/" + texts.length, text(screen, R.id.total_counter));

        // SAB counts are 1, 1, 3, 3, 100. The first tap uses up text 0 and shows text 1, and it
        // vibrates for 30 ms, the default length.
        tap(screen.findViewById(R.id.click));
        assertEquals(30, vibratedFor(screen));
        assertEquals(texts[1], text(screen, R.id.main_text));
        assertEquals("2/" + texts.length, text(screen, R.id.total_counter));
        // The tap uses up text 1, so text 2 shows with a counter of 3; the next tap brings that
        // down to 2.
        tap(screen.findViewById(R.id.click));
        assertEquals("3", text(screen, R.id.counter));
        tap(screen.findViewById(R.id.click));
        assertEquals("2", text(screen, R.id.counter));
        assertEquals(texts[2], text(screen, R.id.main_text));
    }

    @Test
    public void withVibrationOffATapDoesNotVibrate() {
        // The preference is written before the screen opens, so the screen reads vibration as off.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("vibratepref", false).commit();
        TasbehActivity screen = openCategory(1);
        tap(screen.findViewById(R.id.click));
        assertEquals(0, vibratedFor(screen));
    }

    @Test
    public void kahfHidesTheCounterButItsTextsStillMoveOn() {
        TasbehActivity screen = openCategory(4);
        // KAHEF keeps its counter invisible, though each tap still moves on.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.counter).getVisibility());
        tap(screen.findViewById(R.id.click));
        assertEquals(ThekerDataUtils.instance().fillAthkar("KAHEF")[1], text(screen, R.id.main_text));
    }

    @Test
    public void openedWithoutAnActionTheScreenCloses() {
        // Built without the intent that main sends, the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(TasbehActivity.class).setup().get().isFinishing());
    }

    @Test
    public void finishingTheLastTextRecordsItInHistoryAndCloses() throws Exception {
        TasbehActivity screen = openCategory(4);
        // KAHEF has four passages counted once each, so four taps finish it. The screen must stay
        // open before each tap and close only after the dialog.
        for (int text = 0; text < ThekerDataUtils.instance().fillAthkar("KAHEF").length; text++) {
            assertFalse(screen.isFinishing());
            tap(screen.findViewById(R.id.click));
        }
        AlertDialog finished = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("لقد انهيت قراءة سورة الكهف", shadowOf(finished).getMessage().toString());
        finished.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());

        Calendar now = Calendar.getInstance();
        ThekerDB db = new ThekerDB(screen).open();
        assertArrayEquals(new String[]{"KAHEF"}, db.getAllActions());
        assertArrayEquals(new String[]{"سورة الكهف"}, db.getAllTypes());
        // The stored date has no zero padding, so a date looks like 2026/3/7.
        String today = now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH);
        assertArrayEquals(new String[]{today}, db.getAllDates());
        // Only the hour is compared, so a minute that turns over during the test does not fail it.
        assertEquals(String.valueOf(now.get(Calendar.HOUR_OF_DAY)), db.getAllTimes()[0].split(":")[0]);
        db.close();
    }

    @Test
    public void textSizeStepsByOneAndTheNextScreenOpensAtIt() {
        TasbehActivity screen = openCategory(2);
        TextView mainText = screen.findViewById(R.id.main_text);
        // Starts at 22 with fresh preferences; two plus taps give 24, and one minus tap gives 23.
        assertEquals(22f, mainText.getTextSize(), 0.01f);
        tap(screen.findViewById(R.id.plus_font));
        tap(screen.findViewById(R.id.plus_font));
        assertEquals(24f, mainText.getTextSize(), 0.01f);
        tap(screen.findViewById(R.id.minus_font));
        assertEquals(23f, mainText.getTextSize(), 0.01f);
        // The NOOM screen opens at 23, so the size is kept in preferences and not per screen.
        assertEquals(23f, ((TextView) openCategory(3).findViewById(R.id.main_text)).getTextSize(), 0.01f);
    }

    @Test
    public void textSizeStaysBetween5And40() {
        // Thirty steps up stop at 40 and fifty steps down stop at 5, checked through the
        // preference alone with no screen.
        for (int i = 0; i < 30; i++) athkari().addFontSize();
        assertEquals(40, athkari().font());
        for (int i = 0; i < 50; i++) athkari().minimizeFontSize();
        assertEquals(5, athkari().font());
    }
}
