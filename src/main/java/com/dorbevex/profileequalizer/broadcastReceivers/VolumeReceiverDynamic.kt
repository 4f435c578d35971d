/*
 * Reacts to every broadcast it is registered for by setting the shared
 * isDynamicVolumeReceiverRegistered flag, then calling activateEqualizerWithPreset only while
 * isProfileSetting is false.
 */
package com.dorbevex.profileequalizer.broadcastReceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing

class VolumeReceiverDynamic:BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any exception raised here is swallowed, so onReceive never propagates a failure to the
        // broadcast dispatcher.
        try {
                StaticDynamicProcessing.isDynamicVolumeReceiverRegistered=true
                if(!StaticDynamicProcessing.isProfileSetting) StaticDynamicProcessing.activateEqualizerWithPreset()
            }catch (_: Exception){}
    }
}
