package by.solrivo.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import by.solrivo.ui.screens.map.MapActivity
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import ua.com.bikenow.R

class NVSPFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        // RemoteMessage.data filters the message extras:
        // The filtered map is built only once and stored on the message, so later reads reuse it
        // instead of scanning the extras again.
        // Keeps only the string extras that are not reserved by the messaging service
        // ("google.", "gcm.", from, message_type, collapse_key).
        // Non-string extras are dropped, so the resulting map holds only strings.
        val dataMessage = remoteMessage.data
        // A non-empty data map takes precedence: the method returns after showing it, and the
        // notification payload is then ignored.
        if (dataMessage.isNotEmpty()) {
            Timber.d("Message data payload: $dataMessage")

            val title = dataMessage["notification_title"]
            val message = dataMessage["notification_message"]
            // Only GLOBAL routes by ref_type; every other type, including COMPLAINT_CHAT_MESSAGE,
            // routes by template_type itself, and a missing template_type gives null.
            val navigation = when (dataMessage["template_type"]) {
                "GLOBAL" -> dataMessage["ref_type"]
                "COMPLAINT_CHAT_MESSAGE" -> dataMessage["template_type"]
                else -> dataMessage["template_type"]
            }
            // A non-numeric id makes toLong throw NumberFormatException out of this method.
            val navigationId = when (dataMessage["template_type"]) {
                "GLOBAL" -> dataMessage["ref_id"]?.toLong()
                "COMPLAINT_CHAT_MESSAGE" -> dataMessage["complaintId"]?.toLong()
                else -> null
            }
            showNotification(title, message, navigation, navigationId)

            return
        }

        remoteMessage.notification?.let { notification ->
            Timber.d("Message Notification Body: ${notification.body}")
            showNotification(notification.title, notification.body, null, null)
        }
    }

    fun showNotification(title: String?, message: String?, navigation: String? = null, navigationId: Long? = null) {
        val intent = Intent(applicationContext, MapActivity::class.java).apply {
            putExtra("notification_title", title)
            putExtra("notification_message", message)

            // An id is attached only together with a non-empty navigation; an id without one is
            // dropped.
            if(!navigation.isNullOrEmpty()) {
                putExtra("notification_navigation", navigation)
                if (navigationId != null) {
                    putExtra("notification_navigation_id", navigationId)
                }
            }

            // With both flags, an existing MapActivity in the task is brought to the top,
            // activities above it are cleared, and it receives this intent in onNewIntent instead
            // of being recreated.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, so the newest extras replace those of earlier notifications.
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = this.getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = Builder(this, channelId)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(message)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager = NotificationManagerCompat.from(this)

        // Channels exist only from API 26; creating one that already exists does not reset an
        // importance the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Channel name", NotificationManager.IMPORTANCE_DEFAULT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(channel)
            }
        }

        val notification = notificationBuilder.build()

        // Side channel notifications are handed to the side channel manager instead of the system
        // (NotificationManagerCompat.notify does this itself).
        // The fixed id 888 makes each new notification replace the previous one.
        notificationManager.notify(null, 888, notification)
    }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
    }
}
