package com.dorbevex.profileequalizer

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.dialogs.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper.getMainLooper

@RunWith(RobolectricTestRunner::class)
class OptionsTest {

    @Test
    fun eachDialogShowsItsTextAndClosesOnOk() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // InfoPresetActivityDialog reads band5 when it is built: once per band mode
        val dialogs = listOf<Pair<DialogFragment, Int>>(
            InfoPresetActivityDialog() to R.string.Info5BandEqAct,
            InfoPresetActivityDialog() to R.string.Info10BandEqProfAct,
            InfoNoiseReductionMainActivity() to R.string.InfoNoiseReduction,
            InfoPresetMainActivity() to R.string.InfoDialogPresetMain,
            InfoProfileMainActivity() to R.string.InfoProfileMain,
            InfoProfileActivityDialog() to R.string.InfoDialogProfileAvtivity,
            PresetProVersionDialog() to R.string.InfoMorePresets,
            ProfileProVersionDialog() to R.string.InfoMoreProfiles,
            UpdateBugDialog() to R.string.bugMessage)
        for ((fragment, text) in dialogs) {
            StaticDynamicProcessing.band5 = text != R.string.Info10BandEqProfAct
            fragment.show(activity.supportFragmentManager, "d")
            shadowOf(getMainLooper()).idle()
            val dialog = fragment.dialog as AlertDialog
            assertEquals(activity.getString(text), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            assertEquals(activity.resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth), dialog.getButton(DialogInterface.BUTTON_POSITIVE).width)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(getMainLooper()).idle()
            assertFalse(dialog.isShowing)
        }
    }
}
