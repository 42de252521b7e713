/*
 * Tests the main screen and its drawer. It covers six cards in the theme colour with two daily
 * reminders scheduled, and reminders whose time has passed today moving to tomorrow. It covers
 * drawer links that open an installed app or else the web, and the share chooser. It also covers
 * the colour picker, whose choice recolours screens and whose share button adds a fourth row of
 * colours. The alarm cases rely on AppTestCase setting local time to mid-afternoon.
 */
package com.galrazo.athkari.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galrazo.athkari.AppTestCase;
import com.galrazo.athkari.R;
import com.galrazo.athkari.screens.colorpicker.view.ColorPickerActivity;
import com.galrazo.athkari.screens.main.view.MainActivity;
import com.galrazo.athkari.screens.tasbeeh.TasbehActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The main menu, the drawer, sharing and the theme colour. */
public class MainScreenTest extends AppTestCase {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void mainScreenShowsSixCardsInTheSavedColourAndSchedulesBothReminders() {
        // Both times fall late in the evening, after the mid-afternoon clock, so neither has
        // passed today.
        athkari().setMorningAlarmTime("23", "58");
        athkari().setNightAlarmTime("23", "59");
        MainActivity main = openMain();

        RecyclerView cards = main.findViewById(R.id.recycler);
        String[] titles = {"اذكار الصباح", "اذكار المساء", "اذكار بعد الصلاة", "اذكار قبل النوم", "سورة الكهف", "الحافظة"};
        assertEquals(titles.length, cards.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = cards.getChildAt(i).findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
            // #FF0051 is the colour shown when no colour has been picked in this test.
            assertEquals(Color.parseColor("#FF0051"), title.getCurrentTextColor());
        }
        assertEquals(Color.parseColor("#FF0051"), background(main, R.id.toolbar));
        assertEquals(2, scheduledAlarms().size());
        // Only the first alarm's repeat interval is checked; it repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, scheduledAlarms().get(0).interval);
    }

