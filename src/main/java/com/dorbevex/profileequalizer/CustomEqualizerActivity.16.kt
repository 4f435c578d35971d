package com.dorbevex.profileequalizer

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import base.BaseActivity
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import com.dorbevex.profileequalizer.dialogs.PresetProVersionDialog
import java.text.NumberFormat

class CustomEqualizerActivity : BaseActivity() {
    lateinit var textViewLevel1:TextView;lateinit var textViewLevel2:TextView; lateinit var textViewLevel3:TextView; lateinit var textViewLevel4:TextView
    lateinit var textViewLevel5:TextView; lateinit var textViewLevel6:TextView; lateinit var textViewLevel7:TextView; lateinit var textViewLevel8:TextView
    lateinit var textViewLevel9:TextView; lateinit var textViewLevel10:TextView;lateinit var textViewLevelBand60:TextView; lateinit var textViewLevelBand230:TextView; lateinit var textViewLevelBand910:TextView; lateinit var textViewLevelBand3600:TextView
    lateinit var textViewLevelBand14000:TextView
    var seekBar1: SeekBar? = null; var seekBar2: SeekBar? = null; var seekBar3: SeekBar? = null; var seekBar4: SeekBar? = null; var seekBar5: SeekBar? = null
    var seekBar6: SeekBar? = null; var seekBar7: SeekBar? = null; var seekBar8: SeekBar? = null; var seekBar9: SeekBar? = null;var seekBar10: SeekBar? = null
    var seekBar60: SeekBar? = null
    var seekBar230: SeekBar? = null
    var seekBar910: SeekBar? = null
    var seekBar3600: SeekBar? = null
    var seekBar14000: SeekBar? = null
    var spinnerPresets: AppCompatSpinner? = null
    var imgArrowRight: ImageView? = null
    var imgArrowLeft: ImageView? = null
    var scrollView2: HorizontalScrollView? = null
    var editTextSelectedPreset: EditText? =null
    var proVersionDialog: PresetProVersionDialog?=null

    var isLevel1Selected:Boolean=false
    var isLevel2Selected:Boolean=false
    var isLevel3Selected:Boolean=false
    var isLevel4Selected:Boolean=false
    var isLevel5Selected:Boolean=false
    var isLevel6Selected:Boolean=false
    var isLevel7Selected:Boolean=false
    var isLevel8Selected:Boolean=false
    var isLevel9Selected:Boolean=false
    var isLevel10Selected:Boolean=false
    var isLEvel60Selected:Boolean=false
    var isLEvel230Selected:Boolean=false
    var isLEvel910Selected:Boolean=false
    var isLEvel3600Selected:Boolean=false
    var isLEvel14000Selected:Boolean=false
    lateinit var nf: NumberFormat
    var stepSizeAdjustment: Float=1.0f
    private var presetIndex: Short = 0
    companion object {
        /**
         * Shared with DeleteDialog because the fragment has no constructor arguments; it must be
         * set before the dialog's Yes button runs, or the !! calls there throw.
         */
        private var forDialogFragContext:Context?=null
        /**
         * Name of the preset DeleteDialog removes; cleared to "" after a delete.
         */
        private  var forDialogSpinnerString:String=""
        /**
         * Volatile so a write made from a dialog callback is seen by readers on other threads.
         */
        @Volatile
        private var wasDeleted: Boolean = false
        @Volatile
        var forDialogIsPresetDeleted: Boolean = false


    }

    // Asks for confirmation, then deletes the preset named by forDialogSpinnerString,
    // makes "Flat" the active standard preset and saves both preset lists.
    class DeleteDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.myDialog)
                .f(R.string.ReallyDeletePreset)
                .j(R.string.Yes) { di, i ->
                    if (!StaticDynamicProcessing.band5) {
                        // The band5 flag picks which pair of preset lists is edited and saved; the
                        // two branches never touch each other's lists.
                        Static10CustomPresets.deletCustomEqualizerPesetByName(forDialogSpinnerString)

                        // Runs after the delete so the active standard preset is "Flat" and not
                        // the one just removed.
                        Static10StandardPresets.setStandardEqualizerPresetActive("Flat")
                        val tool = XmlTool()
                        // Both lists are written, since the delete changed the custom list and the
                        // activation changed the standard list; a null standard list or unset
                        // context throws here.
                        tool.save10StandardEqualizerPresetsToXml(Static10StandardPresets.standard10PresetArrayList!!, forDialogFragContext!!)
                        tool.save10BandCustomEqualizerPresetsToXml(Static10CustomPresets.custom10PresetArrayList, forDialogFragContext!!)

                        // Set only after both saves return, so a failed save leaves the flags
                        // unchanged.
                        wasDeleted=true
                        forDialogIsPresetDeleted=true
                        forDialogSpinnerString=""


                    } else {
                        StaticCustomEqualizerPresets.deletCustomEqualizerPesetByName(forDialogSpinnerString)
                        StaticStandardEqualizerPresets.setEqualizerPresetActive("Flat")
                        val tool = XmlTool()
                        tool.saveEqualizerPresetsToXml(StaticStandardEqualizerPresets.equalizerPresetArrayList, forDialogFragContext!!)
                        tool.saveCustomcontEqualizerPresetsToXml(StaticCustomEqualizerPresets.customEqualizerPresets, forDialogFragContext!!)
                        wasDeleted=true
                        forDialogIsPresetDeleted=true
                        forDialogSpinnerString=""
                    }
                }
                .h(R.string.No) { dialog, which ->
                    forDialogIsPresetDeleted = true
                }
            val dialog: AlertDialog =dialogBuilder.create()


            return dialog
        }
        /**
         * Button sizing happens here rather than in onCreateDialog because an AlertDialog's
         * buttons exist only once the dialog has been shown.
         */
        override fun onStart() {
            super.onStart()
            val buttonWidth=  resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth)
            val dialog = getDialog() as AlertDialog
            // Dims the screen behind the dialog to 70%; the flag below is what makes dimAmount
            // take effect.
            dialog.window!!.attributes.dimAmount =0.7f
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val positiveButton = dialog.getButton(
                DialogInterface.BUTTON_POSITIVE
            )
            positiveButton.width=buttonWidth
            val negativeButton = dialog.getButton(
                DialogInterface.BUTTON_NEGATIVE
            )
            negativeButton.width=buttonWidth
        }
    }
}
