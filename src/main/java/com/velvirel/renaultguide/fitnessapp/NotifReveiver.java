/*
 * Turns each alarm broadcast into a notification. onReceive reads the "wache" extra that CalReinit
 * sets and, for "dash", "sport" or "nutri", calls notifyme with a fixed title, a fixed text and
 * the activity to open. notifyme builds the notification with sound, vibration and auto-cancel,
 * and posts it under an id taken from the clock.
 */
package com.velvirel.renaultguide.fitnessapp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public class NotifReveiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A broadcast with no extras, or with a "wache" value outside the three cases, posts
        // nothing.
        if (bundle != null) {
            String reminder = bundle.getString("wache");
            switch (reminder) {
                case "dash":
                    notifyme(context,"No pain no gain","Please , find in the best workout and nutrition specialy desined for you !!! ",MainActivity.class);
                    break;
                case "sport":
                    notifyme(context,"Sport Is Life","Just Lift , our way of leaving join us .",Workout_DSB.class);
                    break;
                case "nutri":
                    notifyme(context,"Eat goooooooood","Eat well train hard sleep long .",Nutrition.class);
                    break;
            }



        }
    }
        public void notifyme(Context context,String title,String descrip,Class cible){
            long when = System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Intent notificationIntent = new Intent(context,cible);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // All three targets share request code 0. Their intents still differ by component
            // class, so each gets its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes an
            // existing one in place.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri alarmSound = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(
                    context);
            // The vibrate array alternates wait and vibrate durations in milliseconds, starting
            // with a one-second wait.
            mNotifyBuilder.setSmallIcon(R.drawable.logo)
                    .setContentTitle(title)
                    .setContentText(descrip).setSound(alarmSound).setAutoCancel(true).setWhen(when)
                    .setContentIntent(pendingIntent).setVibrate(new long[] {1000, 1000, 1000, 1000, 1000});
            // Casting the millisecond clock to int keeps its low 32 bits. The id therefore changes
            // between posts, so each notification is added rather than replacing the last one.
            notificationManager.notify((int)System.currentTimeMillis(), mNotifyBuilder.build());
        }



}
