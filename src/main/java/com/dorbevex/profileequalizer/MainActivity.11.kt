package com.dorbevex.profileequalizer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.audiofx.Visualizer
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorbevex.profileequalizer.objects.CustomBassBoost
import com.dorbevex.profileequalizer.objects.CustomVirtualizer
import com.google.android.material.materialswitch.MaterialSwitch

class MainActivity : AppCompatActivity() {

    private var visualizer: Visualizer? = null
    lateinit var constraintProfile: ConstraintLayout
    private var lastBandIndex: Short = 0
    var switchProfileOn: MaterialSwitch? = null
    var switchEqualizerOn: MaterialSwitch? = null
    var spinnerProfile: androidx.appcompat.widget.AppCompatSpinner? = null
    var constraint5Band: ConstraintLayout? = null
    var constraint10Band: ConstraintLayout? = null
    private var bandCount: Short = 1
    var switchBassBoost: MaterialSwitch? = null
    var seekBarBassBoost: SeekBar? = null
    var switchVirtualizer: MaterialSwitch? = null
    var seekBarVirtualizer: SeekBar? = null
    var textVirtualizer: TextView? = null
    var customBassBoost: CustomBassBoost? = null
    var customVirtualizer: CustomVirtualizer? = null
    var backFromProfileActivity = false
    var backFromPresetActivity = false
    var isSpinnerProfileSetted = false
    var isSpinnerPresetSetted = false
    internal var xmlTool: XmlTool? = null


    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null

    private var hasAudioRecordPermission = false

    var startup = true

    override fun onDestroy() {
        super.onDestroy()
        deactivateVisualizer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (actionBarDrawerToggle!!.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        super.onPause()
        deactivateVisualizer()
        // Bass boost settings are saved on pause only while its switch is checked. The views and
        // xmlTool must be bound before the first pause, or the !! calls throw.
        if (switchBassBoost!!.isChecked)
            xmlTool!!.saveBassBoost(applicationContext, customBassBoost!!)
    }

    public override fun onResume() {
        super.onResume()
        val loader = XmlTool()
        // A new XmlTool reloads all stored XML on every resume. The xmlTool field is not used
        // here.
        loader.loadAllXmlToStatic(applicationContext)

        // Creation is skipped while an instance exists or without record-audio permission. onPause
        // and onDestroy call deactivateVisualizer() so that a later resume can set it up again.
        if (visualizer == null && hasAudioRecordPermission) setupVisualizer()
    }

    /**
     * Headset plug in Receiver
     */
    inner class AuxReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null && intent.action == Intent.ACTION_HEADSET_PLUG) {
                // The headset-plug "state" extra is 0 when unplugged, so only then are the
                // virtualizer controls hidden. A plugged state or a missing extra (read as -1)
                // shows them.
                when (intent.getIntExtra("state", -1)) {
                    0 -> {
                        textVirtualizer!!.visibility = View.GONE
                        seekBarVirtualizer!!.visibility = View.GONE
                        switchVirtualizer!!.visibility = View.GONE
                    }
                    1 -> {
                        textVirtualizer!!.visibility = View.VISIBLE
                        seekBarVirtualizer!!.visibility = View.VISIBLE
                        switchVirtualizer!!.visibility = View.VISIBLE
                    }
                    else -> {
                        textVirtualizer!!.visibility = View.VISIBLE
                        seekBarVirtualizer!!.visibility = View.VISIBLE
                        switchVirtualizer!!.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * These flags live for the whole process and are shared by every instance of this activity.
     */
    companion object {
        var lastActivatedBand10 = false
        var bool10band = false
        var wasEqualizerActive = false
    }


}
