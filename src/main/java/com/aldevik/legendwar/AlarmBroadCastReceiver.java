/*
 * Turns an alarm broadcast into a single status-bar notification. The intent's "title" and
 * "contenttext" extras become the notification's title and text, and tapping it opens AppActivity.
 * Every notification this app has posted is cancelled before the new one goes up under id 0, so at
 * most one is shown.
 */
package com.aldevik.legendwar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public class AlarmBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        
        String title = bundle.getString("title");
        String contentText = bundle.getString("contenttext");
        
        // 创建点击意图
        Intent resultIntent = new Intent(context, AppActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm reuse one PendingIntent,
        // updating its extras rather than creating another.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                );
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                
        builder.setSmallIcon(R.drawable.icon);
        
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setContentIntent(resultPendingIntent);
        builder.setAutoCancel(true);
        
        builder.setContentTitle(title);
        builder.setContentText(contentText);  

        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        manager.notify(0, builder.build());
    }
}
