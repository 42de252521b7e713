/*
 * A base class for Robolectric screen tests. Before each test it moves the default time zone so
 * local time is mid-afternoon, and it clears AppPreference's cached instance; after each test it
 * puts the zone back. Its helpers open MainActivity, build the activity that a screen started
 * last, tap views, and run the main looper until it is idle so posted work finishes before
 * assertions. They also read preferences, scheduled alarms and background colours.
 */
package com.galrazo.athkari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;
import com.galrazo.athkari.preferences.sharedpreferences.prefs.AthkariPref;
import com.galrazo.athkari.screens.main.view.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Starts screens the way the app does and taps them as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Saved before the zone changes, so restoreTheZone can put it back.
     */
    private TimeZone zoneBefore;

    @Before
    public void moveToAZoneWhereItIsMidAfternoon() {
        // The real clock, seen at mid-afternoon: the hour of the day differs from the 12-hour one,
        // and alarm times late in the evening are still ahead today.
        zoneBefore = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is ((15 - utcHour + 12) % 24) - 12, a whole hour from -12 to +11 that makes
        // the local hour 15. At UTC 20 this gives (7) - 12 = -5, "GMT-05:00", and 20 - 5 = 15. At
        // UTC 2 it gives 1 - 12 = -11, and 2 - 11 is 15 on the day before. The sum is at least 4,
        // so % never sees a negative value.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", (15 - utcHour + 12) % 24 - 12)));
    }

    @After
    public void restoreTheZone() {
        TimeZone.setDefault(zoneBefore);
    }

    @Before
    public void forgetEarlierTestsContext() throws Exception {
        // AppPreference keeps the first context it is given for the life of the process.
        Field kept = AppPreference.class.getDeclaredField("appPreference");
        // Reflection opens the private static field and sets it to null, so the next instance()
        // call builds a new object with this test's application.
        kept.setAccessible(true);
        kept.set(null, null);
    }

    protected static AthkariPref athkari() {
        return AppPreference.instance(RuntimeEnvironment.getApplication()).athkari();
    }

    protected static List<ScheduledAlarm> scheduledAlarms() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getScheduledAlarms();
    }

    protected static MainActivity openMain() {
        // setup() takes the activity through creation, start and resume, so its views are laid out
        // before tests read them.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Builds the screen that from last started, with the intent it started it with. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the intent off the shadow's queue, so the next call sees the next start. If
        // nothing was started, next is null and the test fails here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View view) {
        // performClick returns false when the view has no click listener, so tapping a view that
        // does nothing fails the test.
        assertTrue(view.performClick());
        idle();
    }

    protected static void openCard(MainActivity main, int position) {
        RecyclerView cards = main.findViewById(R.id.recycler);
        // The position is a child index among the cards that are laid out, not an adapter
        // position.
        tap(cards.getChildAt(position));
    }

    protected static void chooseDrawerItem(MainActivity main, int id) {
        NavigationView drawer = main.findViewById(R.id.nvView);
        // Fails when no menu item with this id handles the action.
        assertTrue(drawer.getMenu().performIdentifierAction(id, 0));
        idle();
    }

    protected static int background(Activity screen, int id) {
        // Throws ClassCastException when the background is not a plain ColorDrawable.
        return ((ColorDrawable) screen.findViewById(id).getBackground()).getColor();
    }
}
