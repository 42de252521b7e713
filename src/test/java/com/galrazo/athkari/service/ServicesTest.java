/*
 * Checks the reminder and push-message services in the running test app. The first test turns on
 * the "alarmpref" setting and sets both reminder times before opening the main screen, so that two
 * alarms are scheduled. It then fires each alarm and reads the notification it posts. The other
 * tests fire an alarm with reminders left off, and check that the messaging service is registered
 * and accepts a message and a token without throwing.
 */
package com.galrazo.athkari.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.galrazo.athkari.AppTestCase;
import com.galrazo.athkari.R;
import com.galrazo.athkari.screens.main.view.MainActivity;
import com.galrazo.athkari.service.alarm.AlarmReceiver;
import com.galrazo.athkari.service.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

/** The reminder notifications and push messages. */
public class ServicesTest extends AppTestCase {

    /**
     * Each test reads posted notifications through the Robolectric shadow of this manager.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void withRemindersOnEachAlarmPostsItsTextThatOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The setting must be committed before openMain, which schedules the alarms.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("alarmpref", true).commit();
        athkari().setMorningAlarmTime("23", "58");
        athkari().setNightAlarmTime("23", "59");
        openMain();

        // One alarm for each reminder time is expected.
        List<ScheduledAlarm> alarms = scheduledAlarms();
        assertEquals(2, alarms.size());
        for (ScheduledAlarm alarm : alarms) {
            alarm.operation.send();
            idle();
            // Each alarm posts under the same id, so this reads the notification from the alarm
            // just sent.
            Notification posted = shadowOf(notifications()).getNotification(993);
            // The alarm with the later trigger time is taken as the night one, since 23:59 comes
            // after 23:58.
            boolean night = alarm.triggerAtTime == Math.max(alarms.get(0).triggerAtTime, alarms.get(1).triggerAtTime);
            assertEquals(app.getString(night ? R.string.night_alarm : R.string.morning_alarm), posted.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(app.getString(R.string.app_name), posted.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void withRemindersOffAnAlarmPostsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // "alarmpref" is never set in this test, so the receiver runs with reminders off even
        // though NIGHT is requested.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class).putExtra("NIGHT", true));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void messagingServiceIsRegisteredAndTakesMessagesAndTokens() {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
        // get(0) throws if no service answers the messaging action.
        assertEquals(FirebaseMessaging.class.getName(), services.get(0).serviceInfo.name);

        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class, event).create().get();
        Bundle message = new Bundle();
        message.putString("from", "sender");
        // The message carries only a sender; the test passes as long as neither call throws.
        service.onMessageReceived(new RemoteMessage(message));
        service.onNewToken("token");
    }
}
