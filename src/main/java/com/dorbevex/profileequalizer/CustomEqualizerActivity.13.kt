package com.dorbevex.profileequalizer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dorbevex.profileequalizer.Static.Static10BandEqSettings
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.service.ForegroundServiceCustomDynamic

class CustomEqualizerActivity : AppCompatActivity() {

    private var xmlTool: XmlTool? = null
    private var wasSavedClicked = false

    lateinit var textViewLevelBand230: TextView
    lateinit var textViewLevelBand910: TextView
    lateinit var textViewLevelBand60: TextView
    lateinit var textViewLevelBand3600: TextView
    private var customForegroundService: Intent? = null

    var isLevel1Selected = false
    var isLevel2Selected = false
    var isLevel3Selected = false
    var isLevel4Selected = false
    var isLevel5Selected = false
    var isLevel6Selected = false
    var isLevel7Selected = false
    var isLevel8Selected = false
    var isLevel9Selected = false
    var isLevel10Selected = false
    var isLEvel60Selected = false
    var isLEvel230Selected = false
    var isLEvel910Selected = false
    var isLEvel3600Selected = false
    var isLEvel14000Selected = false

    companion object {
        /**
         * Kept in the companion object, so the flag is shared by all instances and outlives a
         * recreated activity while the process lives.
         */
        private var wasBackPressed = false  //to check whether the back button is pressed or not
    }



    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        //remember that the back button was pressed
        wasBackPressed = true

        // Leaving without saving switches every setting of the active mode off and writes that
        // back, so an unsaved selection is not kept. When band5 is set the 5-band settings are
        // used, otherwise the 10-band settings.
        if (!wasSavedClicked) {
            if (StaticDynamicProcessing.band5) {

                val fiveBandEqSettings = StaticEqualizerSettings.equalizerSettings
                fiveBandEqSettings?.forEach { setting ->
                    setting.setting = false
                }
                // Write errors are only printed, so back navigation still goes on to finish.
                try {
                    fiveBandEqSettings?.let {
                        if (xmlTool != null) {
                            xmlTool!!.saveEqualizerSettingsToXml(it, this.applicationContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val tenBandEqSettings = Static10BandEqSettings.equalizerSettings
                tenBandEqSettings?.forEach { setting ->
                    setting.setting = false
                }
                try {
                    tenBandEqSettings?.let {
                        if (xmlTool != null) {
                            xmlTool!!.save10BandEqualizerSettingsToXml(it, this.applicationContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // A stop request is sent only when this activity holds a service intent.
        if (customForegroundService != null) {

            //the service stops itself when started with the StopService action
            customForegroundService = Intent(this, ForegroundServiceCustomDynamic::class.java)
            customForegroundService!!.action = "StopService"
            // Without notification permission no stop request is sent. Permission is requested
            // with code 200, and StaticDynamicProcessing.foregroundService stays set.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startForegroundService(customForegroundService!!)
                // The shared reference is cleared only after the stop request has gone out.
                StaticDynamicProcessing.foregroundService = null

            } else

                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    200
                )
        }


        //for setting All Presets to InActive
        StaticCustomEqualizerPresets.setCustomEqualizerPresetInActive()
        StaticStandardEqualizerPresets.setEqualizerPresetInActive()
        Static10CustomPresets.set10CustomEqualizerPresetInActive()
        Static10StandardPresets.set10StandardEqualizerPresetInActive()
        Static10BandProfile.setProfilesInActive()
        StaticProfile.setProfilesInActive()

        // These lists are saved after the reset above, so the files hold the inactive state. The
        // profile flags are changed only in memory here.
        xmlTool!!.save10BandCustomEqualizerPresetsToXml(
            Static10CustomPresets.custom10PresetArrayList,
            this.applicationContext
        )
        xmlTool!!.save10StandardEqualizerPresetsToXml(
            Static10StandardPresets.standard10PresetArrayList,
            this.applicationContext
        )
        xmlTool!!.saveCustomcontEqualizerPresetsToXml(
            StaticCustomEqualizerPresets.customEqualizerPresets,
            this.applicationContext
        )
        xmlTool!!.saveEqualizerPresetsToXml(
            StaticStandardEqualizerPresets.equalizerPresetArrayList,
            this.applicationContext
        )


        // RESULT_OK is returned whether or not the settings were saved.
        this.setResult(RESULT_OK, intent)
        finish()
    }


}
