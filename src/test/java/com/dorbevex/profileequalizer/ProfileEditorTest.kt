/*
 * Robolectric tests for ProfileActivity, the profile editor, each run once in 5-band and once in
 * 10-band mode through inBothModes. inBothModes empties the profile statics, reloads them from
 * XML, opens a fresh activity, runs the job and then finishes the activity. Tests move the bars
 * with key presses or progress, click the binding's buttons, and check tone playback, the
 * spinner's names and toasts. Saved values are checked with storedFirstLevel, which reloads the
 * lists from XML so the value read is what was stored.
 */
package com.dorbevex.profileequalizer

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.content.DialogInterface
import android.media.AudioTrack
import android.os.Looper.getMainLooper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.dorbevex.profileequalizer.Static.Static10BandProfile
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticForProfilePreset
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.dialogs.ProfileProVersionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class ProfileEditorTest {

    /** Runs the job in each band mode, on an editor opened over the statics XmlTool loads. */
    private fun inBothModes(job: (ProfileActivity, Boolean) -> Unit) {
        // The 5-band pass runs first and the 10-band pass second, each with its own activity.
        for (band5 in listOf(true, false)) {
            StaticDynamicProcessing.band5 = band5
            // Emptying the lists before loading keeps profiles made in the earlier pass out of the
            // next one.
            StaticProfile.arrayListProfile = ArrayList()
            Static10BandProfile.arrayListProfile = ArrayList()
            StaticForProfilePreset.forProfilePresets = ArrayList()
            XmlTool().loadAllXmlToStatic(RuntimeEnvironment.getApplication())
            val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
            job(activity, band5)
            // Finishing and idling close the activity before the next pass.
            activity.finish()
            shadowOf(getMainLooper()).idle()
        }
    }

    private fun firstBar(a: ProfileActivity, band5: Boolean) =
        if (band5) a.binding.seekBarBand60Profile else a.binding.seekBarBand1Profile

    /**
     * Reads the labels from the spinner's adapter in list order, Standard first.
     */
    private fun names(a: ProfileActivity) =
        (0 until a.binding.spinnerPresetName.adapter.count).map { a.binding.spinnerPresetName.adapter.getItem(it).toString() }

    private fun newProfile(a: ProfileActivity, name: String) {
        a.binding.editTextSelectedPreset.setText(name)
        a.binding.buttonProfileNew.performClick()
        shadowOf(getMainLooper()).idle()
    }

    /**
     * Replaces the in-memory lists with those read back from XML, then returns the first band. In
     * 5-band mode this is the int profileSeekBarA as a float, and in 10-band mode it is band1.
     */
    private fun storedFirstLevel(band5: Boolean, name: String): Float {
        StaticProfile.arrayListProfile = ArrayList()
        Static10BandProfile.arrayListProfile = ArrayList()
        XmlTool().loadAllXmlToStatic(RuntimeEnvironment.getApplication())
        return if (band5) StaticProfile.getProfileByName(name)!!.profileSeekBarA.toFloat()
            else Static10BandProfile.getProfileByName(name)!!.band1!!
    }

    @Test
    fun draggingABandPlaysItsToneAtTheBarsLevelUntilStop() = inBothModes { a, band5 ->
        val bar = firstBar(a, band5)
        // A D-pad key moves the bar the way a user drag does and reaches its change listener, so
        // the tone starts.
        val drag = { key: Int -> bar.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key)); shadowOf(getMainLooper()).idle() }
        drag(KeyEvent.KEYCODE_DPAD_LEFT)
        drag(KeyEvent.KEYCODE_DPAD_LEFT)
        val track = (if (band5) ProfileActivity.trackBanda else ProfileActivity.trackBand1)!!
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.playState)
        // The track's left volume is read from a private field by reflection; a step right must
        // make it larger, so the volume follows the bar's level.
        val quieter = ReflectionHelpers.getField<Float>(track, "mLeftVolume")
        drag(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(ReflectionHelpers.getField<Float>(track, "mLeftVolume") > quieter)
        val text = if (band5) a.binding.textViewBand60Profile else a.binding.textViewBand1Profile
        // The label shows progress divided by 4 with ".0" removed: progress 6 reads "1.5",
        // progress 8 reads "2".
        assertEquals((bar.progress / 4f).toString().removeSuffix(".0"), text.text.toString())
        a.binding.buttonStopPlayingProfAct.performClick()
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.playState)
        // a stopped looping tone starts again on the next drag
        drag(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.playState)
    }

    @Test
    fun levelButtonsStepTheSelectedBandWhenFineAdjustmentIsOn() {
        // With fine adjustment off the level buttons are gone; the static is set back to false at
        // the end because later tests share it.
        StaticOptions.fineAdjustmentProf = false
        inBothModes { a, _ -> assertEquals(View.GONE, a.binding.buttonLevleUpLeftProfAct.visibility) }
        StaticOptions.fineAdjustmentProf = true
        inBothModes { a, band5 ->
            a.binding.buttonLevleDownLeftProfAct.performClick()
            assertEquals(a.getString(R.string.selectFrequenzyFirstMessage), ShadowToast.getTextOfLatestToast())
            val button = if (band5) a.binding.buttonBand60ProfAct else a.binding.buttonBand1ProfAct
            button.performClick()
            assertEquals("✔", button.text.toString())
            a.binding.buttonLevleDownRightProfAct.performClick()
            // From a bar at 0, one down press moves the selected band to -1 and starts its tone.
            assertEquals(-1, firstBar(a, band5).progress)
            assertEquals(AudioTrack.PLAYSTATE_PLAYING, (if (band5) ProfileActivity.trackBanda else ProfileActivity.trackBand1)!!.playState)
        }
        StaticOptions.fineAdjustmentProf = false
    }

    @Test
    fun newProfileIsListedAndSavedDuplicatesAndTheFifthInTheFreeVersionRefused() = inBothModes { a, band5 ->
        newProfile(a, "Home")
        assertEquals("Home", a.binding.spinnerPresetName.selectedItem)
        assertEquals(a.getString(R.string.ProfileSaved), ShadowToast.getTextOfLatestToast())
        assertEquals(0f, storedFirstLevel(band5, "Home"))
        newProfile(a, "Home")
        assertEquals(a.getString(R.string.ProfileExists), ShadowToast.getTextOfLatestToast())
        newProfile(a, "Two")
        newProfile(a, "Three")
        assertEquals(listOf("Standard", "Home", "Two", "Three"), names(a))
        newProfile(a, "Four")
        assertEquals(4, names(a).size)
        assertTrue((a.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment) is ProfileProVersionDialog)
    }

    @Test
    fun saveStoresTheBarsButNotIntoStandard() = inBothModes { a, band5 ->
        a.binding.buttonSaveCustomPreset.performClick()
        assertEquals(a.getString(R.string.StandardCantChanged), ShadowToast.getTextOfLatestToast())
        newProfile(a, "Home")
        firstBar(a, band5).progress = -40
        a.binding.editTextSelectedPreset.setText("Office")
        a.binding.buttonSaveCustomPreset.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("Standard", "Office"), names(a))
        assertEquals(-40f, storedFirstLevel(band5, "Office"))
    }

    @Test
    fun deleteAsksAndRemovesButNotStandard() = inBothModes { a, band5 ->
        a.binding.buttonDeletePreset.performClick()
        assertEquals(a.getString(R.string.StandardCantChanged), ShadowToast.getTextOfLatestToast())
        newProfile(a, "Home")
        a.binding.buttonDeletePreset.performClick()
        shadowOf(getMainLooper()).idle()
        val dialog = (a.supportFragmentManager.findFragmentByTag("deleteDialog") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        Thread.sleep(1200) // the wait thread polls every 500 ms, then refreshes the spinner
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("Standard"), names(a))
        StaticProfile.arrayListProfile = ArrayList()
        Static10BandProfile.arrayListProfile = ArrayList()
        XmlTool().loadAllXmlToStatic(a)
        // Reloading from XML shows that only one profile remains stored after the delete.
        assertEquals(1, if (band5) StaticProfile.arrayListProfile.size else Static10BandProfile.arrayListProfile.size)
    }

    @Test
    fun resetPutsTheDefaultsBack() = inBothModes { a, band5 ->
        val bar = firstBar(a, band5)
        bar.progress = -60
        a.binding.buttonResetPreset.performClick()
        // Reset brings the first bar back to levelA of StaticForProfilePreset's current preset.
        assertEquals(StaticForProfilePreset.getForProfilePeset().levelA, bar.progress)
    }

    @Test
    fun connectStoresTheBluetoothAudioDeviceAndDisconnectClearsIt() = inBothModes { a, band5 ->
        shadowOf(a.application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val headphones = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(headphones).setName("MyHeadphones")
        shadowOf(headphones).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass::class.java,
            ClassParameter.from(Int::class.javaPrimitiveType, BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES)))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(headphones))
        newProfile(a, "Home")
        a.binding.buttonConnectBTProfile.performClick()
        assertEquals("MyHeadphones", a.binding.textViewConnectedBtToDeviceProfile.text.toString())
        val stored = { if (band5) StaticProfile.getProfileByName("Home")!!.bluetoothDevice else Static10BandProfile.getProfileByName("Home")!!.bluetoothDevice }
        // Reloads from XML so the first stored() check reads the saved device name; the check
        // after disconnect reads the in-memory list.
        storedFirstLevel(band5, "Home")
        assertEquals("MyHeadphones", stored())
        a.binding.buttonDisconnectBTProfile.performClick()
        assertEquals("", stored())
    }

    @Test
    fun backSavesLeavesTheEditedProfileActiveAndReturnsOk() = inBothModes { a, band5 ->
        newProfile(a, "Home")
        // Selecting Standard and then Home again makes Home the spinner's current profile before
        // its bar is changed.
        a.binding.spinnerPresetName.setSelection(0)
        shadowOf(getMainLooper()).idle()
        a.binding.spinnerPresetName.setSelection(1)
        shadowOf(getMainLooper()).idle()
        firstBar(a, band5).progress = -20
        a.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
        assertEquals("Home", if (band5) StaticProfile.getActiveProfile()!!.name else Static10BandProfile.getActiveProfile()!!.name)
        assertTrue(if (band5) StaticProfile.getActiveProfile()!!.isActive else Static10BandProfile.getActiveProfile()!!.isActive)
        // After back, both tone tracks are null.
        assertEquals(null, ProfileActivity.trackBanda ?: ProfileActivity.trackBand1)
        // Back also saved the changed bar, so the reloaded "Home" has -20.
        assertEquals(-20f, storedFirstLevel(band5, "Home"))
    }
}
