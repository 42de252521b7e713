/*
 * Posts daily morning and night reminder notifications through AlarmManager. schadule reads the
 * stored hour and minute for each reminder and works out its next time. It then registers a
 * repeating daily RTC_WAKEUP broadcast back to this receiver, tagging the night one with a boolean
 * "NIGHT" extra. When a broadcast arrives, onReceive checks the "alarmpref" switch in default
 * shared preferences. If it is on, it posts a notification whose text depends on that extra, after
 * making sure the notification channel exists.
 */
package com.galrazo.athkari.service.alarm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.galrazo.athkari.R;
import com.galrazo.athkari.preferences.sharedpreferences.AppPreference;
import com.galrazo.athkari.screens.main.view.MainActivity;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // The switch defaults to false, so alarms that fire before the setting is stored post
        // nothing, though they stay registered.
        boolean turnon = pref.getBoolean("alarmpref", false);
        if (turnon) {
            // A missing extras bundle or an absent "NIGHT" key falls through to the morning
            // message, which is how the morning intent, built with no extras, is recognised.
            if ((intent.getExtras() != null) && (intent.getExtras().containsKey("NIGHT")) && (intent.getExtras().getBoolean("NIGHT"))) {
                sendNormalNotification(context, context.getString(R.string.app_name), context.getString(R.string.night_alarm));
            } else {
                sendNormalNotification(context, context.getString(R.string.app_name), context.getString(R.string.morning_alarm));
            }
        }
    }

    /**
     * Calling this again replaces each earlier alarm because AlarmManager matches the same
     * PendingIntent, so the schedule follows the latest stored times.
     */
    public static void schadule(Activity activity) {
        setMorningAlarm(activity);
        setNightAlarm(activity);
    }

    private static void setNightAlarm(Activity activity) {
        // Request code 12 keeps the night PendingIntent distinct from the morning one (13), so
        // registering one does not cancel the other.
        int hour, minute, requestCode = 12;

        Calendar nightTime = Calendar.getInstance();

        // The stored values must be decimal integer strings, or parseInt throws
        // NumberFormatException; the hour is on the 24-hour HOUR_OF_DAY scale.
        hour = Integer.parseInt(AppPreference.instance(activity).athkari().getNightAlarmTimeHours());
        minute = Integer.parseInt(AppPreference.instance(activity).athkari().getNightAlarmTimeMinutes());
        // Only hour, minute and second are overwritten, so the date stays today and milliseconds
        // keep the current instant's value; e.g. a stored 21:15 read at 22:00 gives today 21:15,
        // which the check below moves to tomorrow.
        nightTime.set(Calendar.HOUR_OF_DAY, hour);
        nightTime.set(Calendar.MINUTE, minute);
        nightTime.set(Calendar.SECOND, 0);

        PendingIntent pintent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pintent = PendingIntent.getBroadcast(activity, requestCode, new Intent(activity, AlarmReceiver.class).putExtra("NIGHT", true), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pintent = PendingIntent.getBroadcast(activity, requestCode, new Intent(activity, AlarmReceiver.class).putExtra("NIGHT", true), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarm = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

        // When today's alarm time has passed, the daily alarm starts tomorrow
        if (nightTime.getTimeInMillis() <= System.currentTimeMillis()) {
            nightTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The first trigger is at the computed time and each later one follows after
        // AlarmManager.INTERVAL_DAY.
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, nightTime.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pintent);

    }

    private static void setMorningAlarm(Activity activity) {

        int hour, minute, requestCode = 13;

        Calendar morningTime = Calendar.getInstance();

        hour = Integer.parseInt(AppPreference.instance(activity).athkari().getMorningAlarmTimeHours());
        minute = Integer.parseInt(AppPreference.instance(activity).athkari().getMorningAlarmTimeMinutes());
        // E.g. stored "6" and "30" read at 05:00 give today 06:30, still ahead, so no day is
        // added.
        morningTime.set(Calendar.HOUR_OF_DAY, hour);
        morningTime.set(Calendar.MINUTE, minute);
        morningTime.set(Calendar.SECOND, 0);

        PendingIntent pintent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pintent = PendingIntent.getBroadcast(activity, requestCode, new Intent(activity, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        } else {
            pintent = PendingIntent.getBroadcast(activity, requestCode, new Intent(activity, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarm = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

        // When today's alarm time has passed, the daily alarm starts tomorrow
        if (morningTime.getTimeInMillis() <= System.currentTimeMillis()) {
            morningTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarm.setRepeating(AlarmManager.RTC_WAKEUP, morningTime.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pintent);
    }


    private void sendNormalNotification(Context context, String title, String message) {
        // A fixed id means a new reminder replaces any earlier one still showing instead of
        // stacking.
        final int notifyId = 993;

        Intent notifyIntent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a running MainActivity by clearing activities above it.
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_ONE_SHOT);
        }
        String channelId = "AthkariAppChannel";
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(pendingIntent);
        // Durations in milliseconds alternate off and on, starting with a delay: wait 1s, vibrate
        // 1s, pause 1s, vibrate 1s, pause 1s.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        notificationBuilder.setVibrate(pattern);

        // The stored colour string must be accepted by Color.parseColor, such as "#RRGGBB", or it
        // throws; the light blinks 3000 ms on and 3000 ms off.
        notificationBuilder.setLights(Color.parseColor(AppPreference.instance(context).athkari().color()), 3000, 3000);

        // On Android O and later a notification is shown only on an existing channel, so the
        // channel is ensured before notify.
        createNotificationChannel(context, channelId, true, sound);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notifyId, notificationBuilder.build());
    }


    /**
     * The flag turns channel vibration and lights on or off together, and only when true is the
     * vibration pattern set.
     */
    private void createNotificationChannel(Context context, String channelId, boolean isOnGoing, Uri sound) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Below O there are no channels, and the builder's own sound, vibration and light settings
        // apply instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Athkari_Message", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(isOnGoing);
            notificationChannel.enableLights(isOnGoing);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setSound(sound, null);
            if (isOnGoing) {
                long[] pattern = {1000, 1000, 1000, 1000, 1000};
                notificationChannel.setVibrationPattern(pattern);
            }
            // Creating a channel whose id already exists keeps its earlier sound, vibration and
            // light settings.
            notificationManager.createNotificationChannel(notificationChannel);
        }

    }

}
