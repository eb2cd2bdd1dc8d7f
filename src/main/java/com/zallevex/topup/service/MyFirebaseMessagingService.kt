/*
 * Handles Firebase Cloud Messaging callbacks. When a message carries a notification payload, it is
 * shown as a system notification that reopens MainActivity when tapped. When the registration
 * token is refreshed, the new token is saved under the key FCM_TOKEN through PreferenceStore.
 */
package com.zallevex.topup.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zallevex.topup.MainActivity
import com.zallevex.topup.R
import com.zallevex.topup.model.PreferenceStore

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages that carry only a data payload produce no notification at all.
        if (remoteMessage.notification != null) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_ONE_SHOT lets the pending intent fire only once, and Android 12 and later
            // require an explicit mutability flag such as FLAG_IMMUTABLE.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder =
                NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(remoteMessage.notification?.title)
                    .setContentText(remoteMessage.notification?.body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)

            // A notification without a body shows its title alone.
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification?.body))

            notificationBuilder.setContentIntent(pendingIntent)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26. On those versions a notification posted to a
            // channel id that was never created is not shown, so the channel is created before
            // notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = android.app.NotificationChannel(
                    channelId,
                    "Notification",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed id 0 means each new notification replaces any earlier one still showing,
            // rather than stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed token")
        // The token is stored locally only, and the log lines never print its value.
        PreferenceStore.save_string("FCM_TOKEN", token, this)
        Log.d("MyFirebaseMsgService",
            "sendRegistrationTokenToServer()")
    }
}
