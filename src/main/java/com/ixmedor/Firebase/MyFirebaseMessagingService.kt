/*
 * Turns each incoming push message into a system notification that opens a screen chosen by the
 * saved login state. The message's data map is copied into a Bundle, whose "title", "message" and
 * "action" entries drive the notification text and the extra passed to the target activity. A
 * student login opens NotificationsActivity; any other state opens LoginSelectionActivity. On
 * Android O and later the notification is posted through a high-importance channel; earlier
 * versions use the compat builder. The companion counter is shared by every message and gives each
 * notification and its PendingIntent a distinct id.
 */
package com.ixmedor.Firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Ui.NotificationsActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    internal var saveStudentInfo = SaveStudentInfo()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val context : Context = this@MyFirebaseMessagingService
        val notificationIntent: Intent
        // Pre-increment reads the value after adding, so the first message after the process
        // starts gets id 2; the counter lives only in memory and restarts with the process.
        val mNotificationId: Int = ++NOTIFICATION_ID
        val bundle = Bundle()

        // Every payload entry becomes a string extra; a missing "title" or "message" key later
        // yields null text.
        for ((key, value) in data) {
            bundle.putString(key, value)
            bundle.putString(key, value)
        }

        // Get_Login_Status returns "" when nothing was saved, so a fresh install takes the else
        // branch.
        if (saveStudentInfo.Get_Login_Status(context) == "STUDENT") {
            notificationIntent = Intent(
                context, NotificationsActivity::class.java
            )
        } else {
            notificationIntent = Intent(
                context,
                LoginSelectionActivity::class.java
            )
        }

        if (bundle.containsKey("action")) {
            notificationIntent.putExtra("action", bundle.getString("action"))
        }

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Using the notification id as the request code keeps each PendingIntent separate, so each
        // one keeps its own "action" extra instead of reusing an earlier one.
        val pendingIntent = PendingIntent.getActivity(
            context, mNotificationId, notificationIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )


        // Notification channels exist only from API 26, and on those versions a notification must
        // name a registered channel to be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "my_channel_01"
            val channelName = "name"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, channelName, importance)

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notification = Notification.Builder(context)
                .setContentTitle(bundle.getString("title"))
                .setContentText(bundle.getString("message"))
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setChannelId(channelId)
                .setContentIntent(pendingIntent)
                .setSound(soundUri) // This sets the sound to play
                .build()


            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is registered before notify, because notify needs it; re-creating an
            // existing channel keeps the user's settings for it.
            notificationManager.createNotificationChannel(mChannel)
            notificationManager.notify(mNotificationId, notification)
            // Returning here skips the pre-O builder below.
            return
        }


        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This path runs only below API 26, where no channel is needed; auto-cancel removes the
        // notification once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(context)
            .setSmallIcon(R.mipmap.ic_launcher_foreground)
            .setContentTitle(bundle.getString("title"))
            .setContentText(bundle.getString("message"))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        notificationManager.notify(mNotificationId, notificationBuilder.build())
    }

    companion object {

        /**
         * Shared by all messages handled in this process and only ever increased.
         */
        var NOTIFICATION_ID = 1
    }
}
