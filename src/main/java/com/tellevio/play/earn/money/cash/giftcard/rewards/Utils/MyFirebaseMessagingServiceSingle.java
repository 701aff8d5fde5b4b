/*
 * Turns each incoming Firebase data message into a local notification whose custom collapsed and
 * expanded layouts show the message's title and body; tapping it opens SplashScreenActivity. On
 * Android 8.0 and later the channel is created just before posting. Every message is posted under
 * the same id. Any exception while building or posting is logged, and that message is dropped.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.SplashScreenActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingServiceSingle extends FirebaseMessagingService {
    TextView txtName;

    public MyFirebaseMessagingServiceSingle() {

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        try {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT makes this pending intent usable for a single send.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            RemoteViews collapsedView = new RemoteViews(getPackageName(),
                    R.layout.layout_small_notification);
            RemoteViews expandedView = new RemoteViews(getPackageName(),
                    R.layout.layout_notification);
            // The channel id "giftplay" must match the channel created below. On Android 8.0 and
            // later, a notification posted to a channel that does not exist is not shown.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "giftplay")
                    .setSmallIcon(R.drawable.ic_app)
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView)
                    .setContentText(remoteMessage.getData().get("body"))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            // The collapsed layout gets only the header, while the expanded layout gets both
            // header and body.
            collapsedView.setTextViewText(R.id.txt_notification_header, remoteMessage.getData().get("title"));
            expandedView.setTextViewText(R.id.txt_notification_header, remoteMessage.getData().get("title"));
            expandedView.setTextViewText(R.id.txt_notification_body, remoteMessage.getData().get("body"));
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Creating a channel whose id already exists does not make a second channel, which is
            // why this can run again for every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("giftplay", "Default channel",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // Because the id is fixed at 0, each new message replaces the notification left by the
            // previous one.
            notificationManager.notify(0, builder.build());
        } catch (Exception e) {
            Log.e("MyFirebaseMsgService", "Unable to show the notification", e);
        }
    }
}
