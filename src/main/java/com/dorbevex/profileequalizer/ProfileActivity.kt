/*
 * Edits the headphone profiles of the current band mode. onCreate picks the 5 or 9 bars, texts and
 * select buttons, builds one looping test tone per band into the companion tracks, and wires the
 * controls. Choosing a spinner entry makes that profile active and copies its levels onto the bars
 * through showProfile and setBars. Save, new, reset and Bluetooth binding write back through
 * storeBars and saveProfiles, then relist with setProfileSpinnerContent. The band listeners reach
 * playBand and selectBand through the public helpers. Deletion shows DeleteDialog and starts a
 * wait thread, and the two share the companion fields. Going back stores the bars and releases
 * every track.
 */
package com.dorbevex.profileequalizer

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticForProfilePreset
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.databinding.ActivityProfileBinding
import com.dorbevex.profileequalizer.dialogs.InfoProfileActivityDialog
import com.dorbevex.profileequalizer.dialogs.ProfileProVersionDialog
import com.dorbevex.profileequalizer.objects.Profile
import com.dorbevex.profileequalizer.objects.TenBandProfile
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Headphone profile editor. Each band bar holds the profile's level of that band in quarter dB
 * (the value the profile stores); dragging it plays a test tone of the band at that level.
 * StaticDynamicProcessing.band5 picks the 5-band profiles (StaticProfile) or the 9 bars of the
 * 10-band profiles (Static10BandProfile).
 */
class ProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityProfileBinding
    private val xmlTool = XmlTool()
    /**
     * Formats with at most two decimals and always uses a dot, because the symbols come from
     * Locale.ENGLISH. For example, 2.5 shows as 2.5 and 3.0 shows as 3.
     */
    private val df = DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
    /**
     * Kept so that showProVersionDialog opens a new dialog only when none is currently added.
     */
    private var proVersionDialog: ProfileProVersionDialog? = null

    // band ids of the 5-band listeners (ProfileBand60SeekBarListener..ProfileBand8kSeekBarListener)
    val bandA: Short = 1
    /**
     * The 5-band helpers subtract 1 from these ids to index bars and texts, so bandB (2) addresses
     * index 1.
     */
    val bandB: Short = 2
    val bandC: Short = 3
    val bandD: Short = 4
    val bandE: Short = 5

    /** Bars, level texts and select buttons of the shown band mode, low band first. */
    private lateinit var bars: Array<SeekBar>
    private lateinit var texts: Array<TextView>
    private lateinit var bandButtons: Array<Button>

    /** 1-based index of the band the level buttons step; 0 when none is selected. */
    private var selectedBand = 0

    /**
     * The tracks are shared with the band listeners, which stop them when a drag ends.
     * trackBand1..9 serve the 9 bars of the 10-band mode, and trackBanda..e serve the 5-band bars.
     */
    companion object {
        var trackBand1: AudioTrack? = null
        var trackBand2: AudioTrack? = null
        var trackBand3: AudioTrack? = null
        var trackBand4: AudioTrack? = null
        var trackBand5: AudioTrack? = null
        var trackBand6: AudioTrack? = null
        var trackBand7: AudioTrack? = null
        var trackBand8: AudioTrack? = null
        var trackBand9: AudioTrack? = null
        var trackBanda: AudioTrack? = null
        var trackBandb: AudioTrack? = null
        var trackBandc: AudioTrack? = null
        var trackBandd: AudioTrack? = null
        var trackBande: AudioTrack? = null

        /** Set by DeleteDialog on Yes and on No; the wait threads poll it. */
        @Volatile
        var forDialogFragIsDeleted: Boolean = false

        /** Handed to DeleteDialog, which has no constructor arguments. */
        private var forDialogFragContext: Context? = null
        /**
         * Name of the profile to delete. deleteProfile sets it just before DeleteDialog is shown,
         * and Yes clears it to empty once the profile is deleted.
         */
        private var forDialogSpinnerString: String = ""

        private const val SAMPLE_RATE = 44100
        private val FREQUENCIES_5 = floatArrayOf(60f, 230f, 910f, 3600f, 8000f)
        /**
         * Nine tones, one for each of the nine bars of the 10-band layout.
         */
        private val FREQUENCIES_10 = floatArrayOf(31.25f, 62.5f, 125f, 250f, 500f, 1000f, 1500f, 3500f, 10000f)
        /**
         * For each of the 9 bars of the 10-band mode, this gives the index of the 5-band level
         * that resetBars copies. For example, bar 7 (1500 Hz) takes index 2, the 910 Hz level, and
         * bar 8 (3500 Hz) takes index 3, the 3600 Hz level.
         */
        private val NEAREST_5_BAND = intArrayOf(0, 0, 1, 1, 2, 2, 2, 3, 4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Ads are initialised and loaded only in the free version.
        if (StaticProfile.isFreeVersion) {
            MobileAds.initialize(this) { }
            binding.adView.loadAd(AdRequest.Builder().build())
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // load stored values that are not yet held in memory
        if (StaticProfile.arrayListProfile.isEmpty()) xmlTool.loadSavedProfilefromXml(applicationContext)
        if (Static10BandProfile.arrayListProfile.isEmpty()) xmlTool.loadEightBandProfilefromXml(applicationContext)
        if (StaticForProfilePreset.forProfilePresets.isEmpty()) xmlTool.loadForProfilePresetFromXml(applicationContext)

        val b = binding
        // The band mode decides which layout group, bars and tracks are used. Each array is filled
        // low band first, in the same order as the tones, so index i of bars, texts, bandButtons
        // and tracks() always names the same band.
        if (StaticDynamicProcessing.band5) {
            bars = arrayOf(b.seekBarBand60Profile, b.seekBarBand230Profile, b.seekBarBand910Profile,
                b.seekBarBand3600Profile, b.seekBarBand8kProfile)
            texts = arrayOf(b.textViewBand60Profile, b.textViewBand230Profile, b.textViewBand910Profile,
                b.textViewBand3600Profile, b.textViewBand8kProfile)
            bandButtons = arrayOf(b.buttonBand60ProfAct, b.buttonBand230ProfAct, b.buttonBand910ProfAct,
                b.buttonBand3600ProfAct, b.buttonBand14000ProfAct)
            // Each tone is built and its PCM is written here, so a later drag only has to reload
            // and start it.
            val tones = FREQUENCIES_5.map { tone(it) }
            trackBanda = tones[0]; trackBandb = tones[1]; trackBandc = tones[2]; trackBandd = tones[3]; trackBande = tones[4]
            b.seekBarBand60Profile.setOnSeekBarChangeListener(ProfileBand60SeekBarListener(this))
            b.seekBarBand230Profile.setOnSeekBarChangeListener(ProfileBand230SeekBarListener(this))
            b.seekBarBand910Profile.setOnSeekBarChangeListener(ProfileBand910SeekBarListener(this))
            b.seekBarBand3600Profile.setOnSeekBarChangeListener(ProfileBand3600SeekBarListener(this))
            b.seekBarBand8kProfile.setOnSeekBarChangeListener(ProfileBand8kSeekBarListener(this))
            b.scroll8BandProfile.visibility = View.GONE
            b.constraint5BandProfile.visibility = View.VISIBLE
            // The page arrows serve only the scrolling 9-band layout, so they are hidden in 5-band
            // mode.
            b.imgArrowLeft.visibility = View.INVISIBLE
            b.imgArrowRight.visibility = View.INVISIBLE
        } else {
            bars = arrayOf(b.seekBarBand1Profile, b.seekBarBand2Profile, b.seekBarBand3Profile, b.seekBarBand4Profile,
                b.seekBarBand5Profile, b.seekBarBand6Profile, b.seekBarBand7Profile, b.seekBarBand8Profile, b.seekBarBand9Profile)
            texts = arrayOf(b.textViewBand1Profile, b.textViewBand2Profile, b.textViewBand3Profile, b.textViewBand4Profile,
                b.textViewBand5Profile, b.textViewBand6Profile, b.textViewBand7Profile, b.textViewBand8Profile, b.textViewBand9Profile)
            bandButtons = arrayOf(b.buttonBand1ProfAct, b.buttonBand2ProfAct, b.buttonBand3ProfAct, b.buttonBand4ProfAct,
                b.buttonBand5ProfAct, b.buttonBand6ProfAct, b.buttonBand7ProfAct, b.buttonBand8ProfAct, b.buttonBand9ProfAct)
            val tones = FREQUENCIES_10.map { tone(it) }
            trackBand1 = tones[0]; trackBand2 = tones[1]; trackBand3 = tones[2]; trackBand4 = tones[3]; trackBand5 = tones[4]
            trackBand6 = tones[5]; trackBand7 = tones[6]; trackBand8 = tones[7]; trackBand9 = tones[8]
            b.seekBarBand1Profile.setOnSeekBarChangeListener(ProfileBand1SeekBarListener(this))
            b.seekBarBand2Profile.setOnSeekBarChangeListener(ProfileBand2SeekBarListener(this))
            b.seekBarBand3Profile.setOnSeekBarChangeListener(ProfileBand3SeekBarListener(this))
            b.seekBarBand4Profile.setOnSeekBarChangeListener(ProfileBand4SeekBarListener(this))
            b.seekBarBand5Profile.setOnSeekBarChangeListener(ProfileBand5SeekBarListener(this))
            b.seekBarBand6Profile.setOnSeekBarChangeListener(ProfileBand6SeekBarListener(this))
            b.seekBarBand7Profile.setOnSeekBarChangeListener(ProfileBand7SeekBarListener(this))
            b.seekBarBand8Profile.setOnSeekBarChangeListener(ProfileBand8SeekBarListener(this))
            b.seekBarBand9Profile.setOnSeekBarChangeListener(ProfileBand9SeekBarListener(this))
            b.constraint5BandProfile.visibility = View.GONE
            b.scroll8BandProfile.visibility = View.VISIBLE
        }
        // Each select button passes a flag array in which only its own index is true, so
        // selectBand marks that band. The call below passes all false, which leaves no band
        // selected at start.
        bandButtons.forEachIndexed { i, button -> button.setOnClickListener { selectBand(*BooleanArray(bars.size) { it == i }) } }
        selectBand(*BooleanArray(bars.size))
        val levelButtons = arrayOf(b.buttonLevleUpLeftProfAct, b.buttonLevleUpRightProfAct,
            b.buttonLevleDownLeftProfAct, b.buttonLevleDownRightProfAct)
        // The first two level buttons step the selected bar up by one unit and the other two step
        // it down, in the order the array lists them.
        levelButtons.forEachIndexed { i, button -> button.setOnClickListener { stepSelectedBand(if (i < 2) 1 else -1) } }
        // Without fine adjustment the band-select and level buttons are hidden.
        if (!StaticOptions.fineAdjustmentProf) {
            (bandButtons + levelButtons).forEach { it.visibility = View.GONE }
            // With those buttons gone, the band group's height is set to the scrollViewHeight
            // dimension.
            val bands = if (StaticDynamicProcessing.band5) b.constraint5BandProfile else b.scroll8BandProfile
            bands.layoutParams = bands.layoutParams.apply { height = resources.getDimensionPixelOffset(R.dimen.scrollViewHeight) }
        }
        b.imgArrowLeft.setOnClickListener { b.scroll8BandProfile.pageScroll(View.FOCUS_LEFT) }
        b.imgArrowRight.setOnClickListener { b.scroll8BandProfile.pageScroll(View.FOCUS_RIGHT) }
        b.buttonStopPlayingProfAct.setOnClickListener { stopPlaying() }
        b.imageInfoProfileActivity.setOnClickListener { InfoProfileActivityDialog().show(supportFragmentManager, "dialog") }
        // A selection makes the chosen profile the active one in the band mode's store and redraws
        // the bars from it.
        b.spinnerPresetName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val name = selectedName()
                if (StaticDynamicProcessing.band5) StaticProfile.setProfileActice(name) else Static10BandProfile.setProfileActice(name)
                showProfile()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        b.buttonProfileNew.setOnClickListener { newProfile() }
        b.buttonSaveCustomPreset.setOnClickListener {
            // The profile named Standard is refused. Otherwise the bars go into the selected
            // profile, which is renamed to the text field's content before the list is saved and
            // relisted.
            if (selectedName() == "Standard") {
                toast(R.string.StandardCantChanged)
            } else {
                storeBars(selectedName(), b.editTextSelectedPreset.text.toString())
                saveProfiles()
                setProfileSpinnerContent()
                toast(R.string.ProfileSaved)
            }
        }
        b.buttonDeletePreset.setOnClickListener { deleteProfile() }
        b.buttonResetPreset.setOnClickListener { resetBars() }
        b.buttonConnectBTProfile.setOnClickListener { connectBluetooth(true) }
        b.buttonDisconnectBTProfile.setOnClickListener { connectBluetooth(false) }
        // At start this shows a bonded audio device's name, or an empty text when permission is
        // missing or no such device exists.
        b.textViewConnectBTDeviceProfile.text = connectedAudioDeviceName() ?: ""
        // Filling the spinner last also puts the active profile's levels on the bars through
        // showProfile.
        setProfileSpinnerContent()
    }

    /** Starts the band's tone if it is not playing and sets it to the bar's level. */
    fun seebBar9OnChangeHelper(track: AudioTrack, progress: Int, band: Short) = playBand(track, progress, band - 1)

    /**
     * band is 1-based, as the 5-band listeners pass it (bandA is 1), and playBand receives the
     * 0-based index.
     */
    fun seekBar5ChangeHelper(track: AudioTrack, progress: Int, band: Short) = playBand(track, progress, band - 1)

    /**
     * Each flag stands for one band, low band first, and selectBand selects the first band whose
     * flag is true.
     */
    fun selectBand9Helper(b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean, b5: Boolean,
                          b6: Boolean, b7: Boolean, b8: Boolean, b9: Boolean) = selectBand(b1, b2, b3, b4, b5, b6, b7, b8, b9)

    /**
     * Does the same for the five bars of the 5-band mode.
     */
    fun selectBand5Helper(b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean, b5: Boolean) = selectBand(b1, b2, b3, b4, b5)

    /** Lists the profiles of the band mode and selects the active one. */
    fun setProfileSpinnerContent() {
        // A missing name is listed as an empty string, so the list keeps the profile order one to
        // one.
        val names = if (StaticDynamicProcessing.band5) StaticProfile.arrayListProfile.map { it.name ?: "" }
            else Static10BandProfile.arrayListProfile.map { it.name ?: "" }
        val active = if (StaticDynamicProcessing.band5) StaticProfile.getActiveProfile()?.name else Static10BandProfile.getActiveProfile()?.name
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(R.layout.spinner_style)
        binding.spinnerPresetName.adapter = adapter
        // If the active name is not in the list, indexOf gives -1 and maxOf falls back to the
        // first entry.
        binding.spinnerPresetName.setSelection(maxOf(0, names.indexOf(active)))
        showProfile()
    }

    /**
     * Returns an empty string when the spinner has no entries, and no profile has that name.
     */
    private fun selectedName(): String = binding.spinnerPresetName.selectedItem?.toString() ?: ""

    /** Puts the selected profile's levels on the bars, its name in the field and its device below. */
    private fun showProfile() {
        val name = selectedName()
        val levels: List<Int>
        val device: String
        if (StaticDynamicProcessing.band5) {
            // Returns without touching the bars when no profile has this name.
            val p = StaticProfile.getProfileByName(name) ?: return
            levels = listOf(p.profileSeekBarA, p.profileSeekBarB, p.profileSeekBarC, p.profileSeekBarD, p.profileSeekBarE)
            device = p.bluetoothDevice
        } else {
            val p = Static10BandProfile.getProfileByName(name) ?: return
            // 10-band levels are nullable floats. A null level becomes 0, and a fraction is cut
            // toward zero, so 3.75 shows as 3.
            levels = listOf(p.band1, p.band2, p.band3, p.band4, p.band5, p.band6, p.band7, p.band8, p.band9).map { (it ?: 0f).toInt() }
            device = p.bluetoothDevice
        }
        setBars(levels)
        binding.editTextSelectedPreset.setText(name)
        binding.textViewConnectedBtToDeviceProfile.text = device
    }

    private fun setBars(levels: List<Int>) {
        // The text is formatted from the bar's progress rather than from level, so it shows the
        // value after the bar clamps it to its range. For example, progress 10 gives 10 / 4 = 2.5.
        levels.forEachIndexed { i, level ->
            bars[i].progress = level
            texts[i].text = df.format(bars[i].progress / 4f)
        }
    }

    /** Writes the bar levels (and a new name) into the profile called name. */
    private fun storeBars(name: String, newName: String) {
        // Raw progress values are stored, in the same units that showProfile later hands to
        // setBars.
        val l = bars.map { it.progress }
        if (StaticDynamicProcessing.band5) {
            // Nothing changes when no profile has the old name.
            StaticProfile.getProfileByName(name)?.apply {
                this.name = newName
                profileSeekBarA = l[0]; profileSeekBarB = l[1]; profileSeekBarC = l[2]; profileSeekBarD = l[3]; profileSeekBarE = l[4]
            }
        } else {
            Static10BandProfile.getProfileByName(name)?.apply {
                this.name = newName
                band1 = l[0].toFloat(); band2 = l[1].toFloat(); band3 = l[2].toFloat(); band4 = l[3].toFloat(); band5 = l[4].toFloat()
                band6 = l[5].toFloat(); band7 = l[6].toFloat(); band8 = l[7].toFloat(); band9 = l[8].toFloat()
            }
        }
    }

    /**
     * Writes only the profile list of the current band mode.
     */
    private fun saveProfiles() {
        if (StaticDynamicProcessing.band5) xmlTool.saveProfilesToXml(StaticProfile.arrayListProfile, applicationContext)
        else xmlTool.saveEightBandProfilesToXml(Static10BandProfile.arrayListProfile, applicationContext)
    }

    private fun newProfile() {
        // The new profile takes its name from the text field and its levels from the bars, with an
        // empty Bluetooth device.
        val name = binding.editTextSelectedPreset.text.toString()
        val l = bars.map { it.progress }
        if (StaticDynamicProcessing.band5) {
            // A duplicate name only shows a toast. In the free version, a store that allows no
            // more profiles opens the pro dialog instead of adding one.
            if (StaticProfile.doesProfileWithNameExist(name)) return toast(R.string.ProfileExists)
            if (StaticProfile.isFreeVersion && !StaticProfile.areMoreProfilesAllowed()) return showProVersionDialog()
            // The new profile becomes the only active one, so the relisted spinner selects it.
            StaticProfile.addNewProfileAndSetActiveAndOthersInactive(Profile(name, true, l[0], l[1], l[2], l[3], l[4], ""))
        } else {
            if (Static10BandProfile.doesProfileWithNameExist(name)) return toast(R.string.ProfileExists)
            if (StaticProfile.isFreeVersion && !Static10BandProfile.areMoreProfilesAllowed()) return showProVersionDialog()
            val f = l.map { it.toFloat() }
            Static10BandProfile.addNewProfileAndSetActiveAndOthersInactive(
                TenBandProfile(name, true, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], ""))
        }
        saveProfiles()
        setProfileSpinnerContent()
        toast(R.string.ProfileSaved)
    }

    private fun showProVersionDialog() {
        if (proVersionDialog == null || !proVersionDialog!!.isAdded) {
            proVersionDialog = ProfileProVersionDialog()
            proVersionDialog!!.show(supportFragmentManager, "dialog")
        }
    }

    private fun deleteProfile() {
        // Standard is refused first. After that, the dialog opens only when the band mode's store
        // reports true for this check.
        val moreThanOne = if (StaticDynamicProcessing.band5) StaticProfile.doesOneOrMoreProfleExist()
            else Static10BandProfile.doesOneOrMoreProfleExist()
        if (selectedName() == "Standard") {
            toast(R.string.StandardCantChanged)
        } else if (moreThanOne) {
            // DeleteDialog reads these companion fields, so they must be set before show is
            // called.
            forDialogFragContext = applicationContext
            forDialogSpinnerString = selectedName()
            DeleteDialog().show(supportFragmentManager, "deleteDialog")
            // show only commits the fragment, so the wait thread starts while the dialog is still
            // open. DeleteDialog sets forDialogFragIsDeleted on either button.
            if (StaticDynamicProcessing.band5) ProfileActivityWaitThread1(this).start() else ProfileActivityWaitThread2(this).start()
        }
    }

    /**
     * Puts the default levels of StaticForProfilePreset on the bars; a 10-band bar takes the level
     * of the 5-band band nearest to its frequency.
     */
    private fun resetBars() {
        val preset = StaticForProfilePreset.getForProfilePeset()
        val levels = listOf(preset.levelA, preset.levelB, preset.levelC, preset.levelD, preset.levelE)
        // In 10-band mode, bar i gets levels[NEAREST_5_BAND[i]]. For example, bars 1 and 2 take
        // levelA and bar 9 takes levelE.
        setBars(if (StaticDynamicProcessing.band5) levels else NEAREST_5_BAND.map { levels[it] })
    }

    /** Binds the selected profile to the connected Bluetooth audio device, or unbinds it. */
    private fun connectBluetooth(connect: Boolean) {
        // The device stays empty when disconnecting, which clears the profile's binding.
        var device = ""
        if (connect) {
            if (!bluetoothAllowed()) {
                // The method returns after asking for permission, so this press binds nothing.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 300)
                return
            }
            // When no bonded audio device is found, a toast shows and the profile stays as it was.
            device = connectedAudioDeviceName()
                ?: return Toast.makeText(this, "No connected Bluetooth Device found", Toast.LENGTH_SHORT).show()
        }
        if (StaticDynamicProcessing.band5) StaticProfile.getProfileByName(selectedName())?.bluetoothDevice = device
        else Static10BandProfile.getProfileByName(selectedName())?.bluetoothDevice = device
        // The binding is saved at once, without needing the save button.
        saveProfiles()
        binding.textViewConnectedBtToDeviceProfile.text = device
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S) on, so earlier versions
     * skip the check.
     */
    private fun bluetoothAllowed() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

    /** Name of the last bonded audio device, as the main screen matches profiles by it. */
    @Suppress("MissingPermission")
    private fun connectedAudioDeviceName(): String? {
        if (!bluetoothAllowed()) return null
        val devices = getSystemService(BluetoothManager::class.java)?.adapter?.bondedDevices ?: return null
        // From the paired devices whose major class is audio/video, the one last in the set's
        // iteration order is taken. The result is null when there are none.
        return devices.lastOrNull { it.bluetoothClass?.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO }?.name
    }

    private fun selectBand(vararg selected: Boolean) {
        // indexOfFirst gives -1 when no flag is true, so selectedBand becomes 0. Flags [false,
        // true, false, ...] give 2.
        selectedBand = selected.indexOfFirst { it } + 1
        // The selected button shows a check mark, and every other button shows o.
        bandButtons.forEachIndexed { i, button -> button.text = if (i + 1 == selectedBand) "✔" else "o" }
    }

    private fun stepSelectedBand(step: Int) {
        // With no band selected, only a toast is shown.
        if (selectedBand == 0) return toast(R.string.selectFrequenzyFirstMessage)
        val bar = bars[selectedBand - 1]
        // SeekBar clamps the new progress to its range, so a step at the top or bottom leaves the
        // bar where it is.
        bar.progress += step
        // tracks() uses the same order as bars, so selectedBand - 1 indexes both.
        playBand(tracks()[selectedBand - 1]!!, bar.progress, selectedBand - 1)
    }

    private fun playBand(track: AudioTrack, progress: Int, index: Int) {
        // A looping static track plays again after stop() only once its data is reloaded.
        if (track.playState != AudioTrack.PLAYSTATE_PLAYING) {
            track.reloadStaticData()
            track.play()
        }
        // The bar's top plays at full volume, each step below it a quarter dB quieter.
        track.setVolume(Math.pow(10.0, (progress - bars[index].max) / 80.0).toFloat())
        // Example: a bar with max 40 at progress 20 gives a volume of 10^(-20/80) ≈ 0.56, and the
        // text shows 20 / 4 = 5.
        texts[index].text = df.format(progress / 4f)
    }

    /**
     * Returns the tracks of the current band mode in bar order. The entries are null once
     * releaseTracks has run.
     */
    private fun tracks(): Array<AudioTrack?> = if (StaticDynamicProcessing.band5)
        arrayOf(trackBanda, trackBandb, trackBandc, trackBandd, trackBande)
        else arrayOf(trackBand1, trackBand2, trackBand3, trackBand4, trackBand5, trackBand6, trackBand7, trackBand8, trackBand9)

    private fun stopPlaying() {
        // Null tracks and tracks that are not playing are skipped.
        tracks().forEach { if (it != null && it.playState == AudioTrack.PLAYSTATE_PLAYING) it.stop() }
    }

    /** A looping sine of the frequency: 4 s of 16-bit mono hold whole periods of every band's tone. */
    private fun tone(frequency: Float): AudioTrack {
        // 44100 × 4 = 176400 frames at 2 bytes each, so the static buffer holds 352800 bytes.
        val frames = SAMPLE_RATE * 4
        val data = ByteArray(frames * 2)
        for (i in 0 until frames) {
            // The peak amplitude is Short.MAX_VALUE and sin stays within -1..1, so every sample
            // fits in 16 bits.
            val sample = (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE).toInt()
            // Each sample is written low byte first, then high byte.
            data[2 * i] = sample.toByte()
            data[2 * i + 1] = (sample shr 8).toByte()
        }
        val track = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            .setAudioFormat(AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRate(SAMPLE_RATE).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
            .setTransferMode(AudioTrack.MODE_STATIC)
            .setBufferSizeInBytes(data.size)
            .build()
        track.write(data, 0, data.size)
        // Loops over all frames with a loop count of -1, so the tone repeats until stop is called.
        track.setLoopPoints(0, frames, -1)
        return track
    }

    private fun releaseTracks() {
        // Releases the tracks of both band modes, whichever built them, and nulls the fields so
        // that the listeners' null checks see them gone.
        listOf(trackBand1, trackBand2, trackBand3, trackBand4, trackBand5, trackBand6, trackBand7, trackBand8, trackBand9,
            trackBanda, trackBandb, trackBandc, trackBandd, trackBande).forEach { it?.release() }
        trackBand1 = null; trackBand2 = null; trackBand3 = null; trackBand4 = null; trackBand5 = null
        trackBand6 = null; trackBand7 = null; trackBand8 = null; trackBand9 = null
        trackBanda = null; trackBandb = null; trackBandc = null; trackBandd = null; trackBande = null
    }

    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The action bar's up button goes through onBackPressed, so it stores and saves the
            // same way as back.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Saves the shown levels into the selected profile, leaves it active and returns to the main screen. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val name = selectedName()
        // Standard is never overwritten, but it still becomes the active profile below.
        if (name != "Standard") storeBars(name, name)
        if (StaticDynamicProcessing.band5) StaticProfile.setProfileActice(name) else Static10BandProfile.setProfileActice(name)
        saveProfiles()
        // onDestroy calls releaseTracks again, and by then it finds only null fields.
        releaseTracks()
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also releases the tracks on exits that skip onBackPressed.
        releaseTracks()
    }

    // Asks for confirmation, then deletes the profile named by forDialogSpinnerString, makes
    // "Standard" the active profile and saves the profile list of the band mode.
    class DeleteDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.myDialog)
                .setMessage(R.string.ReallyDeleteProfile)
                .setPositiveButton(R.string.Yes) { _, _ ->
                    val tool = XmlTool()
                    // The band mode is read when Yes is pressed, and it picks the store and XML
                    // file that are changed.
                    if (StaticDynamicProcessing.band5) {
                        StaticProfile.deleteProfile(forDialogSpinnerString)
                        StaticProfile.setProfileActice("Standard")
                        tool.saveProfilesToXml(StaticProfile.arrayListProfile, forDialogFragContext!!)
                    } else {
                        Static10BandProfile.deleteProfile(forDialogSpinnerString)
                        Static10BandProfile.setProfileActice("Standard")
                        tool.saveEightBandProfilesToXml(Static10BandProfile.arrayListProfile, forDialogFragContext!!)
                    }
                    // The name is cleared first and the flag is set last, so the thread polling
                    // the flag sees a finished deletion.
                    forDialogSpinnerString = ""
                    forDialogFragIsDeleted = true
                }
                .setNegativeButton(R.string.No) { _, _ ->
                    forDialogFragIsDeleted = true
                }
            return dialogBuilder.create()
        }

        override fun onStart() {
            super.onStart()
            // Styled in onStart, because getButton returns the buttons only after the dialog has
            // been shown. Both buttons get the same width, and the window behind is dimmed at 0.7.
            val buttonWidth = resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth)
            val dialog = getDialog() as AlertDialog
            dialog.window!!.attributes.dimAmount = 0.7f
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).width = buttonWidth
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).width = buttonWidth
        }
    }
}
