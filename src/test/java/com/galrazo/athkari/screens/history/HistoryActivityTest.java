/*
 * Tests the history screen, reached through the sixth main card. Rows written straight into
 * ThekerDB are listed newest first, with Arabic-Indic date and time, the category icon and totals
 * per category. An empty database shows only the empty message. The delete button asks first, and
 * only its positive button empties both the table and the screen.
 */
package com.galrazo.athkari.screens.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrazo.athkari.AppTestCase;
import com.galrazo.athkari.R;
import com.galrazo.athkari.data.entity.HistoryEntity;
import com.galrazo.athkari.data.mysql.ThekerDB;
import com.galrazo.athkari.screens.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The history screen and clearing it. */
public class HistoryActivityTest extends AppTestCase {
    /**
     * Total views in category order SAB, MAS, SALA, NOOM, KAHEF; assertTotals pairs its arguments
     * with these by index.
     */
    private static final int[] TOTALS = {R.id.sabah_total, R.id.masaa_total, R.id.salaa_total, R.id.noom_total, R.id.kahef_total};

    /**
     * Takes arguments in pairs of code and title. The pair starting at index i gets day 10 + i, so
     * three pairs get days 10, 12 and 14 and later pairs sort as newer. Every row has the time
     * 9:5. An odd number of arguments throws ArrayIndexOutOfBoundsException.
     */
    private static void finished(String... codesAndTitles) throws Exception {
        ThekerDB db = new ThekerDB(RuntimeEnvironment.getApplication()).open();
        for (int i = 0; i < codesAndTitles.length; i += 2) {
            db.insert("9:5", "2026/12/" + (10 + i), codesAndTitles[i], codesAndTitles[i + 1]);
        }
        db.close();
    }

    private static HistoryActivity openHistory() {
        MainActivity main = openMain();
        // Index 5 is the sixth card; follow() checks that it starts HistoryActivity.
        openCard(main, 5);
        return follow(main, HistoryActivity.class);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertTotals(HistoryActivity history, String... totals) {
        for (int i = 0; i < TOTALS.length; i++) assertEquals(totals[i], text(history.getWindow().getDecorView(), TOTALS[i]));
    }

    @Test
    public void historyCardListsRowsNewestFirstWithTotalsPerCategory() throws Exception {
        // The NOOM row is inserted last, on day 14, so it comes first; the first SAB row, on day
        // 10, is third. The expected totals are two SAB and one NOOM.
        finished("SAB", "اذكار الصباح", "SAB", "اذكار الصباح", "NOOM", "اذكار قبل النوم");
        HistoryActivity history = openHistory();

        RecyclerView rows = history.findViewById(R.id.history_list);
        assertEquals(3, rows.getAdapter().getItemCount());
        View newest = rows.getChildAt(0);
        assertEquals("اذكار قبل النوم", text(newest, R.id.title));
        // Date and time are stored with Western digits and shown with Arabic-Indic ones.
        assertEquals("٢٠٢٦/١٢/١٤", text(newest, R.id.date));
        assertEquals("٩:٥", text(newest, R.id.time));
        ImageView icon = newest.findViewById(R.id.imagetitle);
        assertEquals(R.drawable.noom_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("٢٠٢٦/١٢/١٠", text(rows.getChildAt(2), R.id.date));
        assertTotals(history, "2", "0", "0", "1", "0");
        // When rows exist the empty message is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, history.findViewById(R.id.empty_history).getVisibility());
    }

    @Test
    public void withNoHistoryOnlyTheEmptyMessageShows() {
        HistoryActivity history = openHistory();
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.history_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_history).getVisibility());
        assertTotals(history, "0", "0", "0", "0", "0");
    }

    @Test
    public void eachCodeHasItsIconAndAnyOtherTheCave() {
        String[] codes = {"SAB", "MAS", "SALA", "NOOM", "KAHEF", "OTHER"};
        int[] icons = {R.drawable.sabah_icon, R.drawable.masaa_icon, R.drawable.salaa_icon, R.drawable.noom_icon, R.drawable.cave_icon, R.drawable.cave_icon};
        // Checks HistoryEntity without any screen: an unknown code gets the same cave icon as
        // KAHEF.
        for (int i = 0; i < codes.length; i++) assertEquals(icons[i], new HistoryEntity("", "", "", codes[i]).getIcon());
    }

    private static AlertDialog askToDelete(HistoryActivity history) {
        tap(history.findViewById(R.id.img_delete));
        // Reads the dialog that the delete tap just showed.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void deleteAsksFirstAndYesEmptiesTheHistory() throws Exception {
        finished("MAS", "اذكار المساء", "KAHEF", "سورة الكهف");
        HistoryActivity history = openHistory();

        // The negative button keeps the one MAS and one KAHEF row, and the list stays visible.
        askToDelete(history).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTotals(history, "0", "1", "0", "0", "1");
        assertEquals(View.VISIBLE, history.findViewById(R.id.history_list).getVisibility());

        // The positive button resets every total to 0, hides the list with GONE, shows the empty
        // message and leaves no rows in the database.
        askToDelete(history).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTotals(history, "0", "0", "0", "0", "0");
        assertEquals(View.GONE, history.findViewById(R.id.history_list).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_history).getVisibility());
        ThekerDB db = new ThekerDB(history).open();
        assertEquals(0, db.getAllActions().length);
        db.close();
    }
}
