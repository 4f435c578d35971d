package com.dorbevex.profileequalizer

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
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
        val dialogs = listOf<Pair<DialogFragment, Int>>(
            InfoNoiseReductionMainActivity() to R.string.InfoNoiseReduction,
            InfoPresetMainActivity() to R.string.InfoDialogPresetMain,
            InfoProfileMainActivity() to R.string.InfoProfileMain,
            InfoProfileActivityDialog() to R.string.InfoDialogProfileAvtivity,
            PresetProVersionDialog() to R.string.InfoMorePresets,
            ProfileProVersionDialog() to R.string.InfoMoreProfiles,
            UpdateBugDialog() to R.string.bugMessage)
        for ((fragment, text) in dialogs) {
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
