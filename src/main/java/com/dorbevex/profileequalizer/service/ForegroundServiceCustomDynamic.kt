/*
 * A second started service that turns on the equalizer with CustomEqualizerActivity as its
 * notification target. Unlike ForegroundDynamicProcessing, it builds the foreground notification
 * and activates the equalizer in onCreate, so this happens once per instance whatever action
 * arrives. onStartCommand only sets the shared foreground flag on START, or tears down on STOP. It
 * reuses the action constants, notification id value and channel id of the other service, and
 * registers no volume receiver.
 */
package com.dorbevex.profileequalizer.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.dorbevex.profileequalizer.CustomEqualizerActivity
import com.dorbevex.profileequalizer.R
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.activateEqualizerWithPreset
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.deactivateDynamic
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.foregroundService
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing.Companion.isForegroundServiceActive
import com.dorbevex.profileequalizer.service.ForegroundDynamicProcessing.Companion.ACTION_START_SERVICE
import com.dorbevex.profileequalizer.service.ForegroundDynamicProcessing.Companion.ACTION_STOP_SERVICE

class ForegroundServiceCustomDynamic : Service() {

    /**
     * Suppresses lint's warning about the PendingIntent mutability flags below.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildNotification() {
        // This is a hard cast, with no fallback like the one in ForegroundDynamicProcessing.
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = createNotificationChannel(notificationManager)

        val mediaStyle = Notification.MediaStyle()
        // No task flags are set, unlike the MainActivity intent in the other service.
        val notificationIntent = Intent(applicationContext, CustomEqualizerActivity::class.java)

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
            .setPriority(Notification.PRIORITY_LOW)
            .setSmallIcon(R.drawable.icon_foreground)
            .setStyle(mediaStyle)
            .setOngoing(true)
            .setContentIntent(pendingIntent)


        val notificationManagerCompat = NotificationManagerCompat.from(this)
        // Without POST_NOTIFICATIONS, the method returns before notify and startForeground, so the
        // service is not promoted to the foreground.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        notificationManagerCompat.notify(ID_SERVICE, mBuilder.build())
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(ID_SERVICE, mBuilder.build())
        } else {
            startForeground(ID_SERVICE, mBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        }
    }

    // Create a notification channel
    private fun createNotificationChannel(notificationManager: NotificationManager): String {
        val channelName = "Equalizer"
        val channel =
            NotificationChannel("profileEqualizer", channelName, NotificationManager.IMPORTANCE_MIN)
        channel.setDescription("Equalizer")
        channel.setSound(null, null)
        if(notificationManager.getNotificationChannel(channel.id) == null){
            notificationManager.createNotificationChannel(channel)
        }
        return "profileEqualizer"
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // On API 31+, startForeground throws ForegroundServiceStartNotAllowedException when the
        // app is in the background. The toast then asks the user to enable notifications, and the
        // equalizer is still activated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                buildNotification()
            } catch (e: ForegroundServiceStartNotAllowedException) {
                // Unable to start service from background
                Toast.makeText(this, R.string.enableNotification, Toast.LENGTH_SHORT).show()
            }
        } else {
            // Below API 31 there is no catch, so an exception here propagates out of onCreate and
            // the line after is skipped.
            buildNotification()
        }
        // The equalizer is turned on at creation, before any start command is handled.
        activateEqualizerWithPreset()
    }

    /**
     * Does nothing, so no shared flags are reset on destroy; only the STOP action resets them.
     */
    override fun onDestroy() { }

    @Synchronized
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        try{
            // An intent with no action is ignored.
            if (intent.action == null)return START_REDELIVER_INTENT

            if (intent.action == ACTION_START_SERVICE) {
                isForegroundServiceActive = true
                // The value returned by super.onStartCommand is discarded.
                super.onStartCommand(intent, flags, startId)
            } else if (intent.action == ACTION_STOP_SERVICE) {
                // Unlike the other service, STOP here does not clear isEqualizerOn or touch any
                // volume receiver.
                deactivateDynamic()
                foregroundService = null
                isForegroundServiceActive = false
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }

        }catch (e: NullPointerException) {}
        return START_REDELIVER_INTENT
    }

    companion object {
        /**
         * This is the same ID as in ForegroundDynamicProcessing, so a notification posted by
         * either service replaces the other's.
         */
        private const val ID_SERVICE = 101
        var volumeReceiver: BroadcastReceiver? = null
    }
}
