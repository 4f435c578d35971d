/*
 * A started (not bound) service that is driven entirely by the action of the intent it receives.
 * START puts the service in the foreground with an ongoing notification, turns the equalizer on
 * through the StaticDynamicProcessing helpers, and registers a VolumeReceiverDynamic for
 * volume-change broadcasts. STOP clears the shared flags, unregisters that receiver and leaves the
 * foreground. The shared state is the static flags on StaticDynamicProcessing plus the companion
 * volumeReceiver. Because that state is static, it outlives any single service instance, so the
 * registration guard and the unregister paths rely on it rather than on instance fields.
 */
package com.dorbevex.profileequalizer.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.dorbevex.profileequalizer.MainActivity
import com.dorbevex.profileequalizer.R
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.activateEqualizerWithPreset
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.deactivateDynamic
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.isEqualizerOn
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.foregroundService
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.isForegroundServiceActive
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.isDynamicVolumeReceiverRegistered
import com.dorbevex.profileequalizer.broadcastReceivers.VolumeReceiverDynamic

class ForegroundDynamicProcessing : Service() {

    private var notificationManager: NotificationManager? = null
    /**
     * buildNotification replaces this default with the channel id from createNotificationChannel
     * before the builder uses it.
     */
    private var channelId: String = "eq"

    private fun buildNotification() {
        // A missing manager throws here, and the outer catch in onStartCommand prints it. On
        // START, that throw skips both the equalizer activation and the receiver registration.
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                ?: throw IllegalStateException("NotificationManager not available")

        // The !! holds because the statement above either assigned a non-null manager or threw.
        channelId = createNotificationChannel(notificationManager!!)

        val mediaStyle = Notification.MediaStyle()

        val notificationIntent = Intent(this, MainActivity::class.java)
        // Tapping the notification opens MainActivity in a fresh task, clearing any existing one.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Both branches use request code 0. On API 31+ the intent is created mutable; below that
        // it is immutable and updates any existing PendingIntent.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }


        val mBuilder = Notification.Builder(this, channelId)
            .setContentTitle("Profile Equalizer is running")
            .setContentText("Your music sounds better")
            .setPriority(Notification.PRIORITY_MIN)
            .setSmallIcon(R.drawable.icon_foreground)
            .setStyle(mediaStyle)
            .setOngoing(true)
            .setContentIntent(pendingIntent)


        // This local shadows the notificationManager field; only the compat wrapper is used from
        // here on.
        val notificationManager = NotificationManagerCompat.from(this)
        // Without POST_NOTIFICATIONS, the method returns before notify and startForeground. In
        // that case the service is never promoted to the foreground, but START still continues to
        // activate the equalizer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Posting and startForeground both use ID 101, so the same notification becomes the
        // foreground one.
        notificationManager.notify(ID_SERVICE, mBuilder.build())
        // From API 34 the three-argument startForeground is used, declaring the media-playback
        // service type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(ID_SERVICE, mBuilder.build())
        } else {
            startForeground(ID_SERVICE, mBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        }
    }

    // Create a notification channel
    private fun createNotificationChannel(notificationManager: NotificationManager): String {
        val channelName = "Equalizer"
        // The channel id is fixed and is also used by ForegroundServiceCustomDynamic. A channel is
        // created only when none exists, so whichever service creates it first fixes its
        // importance (LOW here, MIN there).
        val channel =
            NotificationChannel("profileEqualizer", channelName, NotificationManager.IMPORTANCE_LOW)
        channel.setDescription("Equalizer")
        // A null sound keeps the channel silent.
        channel.setSound(null, null)
        if(notificationManager.getNotificationChannel(channel.id) == null){
            notificationManager.createNotificationChannel(channel)
        }
        return "profileEqualizer"
    }

    /**
     * Returning null means the service only works through start intents; it cannot be bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregister the receiver if one was created
        volumeReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch(_: IllegalArgumentException) {}
            volumeReceiver = null
            isDynamicVolumeReceiverRegistered = false
        }
    }

    /**
     * Locks on the service instance, so START and STOP handling for this instance never
     * interleave.
     */
    @Synchronized
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // A null intent or any other action does nothing and still returns
            // START_REDELIVER_INTENT.
            when (intent?.action) {
                ACTION_START_SERVICE -> {

                    // The flag is set before the notification is built, so it stays true even if
                    // buildNotification throws.
                    isForegroundServiceActive = true
                    // Both branches make the same call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        buildNotification()
                    } else {
                        buildNotification()
                    }

                    // This runs only after buildNotification returns normally, including the early
                    // return when notification permission is missing.
                    activateEqualizerWithPreset()
                    try {
                        val intentFilter = IntentFilter().apply {
                            // Subscribes to the system's volume-change broadcast action string.
                            addAction("android.media.VOLUME_CHANGED_ACTION")
                        }
                        // The flag is static, so a repeated START neither registers a second
                        // receiver nor replaces the registered one that STOP unregisters.
                        if(!isDynamicVolumeReceiverRegistered) {
                            volumeReceiver = VolumeReceiverDynamic()
                            registerReceiver(volumeReceiver, intentFilter)
                            isDynamicVolumeReceiverRegistered = true
                        }
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
                ACTION_STOP_SERVICE -> {
                    // The shared flags are cleared first, so other code sees the equalizer as off
                    // even if a later step throws.
                    isEqualizerOn = false
                    deactivateDynamic()
                    foregroundService = null
                    isForegroundServiceActive = false
                    // Unregister receiver only if it was registered
                    if (isDynamicVolumeReceiverRegistered) {
                        // The flag is cleared only when unregisterReceiver succeeds; if it throws,
                        // the flag stays true and a later START skips registration.
                        volumeReceiver?.let {
                            try {
                                unregisterReceiver(it)
                                isDynamicVolumeReceiverRegistered = false
                            } catch (_: IllegalArgumentException) {}
                        }
                    }
                    // With permission granted, this re-enters the foreground just before the next
                    // line removes it.
                    buildNotification()
                    // STOP_FOREGROUND_REMOVE also dismisses the ongoing notification.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so a START is replayed.
        return START_REDELIVER_INTENT
    }

    companion object {
        /**
         * These action strings are also imported by ForegroundServiceCustomDynamic.
         */
        const val ACTION_START_SERVICE = "StartService"
        const val ACTION_STOP_SERVICE = "StopService"
        private const val ID_SERVICE = 101
        /**
         * This is static, so the receiver registered by one instance can be unregistered by a
         * later instance or its onDestroy.
         */
        var volumeReceiver: BroadcastReceiver? = null
    }
}