    @Test
    public void remindersWhoseTimeHasPassedTodayStartTomorrow() {
        // 00:00 and 00:01 have already passed at mid-afternoon, so each alarm must move to the
        // next day rather than fire in the past.
        athkari().setMorningAlarmTime("0", "0");
        athkari().setNightAlarmTime("0", "1");
        long now = System.currentTimeMillis();
        openMain();
        assertEquals(2, scheduledAlarms().size());
        for (ScheduledAlarm alarm : scheduledAlarms()) {
            // Each trigger must come after the test started and less than a day later.
            assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime < now + AlarmManager.INTERVAL_DAY);
        }
    }

    @Test
    public void drawerLinksOpenTheAppOrElseTheWebAndTheDrawerCloses() {
        MainActivity main = openMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        tap(main.findViewById(R.id.img_ham_menu));
        // The tap only starts the drawer's slide; settle() draws frames until it is open.
        settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(Color.parseColor("#FF0051"), background(main, R.id.drawer_image));

        // With this set, startActivity throws when no activity matches the intent, so the contact
        // item must choose a scheme that has a handler.
        shadowOf(main.getApplication()).checkActivities(true);
        // Browsers for https and http are registered so web links resolve.
        handle("https", "browser");
        handle("http", "browser");
        chooseDrawerItem(main, R.id.contact_menu);
        // With only browsers installed, the contact item opens the web page address.
        assertEquals("http://www.facebook.com/examplepage", shadowOf(main).getNextStartedActivity().getDataString());
        // Once an app handles the fb scheme, the same item opens the app link instead.
        handle("fb", "social");
        chooseDrawerItem(main, R.id.contact_menu);
        assertEquals("fb://page/100000000000000", shadowOf(main).getNextStartedActivity().getDataString());
        chooseDrawerItem(main, R.id.menu_privacy);
        // The privacy item opens the address kept in the string resource.
        assertEquals(main.getString(R.string.privacy_policy_url), shadowOf(main).getNextStartedActivity().getDataString());

        // Choosing an item closes the drawer; settle() lets that slide finish before checking.
        settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    /** The drawer slides while it is drawn, frame by frame. */
    private static void settle(MainActivity main) {
        View screen = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 20 frames of 50 ms move the clock on by one second. Each frame is drawn, because the
        // drawer only slides while it is drawn.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
    }

    private void handle(String scheme, String handlerPackage) {
        // A made-up handler called "<package>.Main"; it only has to exist in the package manager
        // with a matching filter.
        ComponentName handler = new ComponentName(handlerPackage, handlerPackage + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // Only adds the activity if it is not there yet, because "browser" is registered twice,
        // once for each scheme.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void shareItemOffersTheShareMessageAsPlainText() {
        MainActivity main = openMain();
        chooseDrawerItem(main, R.id.share_menu);
        assertSharesMessage(main, shadowOf(main).getNextStartedActivity());
    }

    private static void assertSharesMessage(MainActivity main, Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(main.getString(R.string.share_app_message), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pickedColourRecoloursThePickerTheMainScreenAndLaterScreens() {
        // The controller is kept so main can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        chooseDrawerItem(main, R.id.color_menu);
        ColorPickerActivity picker = follow(main, ColorPickerActivity.class);
        LinearLayout rows = picker.findViewById(R.id.container);
        // Before sharing, the picker has three rows; the second holds five children and the third
        // holds two.
        assertEquals(3, rows.getChildCount());
        assertEquals(5, ((LinearLayout) rows.getChildAt(1)).getChildCount());
        assertEquals(2, ((LinearLayout) rows.getChildAt(2)).getChildCount());

        // The third child of the second row is the swatch whose colour the next line checks.
        tap(((LinearLayout) rows.getChildAt(1)).getChildAt(2));
        int green = Color.parseColor("#00897B");
        assertEquals(green, background(picker, R.id.toolbar));
        // The picker tints its share button with the chosen colour as well as its toolbar.
        assertEquals(green, picker.findViewById(R.id.btn_share).getBackgroundTintList().getDefaultColor());

        // Main is paused and resumed, as when returning from the picker, before its toolbar is
        // checked for the new colour.
        controller.pause().resume();
        assertEquals(green, background(main, R.id.toolbar));
        openCard(main, 0);
        assertEquals(green, background(follow(main, TasbehActivity.class), R.id.toolbar));
    }

    @Test
    public void sharingFromTheColourScreenAddsTheExtraColoursForGood() {
        MainActivity main = openMain();
        chooseDrawerItem(main, R.id.color_menu);
        ColorPickerActivity picker = follow(main, ColorPickerActivity.class);
        tap(picker.findViewById(R.id.btn_share));
        // The share is started for a result, so it is read from the for-result queue and not from
        // getNextStartedActivity.
        ShadowActivity.IntentForResult share = shadowOf(picker).getNextStartedActivityForResult();
        assertSharesMessage(main, share.intent);
        // Delivers the result under the share's own request code with result code 0,
        // RESULT_CANCELED; even that adds the colours.
        shadowOf(picker).receiveResult(share.intent, 0, null);

        chooseDrawerItem(main, R.id.color_menu);
        // The picker already open and a new one both show four rows with the share box hidden, so
        // the added colours were stored and not only drawn.
        for (ColorPickerActivity screen : new ColorPickerActivity[]{picker, follow(main, ColorPickerActivity.class)}) {
            LinearLayout rows = screen.findViewById(R.id.container);
            assertEquals(4, rows.getChildCount());
            assertEquals(2, ((LinearLayout) rows.getChildAt(3)).getChildCount());
            assertEquals(View.GONE, screen.findViewById(R.id.share_container).getVisibility());
        }
    }

    @Test
    public void aResultUnderAnotherRequestCodeAddsNoColours() {
        MainActivity main = openMain();
        chooseDrawerItem(main, R.id.color_menu);
        ColorPickerActivity picker = follow(main, ColorPickerActivity.class);
        // Request code 4 is not the share's code, so the picker keeps three rows and shows its
        // share box.
        shadowOf(picker).callOnActivityResult(4, 0, null);
        assertEquals(3, ((LinearLayout) picker.findViewById(R.id.container)).getChildCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.share_container).getVisibility());
    }
}
