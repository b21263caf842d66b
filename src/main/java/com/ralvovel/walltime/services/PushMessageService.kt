/*
 * Turns incoming push messages into one system notification. onMessageReceived picks the tap
 * target, then chooses title and body by the stored Language preference, and can download a large
 * icon from the "image" URL. On Android 8 and later it creates a channel named after the package
 * before any filtering. It then drops the message if PushVisible is off or the "version" list
 * leaves out this build. onNewToken subscribes to the "release" topic unless Topic already holds
 * it. Both entry points reload PreferenceStore.preferences from "SettingsApp" before reading,
 * which getMessageBody depends on.
 */
package com.ralvovel.walltime.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.listeners.ResetCallback
import com.google.android.gms.tasks.OnCompleteListener
import push.TopicSubscriptions
import timber.log.Timber
import app.ui.PreferenceStore
import com.ralvovel.walltime.R
import com.ralvovel.walltime.activities.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.URL
import java.net.URLConnection

class PushMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val notificationIntent: Intent

        // Only "google_play" opens this package's store listing; any other value, or no value,
        // opens MainActivity.
        if(message.data["intent"] != null) {
            when(message.data["intent"]) {
                "google_play" -> {
                    val appPackageName: String = packageName
                    notificationIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${appPackageName}"))
                }
                else -> notificationIntent = Intent(this, MainActivity::class.java)
            }
        } else {
            notificationIntent = Intent(this, MainActivity::class.java)
        }

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        // The package name serves as the channel ID, and the same value names the channel created
        // below, so the two match.
        val CHANNEL_ID = packageName
        val alarmSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val imageURL = message.data["image"]
        val version = message.data["version"]

        // Assigned before use because the title logic and getMessageBody both read
        // PreferenceStore.preferences; mode 0 is MODE_PRIVATE.
        PreferenceStore.preferences = applicationContext.getSharedPreferences("SettingsApp", 0)

        // if should push notify
        val pushIsVisible: Boolean = PreferenceStore.preferences.getBoolean("PushVisible", true)

        // set default app icon as notification logo
        var bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_icon_notification)

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            @Suppress("DEPRECATION")
            setSmallIcon(R.drawable.ic_icon_notification)
            if(message.data["title"] != null) {
                var title = message.data["title"]

                // Any language other than "ru" (the default when unset) switches to "title-en",
                // but only when that key is present; otherwise the base title stays.
                if(PreferenceStore.preferences.getString("Language", "ru") != "ru") {
                    if(message.data["title-en"] != null) {
                        title = message.data["title-en"]
                    }
                }
                setContentTitle(title)
            } else if(message.notification != null) {
                setContentTitle(message.notification?.title)
            }
            else {
                setContentTitle(getString(R.string.app_name))
            }
            setContentText(getMessageBody(message))
            setAutoCancel(true)

            // The download runs inline before the notification is built. Any exception, or a
            // stream that does not decode, leaves the bundled icon in place.
            if(imageURL != null) {
                try {
                    val url = URL(imageURL)
                    val connection: URLConnection = url.openConnection()
                    connection.doInput = true
                    connection.connect()
                    val inputStream = connection.inputStream
                    val myBitmap = BitmapFactory.decodeStream(inputStream)
                    if(myBitmap != null) bitmap = myBitmap
                } catch (e: Exception) {
                    Timber.i("Error with loading bitmap from url: %s", e.message)
                    e.printStackTrace()
                }
            }

            setLargeIcon(bitmap)
            setSound(alarmSound)
            priority = NotificationManager.IMPORTANCE_HIGH
            color = Color.argb(100, 255, 255, 255)
            // BigTextStyle lets the full body expand beyond one line, using the same language
            // choice as the content text.
            setStyle(NotificationCompat.BigTextStyle().bigText(getMessageBody(message)))

            @Suppress("DEPRECATION")
            setVibrate(longArrayOf(50, 50, 50, 50))
            setContentIntent(pendingIntent)
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // notification channel for Android 8 and later
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.app_name)

            // Repeat calls with the same ID reuse the existing channel rather than adding another
            // one.
            val channel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.lightColor = Color.WHITE
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            notificationManager.createNotificationChannel(channel)
        }

        // Checked only after the channel exists, so the channel is registered even when push
        // display is turned off.
        if(!pushIsVisible) return

        // "version" is a comma-separated list. For example, "1.6, all" passes because "all"
        // matches after trimming, while "1.5,1.6" returns without notifying. A missing version
        // always passes.
        if(version != null && !version.split(",").any {
                val value = it.trim()
                value == "all" ||
                value == "1.7"
            }) {
            return;
        }

        // Using the fixed id 0 means each new notification replaces any earlier one still shown.
        val id = 0
        notificationManager.notify(id, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {
        // preferences
        PreferenceStore.preferences = applicationContext.getSharedPreferences("SettingsApp", 0)

        // Both tests together reduce to "Topic is not 'release'", and a null value is included in
        // that.
        if (PreferenceStore.preferences.getString("Topic", null) == null || PreferenceStore.preferences.getString("Topic", "") != "release") {
            // it should be the first registration to topic (the messaging backend's topic call goes
            // to the stand-in in stubs/, since the Firebase project can't be had here)
            TopicSubscriptions.subscribeToTopic("release").addOnCompleteListener(ResetCallback(1) as OnCompleteListener<Void>)
        }
    }

    /**
     * For a non-"ru" language, "body-en" is used when present, otherwise "body". If there is no
     * data body, it falls back to the notification payload body, then to the app name. It requires
     * PreferenceStore.preferences to be set first.
     */
    fun getMessageBody(message: RemoteMessage): String? {
        return if (message.data["body"] != null) {
            if (PreferenceStore.preferences.getString("Language", "ru") != "ru") {
                if (message.data["body-en"] != null) {
                    message.data["body-en"]
                } else {
                    message.data["body"]
                }
            } else {
                message.data["body"]
            }
        } else if (message.notification != null) {
            message.notification?.body
        } else {
            getString(R.string.app_name)
        }
    }

    companion object {
        const val NOTIFICATION_ID = 0
    }
}
