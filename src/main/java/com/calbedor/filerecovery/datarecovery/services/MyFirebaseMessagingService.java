/*
 * Turns incoming push messages into a local system notification. When a message carries a
 * notification payload, its title and body are read, defaulted when missing, and handed to
 * showNotification. That method creates the notification channel and posts the notification every
 * time. New push tokens are only logged.
 */
package com.calbedor.filerecovery.datarecovery.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public final void showNotification(String title, String content) {
        // The channel id and the notify id below are both fixed, so every push shares one channel
        // and one notification slot.
        String channelId = "1234";
        NotificationChannel channel = new NotificationChannel(channelId, "Information", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Update new information");
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(soundUri);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists is allowed, so calling this on every message is
        // harmless and keeps the channel registered before notify.
        notificationManager.createNotificationChannel(channel);
        // A constant id means each new message replaces the previous notification instead of
        // stacking.
        notificationManager.notify(1234, builder.build());
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Data-only messages have no notification part and are ignored here.
        if (message.getNotification() != null) {
            String title = message.getNotification().getTitle();
            if (title == null) title = "Notification";
            String body = message.getNotification().getBody();
            if (body == null) body = "A new message";
            showNotification(title, body);
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        // The token is only written to the log, not sent anywhere.
        Log.d("MyFirebaseMsgService", "onNewToken: " + s);
    }
}
