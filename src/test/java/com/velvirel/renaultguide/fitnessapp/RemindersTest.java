/*
 * Drives the reminder receivers through Robolectric: a boot broadcast must arm three repeating
 * wake-up alarms, and each alarm's broadcast must post one notification that opens its own screen.
 * The fire helper clears the notifications, sends the alarm's PendingIntent and idles the main
 * looper, so the receiver has run before the notifications are read.
 */
package com.velvirel.renaultguide.fitnessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** Fires the alarm and returns the notifications that it posted. */
    private List<Notification> fire(ScheduledAlarm alarm) throws PendingIntent.CanceledException {
        // Clearing first makes the returned list hold only this firing's notifications, which the
        // repeat check relies on.
        notifications.cancelAll();
        alarm.operation.send();
        // Broadcasts are delivered on the main looper, so nothing is posted until it idles.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications).getAllNotifications();
    }

    @Test
    public void bootArmsThreeRemindersThatEachNotify() throws Exception {
        // Trigger times come from the clock during the broadcast, so each one is checked inside
        // the before/after window shifted by its delay.
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        long after = System.currentTimeMillis();

        List<ScheduledAlarm> armed = shadowOf(alarms).getScheduledAlarms();
        // Sorting orders the alarms by trigger time, so index i matches delays[i].
        Collections.sort(armed);
        assertEquals(3, armed.size());
        // 7200000 ms is 2 h, 60000000 ms is 16 h 40 min and 136800000 ms is 38 h after boot.
        long[] delays = {7200000, 60000000, 136800000};
        String[] titles = {"No pain no gain", "Sport Is Life", "Eat goooooooood"};
        String[] texts = {"Please , find in the best workout and nutrition specialy desined for you !!! ",
                "Just Lift , our way of leaving join us .", "Eat well train hard sleep long ."};
        Class<?>[] screens = {MainActivity.class, Workout_DSB.class, Nutrition.class};
        for (int i = 0; i < 3; i++) {
            ScheduledAlarm alarm = armed.get(i);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            // All three repeat every 120000 ms, which is two minutes, after their first firing.
            assertEquals(120000, alarm.getIntervalMs());
            assertTrue(alarm.getTriggerAtMs() >= before + delays[i] && alarm.getTriggerAtMs() <= after + delays[i]);

            // The alarm fires: its broadcast reaches NotifReveiver, which posts the reminder.
            List<Notification> posted = fire(alarm);
            assertEquals(1, posted.size());
            Notification reminder = posted.get(0);
            assertEquals(titles[i], reminder.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(texts[i], reminder.extras.getString(Notification.EXTRA_TEXT));
            Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
            assertEquals(screens[i].getName(), tap.getComponent().getClassName());

            // The alarm repeats: its next firing notifies again.
            assertEquals(1, fire(alarm).size());
        }
    }

    @Test
    public void otherActionsAndValuesDoNothing() {
        // TIME_CHANGED arms nothing, and an unknown "wache" value posts nothing.
        new CalReinit().onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        new NotifReveiver().onReceive(app, new Intent().putExtra("wache", "other"));
        assertEquals(0, shadowOf(notifications).size());
    }
}
