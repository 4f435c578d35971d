/*
 * An options screen that loads saved settings into shared static objects, shows them in switches
 * and a step-size spinner, and writes every change straight back. `onCreate` first loads all
 * settings through `XmlTool`, then sets each switch's checked state by matching names in
 * `StaticEqualizerSettings.equalizerSettings`. After that it installs the listeners. Each click or
 * spinner listener edits the matching entries' `isSetting`, mirrors the value into a
 * `StaticOptions` field, and saves the whole settings list. The drawer items switch between 5-band
 * and 10-band mode by rewriting the stored "switch" entries and closing this screen.
 */
package com.dorbevex.profileequalizer

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.dorbevex.profileequalizer.Static.Static10BandProfileSettings
import com.dorbevex.profileequalizer.Static.Static10BandSwitch
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticProfileSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.navigation.NavigationView

class OptionsActivity : AppCompatActivity() {

    /**
     * View references filled in `onCreate`; the `lateinit` ones are used by listeners that only
     * exist after `onCreate` has assigned them.
     */
    lateinit var xmlTool: XmlTool ; lateinit var spinnerStepsSize: Spinner; lateinit var switchNoiseReduction: MaterialSwitch
    lateinit var switchOnlyEq: MaterialSwitch; var drawerLayout: DrawerLayout? = null; private var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    private var navView: NavigationView? = null; private var switchBTProfile: MaterialSwitch? = null; lateinit var switchFineAdjustmentEq: MaterialSwitch
    lateinit var switchFineAdjustmentProfile: MaterialSwitch; lateinit var switchVisualizer: MaterialSwitch

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options)

        // `!!` turns a missing view id in `activity_options` into an immediate crash here instead
        // of a later one inside a listener.
        spinnerStepsSize = findViewById<Spinner>(R.id.spinnerStepSizeOptionsAct)!!
        switchNoiseReduction = findViewById<MaterialSwitch>(R.id.switchNoiseReductionOptAct)!!
        switchOnlyEq = findViewById<MaterialSwitch>(R.id.switchOnlyEqOptAct)!!
        switchBTProfile = findViewById(R.id.switchBTProfileOptions)
        switchFineAdjustmentEq = findViewById<MaterialSwitch>(R.id.switchFineAdjustmentEqOptAct)!!
        switchFineAdjustmentProfile = findViewById<MaterialSwitch>(R.id.switchFineAdjustmentProfileOptAct)!!
        switchVisualizer = findViewById<MaterialSwitch>(R.id.switchVisualizerOptAct)!!
        drawerLayout = findViewById(R.id.drawer_layout_options)
        // The toggle ties the action bar home button to the drawer; `syncState` makes the icon
        // match the drawer's current open or closed state.
        actionBarDrawerToggle = ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open, R.string.nav_close)
        drawerLayout!!.addDrawerListener(actionBarDrawerToggle!!)
        actionBarDrawerToggle!!.syncState()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(false)
        supportActionBar!!.setBackgroundDrawable(getDrawable(R.drawable.drawable_new_background))
        // This must run before the loop below, because the loop and every listener read
        // `StaticEqualizerSettings.equalizerSettings` with `!!`.
        xmlTool = XmlTool(); xmlTool.loadAllXmlToStatic(applicationContext)

        // Ads are initialised and requested only when the free-version flag is set.
        if(StaticProfile.isFreeVersion) {
            MobileAds.initialize(this) {}; val mAdView : com.google.android.gms.ads.AdView = findViewById(R.id.adViewOptAct)!!; val adRequest = com.google.android.gms.ads.AdRequest.Builder().build(); mAdView.loadAd(adRequest)
        }

        // Switches are checked here, before any listener is attached, so these assignments trigger
        // neither the save logic nor the thumb-icon observers. Matching uses `contains`, so a
        // stored name like "xfineAdjustmentEqY" would also check the switch.
        for(iSetting in StaticEqualizerSettings.equalizerSettings!!) {
            if(iSetting.name.contains("bluetoothProfileActivated") && iSetting.isSetting) switchBTProfile!!.isChecked = true
            if(iSetting.name.contains("fineAdjustmentEq") && iSetting.isSetting) switchFineAdjustmentEq.isChecked = true
            if(iSetting.name.contains("fineAdjustmentProf") && iSetting.isSetting) switchFineAdjustmentProfile.isChecked = true
            if(iSetting.name.contains(StaticOptions.settingOnlyEq) && iSetting.isSetting) switchOnlyEq.isChecked = true
            if(iSetting.name.contains(StaticOptions.visualizerText) && iSetting.isSetting) switchVisualizer.isChecked = true
            if(iSetting.name.contains(StaticOptions.noiseReducitonText) && iSetting.isSetting) switchNoiseReduction.isChecked = true
        }
        // Called after the loop, so it sees the loaded checked states when it clears the icons of
        // unchecked switches.
        setSwitchOberservers()

        navView = findViewById(R.id.nav_view_options)
        navView!!.bringToFront()
        // Returning `true` shows the item as selected; the two equalizer items also finish this
        // activity, so the screen underneath picks up the rewritten 10-band switch.
        navView!!.setNavigationItemSelectedListener {
            when(it.itemId) {
                R.id.FiveBandEqualizer -> {
                    // Every stored entry whose name contains "switch" becomes inactive, which
                    // selects the 5-band mode; the save runs even when the list is null.
                    if (Static10BandSwitch.tenBandSwitch != null) { for(i in Static10BandSwitch.tenBandSwitch!!) { if(i.name.contains("switch")) { i.active = false } } }
                    xmlTool.saveSwitch10BandFromXml(Static10BandSwitch.tenBandSwitch, applicationContext)
                    drawerLayout!!.closeDrawers(); finish(); true
                }
                R.id.Options -> { drawerLayout!!.closeDrawers(); false }
                // The reverse of the 5-band branch: the same "switch" entries become active before
                // saving and closing.
                R.id.TenBandEqualizer -> { if (Static10BandSwitch.tenBandSwitch != null) { for(i in Static10BandSwitch.tenBandSwitch!!) { if(i.name.contains("switch")) { i.active = true } } }
                    xmlTool.saveSwitch10BandFromXml(Static10BandSwitch.tenBandSwitch, applicationContext)
                    drawerLayout!!.closeDrawers(); finish(); true
                }
                else -> { drawerLayout!!.closeDrawers(); false }
            }
        }

        // `BLUETOOTH_CONNECT` is a runtime permission only from Android 12 (API 31, S), so older
        // versions are not asked.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                requestMultiplePermissions.launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
            }
        }

        // The spinner is filled and preselected before its selection listener is attached.
        setSpinnerContentAndPreSelectStepSize(); setSwitchOnClickListeners(); setSpinnerOnItemSelectedListener()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts,
     * which `registerForActivityResult` requires. The callback only logs each permission and
     * whether it was granted.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()) {
            results -> results.forEach {
                Log.d("MyTag", "${it.key} = ${it.value}")
            }
        }

    /**
     * Maps the chosen label to one of four keys: "stepSize1", "stepSize05", "stepSize02" or
     * "stepSize01". That key's entries are set true and the other three keys are set false. The
     * key is stored in `StaticOptions.selectedStepSize`, and the full list is saved.
     */
    private fun setSpinnerOnItemSelectedListener() {
        spinnerStepsSize.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    // Matching uses the display strings from
                    // `setSpinnerContentAndPreSelectStepSize`, so the labels there and here must
                    // stay identical. Example: picking "0.2 dB" sets "stepSize02" true and clears
                    // "stepSize1", "stepSize05" and "stepSize01".
                    if(spinnerStepsSize.selectedItem.equals("1 dB")) {
                        for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                            if(iSetting.name.contains("stepSize1")) iSetting.isSetting = true
                            if(iSetting.name.contains("stepSize05")) iSetting.isSetting = false
                            if(iSetting.name.contains("stepSize02")) iSetting.isSetting = false
                            if(iSetting.name.contains("stepSize01")) iSetting.isSetting = false
                        }
                        StaticOptions.selectedStepSize = "stepSize1"
                        xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
                    }
                    if(spinnerStepsSize.selectedItem.equals("0.5 dB")) {
                        for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                            if(iSetting.name.contains("stepSize05")) iSetting.isSetting = true
                            // "stepSize1" does not occur inside "stepSize01", so clearing it here
                            // cannot touch the 0.1 dB entry.
                            if(iSetting.name.contains("stepSize1")) iSetting.isSetting = false
                            if(iSetting.name.contains("stepSize02")) iSetting.isSetting = false
                            if(iSetting.name.contains("stepSize01")) iSetting.isSetting = false
                        }
                        StaticOptions.selectedStepSize = "stepSize05"
                        xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
                    }
                    if(spinnerStepsSize.selectedItem.equals("0.2 dB")) {
                        for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                            if(iSetting.name.contains("stepSize02")) iSetting.isSetting = true
                            if(iSetting.name.contains("stepSize1")) iSetting.isSetting = false
                            if(iSetting.name.contains("stepSize05")) iSetting.isSetting = false
                            if(iSetting.name.contains("stepSize01")) iSetting.isSetting = false
                        }
                        StaticOptions.selectedStepSize = "stepSize02"
                        xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
                    }
                    if(spinnerStepsSize.selectedItem.equals("0.1 dB")) {
                        for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                            if(iSetting.name.contains("stepSize01")) iSetting.isSetting = true
                            if(iSetting.name.contains("stepSize1")) iSetting.isSetting = false
                            if(iSetting.name.contains("stepSize05")) iSetting.isSetting = false
                            if(iSetting.name.contains("stepSize02")) iSetting.isSetting = false
                        }
                        StaticOptions.selectedStepSize = "stepSize01"
                        xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

    }

    /**
     * The click listeners fire only on user taps or `performClick`, not on the `isChecked`
     * assignments in `onCreate`. Most follow one pattern: set `isSetting` on entries matching the
     * option's name, copy the value into `StaticOptions`, then save the equalizer settings.
     */
    private fun setSwitchOnClickListeners() {
        switchFineAdjustmentProfile.setOnClickListener {
            if (switchFineAdjustmentProfile.isChecked) {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name.contains("fineAdjustmentProf")) iSetting.isSetting = true
                }
                StaticOptions.fineAdjustmentProf = true
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            } else {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name.contains("fineAdjustmentProf")) iSetting.isSetting = false
                }
                StaticOptions.fineAdjustmentProf = false
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            }
        }
        switchFineAdjustmentEq.setOnClickListener {
            if (switchFineAdjustmentEq.isChecked) {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name.contains("fineAdjustmentEq")) iSetting.isSetting = true
                }
                StaticOptions.fineAdjustmentEq = true
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            } else {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name.contains("fineAdjustmentEq")) iSetting.isSetting = false
                }
                StaticOptions.fineAdjustmentEq = false
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            }
        }
        // Here the name must equal `noiseReducitonText` exactly, while loading in `onCreate`
        // accepts any name that contains it.
        switchNoiseReduction.setOnClickListener {
            if (switchNoiseReduction.isChecked) {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name == StaticOptions.noiseReducitonText) iSetting.isSetting = true
                }
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
                StaticOptions.isNoiseReductionOn = true
            } else {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name == StaticOptions.noiseReducitonText) iSetting.isSetting = false
                }
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
                StaticOptions.isNoiseReductionOn = false
            }
        }
        // Turning this off also clears every entry in both the profile list and the 10-band
        // profile list and saves each. Each save is wrapped on its own, so a failing save only
        // prints its stack trace, and the other save and the flag update still run.
        switchBTProfile!!.setOnClickListener {
            if (switchBTProfile!!.isChecked) {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name == "bluetoothProfileActivated") iSetting.isSetting = true
                }
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
                StaticOptions.isBluetoothListeningProfileActivated = true
            } else {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name == "bluetoothProfileActivated") iSetting.isSetting = false
                }
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
                for (iSetting in StaticProfileSettings.profileSettings!!) { iSetting.isSetting = false }
                try { xmlTool.saveProfileSettingsToXml(StaticProfileSettings.profileSettings, applicationContext) } catch (e: Exception) { e.printStackTrace() }
                for(i10bsb in Static10BandProfileSettings.profileSettings!!) { i10bsb.isSetting = false }
                try { xmlTool.save10BandProfileSettingsToXml(Static10BandProfileSettings.profileSettings!!, applicationContext) } catch (e: Exception) { e.printStackTrace() }
                StaticOptions.isBluetoothListeningProfileActivated = false
            }
        }
        switchOnlyEq.setOnClickListener {
            if (switchOnlyEq.isChecked) {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name.contains(StaticOptions.settingOnlyEq)) iSetting.isSetting = true
                }
                StaticOptions.isOnlyEq = true
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            } else {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name.contains(StaticOptions.settingOnlyEq)) iSetting.isSetting = false
                }
                StaticOptions.isOnlyEq = false
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            }
        }
        switchVisualizer.setOnClickListener {
            if (switchVisualizer.isChecked) {
                // Without the microphone permission, `performClick` toggles the switch back off.
                // That call re-enters this listener through the else branch, which clears the
                // visualizer setting, sets `isVisualizerOn` false and saves. Only then is the
                // toast shown and the permission requested with request code 200.
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO ) != PackageManager.PERMISSION_GRANTED) {
                    // switch back off until the microphone permission is granted
                    switchVisualizer.performClick()
                    Toast.makeText(this,R.string.activateMicrophonePermission, Toast.LENGTH_SHORT).show()
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO ), 200)
                } else {
                    for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                        if(iSetting.name.contains(StaticOptions.visualizerText)) iSetting.isSetting = true
                    }
                    StaticOptions.isVisualizerOn = true
                    xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
                }
            } else {
                for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
                    if(iSetting.name.contains(StaticOptions.visualizerText)) iSetting.isSetting = false
                }
                StaticOptions.isVisualizerOn = false
                xmlTool.saveEqualizerSettingsToXml(StaticEqualizerSettings.equalizerSettings!!, applicationContext)
            }
        }
    }
    /**
     * Unchecked switches start without a thumb icon. From then on, each checked-change listener
     * shows the check drawable while its switch is on. These listeners fire for user taps,
     * `performClick` and programmatic changes alike. `switchBTProfile` gets no observer.
     */
    private fun setSwitchOberservers() {
        if (!switchFineAdjustmentEq.isChecked) {
            switchFineAdjustmentEq.setThumbIconDrawable(null)
        }
        if (!switchFineAdjustmentProfile.isChecked) {
            switchFineAdjustmentProfile.setThumbIconDrawable(null)
        }
        if (!switchOnlyEq.isChecked) {
            switchOnlyEq.setThumbIconDrawable(null)
        }
        if (!switchVisualizer.isChecked) {
            switchVisualizer.setThumbIconDrawable(null)
        }
        if (!switchNoiseReduction.isChecked) {
            switchNoiseReduction.setThumbIconDrawable(null)
        }
        switchNoiseReduction.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                switchNoiseReduction.setThumbIconDrawable(getDrawable(R.drawable.check))
            } else {
                switchNoiseReduction.setThumbIconDrawable(null)
            }
        }
        switchOnlyEq.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                switchOnlyEq.setThumbIconDrawable(getDrawable(R.drawable.check))
            } else {
                switchOnlyEq.setThumbIconDrawable(null)
            }
        }
        switchFineAdjustmentEq.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                switchFineAdjustmentEq.setThumbIconDrawable(getDrawable(R.drawable.check))
            } else {
                switchFineAdjustmentEq.setThumbIconDrawable(null)
            }
        }
        switchFineAdjustmentProfile.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                switchFineAdjustmentProfile.setThumbIconDrawable(getDrawable(R.drawable.check))
            } else {
                switchFineAdjustmentProfile.setThumbIconDrawable(null)
            }
        }
        switchVisualizer.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                switchVisualizer.setThumbIconDrawable(getDrawable(R.drawable.check))
            } else {
                switchVisualizer.setThumbIconDrawable(null)
            }
        }
    }
    /**
     * Preselects the step size from the stored flags. The loop runs in list order and each match
     * overwrites `selectedPosition`, so if several step-size keys are set, the last one found
     * wins. Example: only "stepSize02" set gives position 2, "0.2 dB". If none is set, the default
     * 0 ("1 dB") is used.
     */
    private fun setSpinnerContentAndPreSelectStepSize() {
        val spinnerItems = ArrayList<String>()
        var selectedPosition = 0
        for (iSetting in StaticEqualizerSettings.equalizerSettings!!) {
            if(iSetting.name.contains("stepSize1") && iSetting.isSetting) selectedPosition = 0
            if(iSetting.name.contains("stepSize05") && iSetting.isSetting) selectedPosition = 1
            if(iSetting.name.contains("stepSize02") && iSetting.isSetting) selectedPosition = 2
            if(iSetting.name.contains("stepSize01") && iSetting.isSetting) selectedPosition = 3
        }
        // The list order must match the positions 0 to 3 chosen above.
        spinnerItems.add("1 dB"); spinnerItems.add("0.5 dB"); spinnerItems.add("0.2 dB"); spinnerItems.add("0.1 dB")
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerItems)
        // The closed spinner uses the platform item layout; only the drop-down list uses
        // `R.layout.spinner_style`.
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_style)
        spinnerStepsSize.adapter = spinnerAdapter
        spinnerStepsSize.setSelection(selectedPosition)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Finishes explicitly after the default back handling.
        finish()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the home button to open or close the drawer; other items fall
        // through to the default handling.
        return if(actionBarDrawerToggle!!.onOptionsItemSelected(item)) {
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads all settings into the static objects on every resume, using a local `XmlTool`
        // that shadows the field. The switches and spinner are not re-read from the reloaded
        // values here.
        val xmlTool = XmlTool(); xmlTool.loadAllXmlToStatic(applicationContext)
    }
}
