package by.solrivo.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import by.solrivo.ui.screens.map.MapActivity
import collection.ArrayMap
import com.google.firebase.messaging.FirebaseMessagingService
import compat.Builder
import compat.NotificationManagerCompat
import messaging.NotificationParams
import messaging.RemoteMessage
import ql.a_2
import ua.com.bikenow.R

class NVSPFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        a_2.a.a("From: ${remoteMessage.s.getString("from")}")

        // The filtered map is built only once and stored on the message, so later reads reuse it
        // instead of scanning the extras again.
        if (remoteMessage.t == null) {
            // Keeps only the string extras that are not reserved by the messaging service
            val bundle = remoteMessage.s
            val data = ArrayMap<String, String>()
            for (key in bundle.keySet()) {
                val value = bundle.get(key)
                // Non-string extras are dropped, so the resulting map holds only strings.
                if (value is String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from"
                        && key != "message_type" && key != "collapse_key"
                    ) {
                        data[key] = value
                    }
                }
            }
            remoteMessage.t = data
        }

        val dataMessage = remoteMessage.t ?: emptyMap<String, String>()
        // A non-empty data map takes precedence: the method returns after showing it, and the
        // notification payload is then ignored.
        if (dataMessage.isNotEmpty()) {
            a_2.a.a("Message data payload: $dataMessage")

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

        if (remoteMessage.u == null && NotificationParams.l(remoteMessage.s)) {
            remoteMessage.u = RemoteMessage.Notification(NotificationParams(remoteMessage.s))
        }
        remoteMessage.u?.let { notification ->
            a_2.a.a("Message Notification Body: ${notification.b}")
            showNotification(notification.a, notification.b, null, null)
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
        notificationBuilder.s.icon = R.drawable.ic_notification
        notificationBuilder.e(title)
        notificationBuilder.d(message)
        notificationBuilder.c(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.g = pendingIntent

        val notificationManager = NotificationManagerCompat(this)

        // Channels exist only from API 26; creating one that already exists does not reset an
        // importance the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "Channel name", NotificationManager.IMPORTANCE_DEFAULT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.b.createNotificationChannel(channel)
            }
        }

        val notification = notificationBuilder.a()

        val notificationExtra = notification.extras
        if (notificationExtra != null && notificationExtra.getBoolean("android.support.useSideChannel")) {
            // Side channel notifications are handed to the side channel manager instead of the system
            val task = NotificationManagerCompat.NotifyTask(packageName, 888, null, notification)
            synchronized(NotificationManagerCompat.f) {
                if (NotificationManagerCompat.g == null) {
                    NotificationManagerCompat.g = NotificationManagerCompat.SideChannelManager(applicationContext)
                }
                NotificationManagerCompat.g.b.obtainMessage(0, task).sendToTarget()
            }
            notificationManager.b.cancel(null, 888)
        } else {
            // The fixed id 888 makes each new notification replace the previous one.
            notificationManager.b.notify(null, 888, notification)
        }
    }

    override fun onNewToken(token: String) {
        a_2.a.a("Refreshed token: $token")
    }
}
