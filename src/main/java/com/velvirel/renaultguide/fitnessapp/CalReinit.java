/*
 * After the device finishes booting, schedules three repeating wake-up alarms that each send a
 * broadcast to NotifReveiver. Each broadcast is tagged through the "wache" extra as "dash",
 * "sport" or "nutri", so the receiver can pick which notification to post. All three use one
 * AlarmManager and the same repeat interval, and differ only in their first delay.
 */
package com.velvirel.renaultguide.fitnessapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CalReinit extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action falls through and schedules nothing, so the alarms are set only when
        // the boot broadcast arrives.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            Intent dashIntent = new Intent(context, NotifReveiver.class);
            dashIntent.putExtra("wache", "dash");
            // PendingIntent matching ignores extras, and the three time-based actions may be equal,
            // so the request codes 0, 1 and 2 tell the three intents apart.
            dashIntent.setAction(Long.toString(System.currentTimeMillis()));

            PendingIntent dashPendingIntent = PendingIntent.getBroadcast(context, 0, dashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The first alarm fires 7200000 ms (two hours) after this call, then repeats every
            // 120000 ms (two minutes).
            manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+ 7200000, 120000, dashPendingIntent);



            Intent sportIntent = new Intent(context, NotifReveiver.class);
            sportIntent.putExtra("wache", "sport");
            sportIntent.setAction(Long.toString(System.currentTimeMillis()));

            PendingIntent sportPendingIntent = PendingIntent.getBroadcast(context, 1, sportIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The first fire comes 60000000 ms later, which is 1000 minutes or 16 hours 40
            // minutes, with the same two-minute repeat.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+ 60000000, 120000, sportPendingIntent);



            Intent nutriIntent = new Intent(context, NotifReveiver.class);
            nutriIntent.putExtra("wache", "nutri");
            nutriIntent.setAction(Long.toString(System.currentTimeMillis()));

            PendingIntent nutriPendingIntent = PendingIntent.getBroadcast(context, 2, nutriIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The first fire comes 136800000 ms later, which is 38 hours, with the same repeat.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+ 136800000, 120000, nutriPendingIntent);



        }

    }
}
