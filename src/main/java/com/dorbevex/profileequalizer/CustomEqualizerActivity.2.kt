package com.dorbevex.profileequalizer

import android.widget.SeekBar
import android.widget.TextView
import java.text.DecimalFormat

class CustomEqualizerActivity : base.BaseActivity() {
    // Views and variables
    private var seekBar1: SeekBar? = null
    private var seekBar2: SeekBar? = null
    private var seekBar3: SeekBar? = null
    private var seekBar4: SeekBar? = null
    private var seekBar5: SeekBar? = null
    private var seekBar6: SeekBar? = null
    private var seekBar7: SeekBar? = null
    private var seekBar8: SeekBar? = null
    private var seekBar9: SeekBar? = null
    private var seekBar10: SeekBar? = null
    /**
     * At most one fractional digit with no trailing zero, so a zero level prints as "0".
     */
    private val df = DecimalFormat("#.#") // number format

    private var seekBar60: SeekBar? = null
    private var seekBar230: SeekBar? = null
    private var seekBar910: SeekBar? = null
    private var seekBar3600: SeekBar? = null
    private var seekBar14000: SeekBar? = null

    /**
     * Reading any of these labels before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textViewLevel1: TextView
    lateinit var textViewLevel2: TextView
    lateinit var textViewLevel3: TextView
    lateinit var textViewLevel4: TextView
    lateinit var textViewLevel5: TextView
    lateinit var textViewLevel6: TextView
    lateinit var textViewLevel7: TextView
    lateinit var textViewLevel8: TextView
    lateinit var textViewLevel9: TextView
    lateinit var textViewLevel10: TextView

    lateinit var textViewLevelBand60: TextView
    lateinit var textViewLevelBand230: TextView
    lateinit var textViewLevelBand910: TextView
    lateinit var textViewLevelBand3600: TextView
    lateinit var textViewLevelBand14000: TextView

    // step size factor applied to the displayed levels
    private var stepSizeAdjustment = 1.0f

    /**
     * Selects one of the ten bands by its 1-based index, and any other value changes nothing. Each
     * label is written after seekBar10SetterHelper, so it reads the progress that call leaves
     * behind. The !! throws if that seek bar was never assigned.
     */
    private fun programmaticallyChangeSeekbar10Progress(whichToIncrease:Int) {
        if (whichToIncrease == 1) {
            // The single true flag sits at the same position as whichToIncrease and marks the band
            // the helpers act on.
            selectLevelHelper10Band(true, false, false, false, false, false, false, false, false,
                false)
            seekBar10SetterHelper()
            // Progress counts tenths of a dB, scaled by stepSizeAdjustment. Progress 35 at factor
            // 1.0 shows "3.5 dB". At factor 2.0 it shows "7 dB", because "#.#" drops the trailing
            // zero.
            textViewLevel1.text = "${df.format((seekBar1!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 2) {
            selectLevelHelper10Band(false, true, false, false, false, false, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel2.text = "${df.format((seekBar2!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 3) {
            selectLevelHelper10Band(false, false, true, false, false, false, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel3.text = "${df.format((seekBar3!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 4) {
            selectLevelHelper10Band(false, false, false, true, false, false, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel4.text = "${df.format((seekBar4!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 5) {
            selectLevelHelper10Band(false, false, false, false, true, false, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel5.text = "${df.format((seekBar5!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 6) {
            selectLevelHelper10Band(false, false, false, false, false, true, false, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel6.text = "${df.format((seekBar6!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 7) {
            selectLevelHelper10Band(false, false, false, false, false, false, true, false, false,
                false)
            seekBar10SetterHelper()
            textViewLevel7.text = "${df.format((seekBar7!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 8) {
            selectLevelHelper10Band(false, false, false, false, false, false, false, true, false,
                false)
            seekBar10SetterHelper()
            textViewLevel8.text = "${df.format((seekBar8!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 9) {
            selectLevelHelper10Band(false, false, false, false, false, false, false, false, true,
                false)
            seekBar10SetterHelper()
            textViewLevel9.text = "${df.format((seekBar9!!.progress / 10f) * stepSizeAdjustment)} dB"
        }

        if (whichToIncrease == 10) {
            selectLevelHelper10Band(false, false, false, false, false, false, false, false, false,
                true)
            seekBar10SetterHelper()
            textViewLevel10.text = "${df.format((seekBar10!!.progress / 10f) * stepSizeAdjustment)} dB"
        }
    }

    /**
     * Keyed by the band's frequency value rather than an index. Only 60, 230, 910, 3600 and 14000
     * match, and any other value is ignored. Steps run in the same order as the ten-band path:
     * select, apply, then relabel.
     */
    private fun programmaticallyChangeSeekbar5Progress(band: Int) {
        if (band == 60) {
            selectLevelHelper5Band(true, false, false, false, false)
            seekBar5SetterHelper()
            // Uses the same tenths-of-a-dB scaling and format as the ten-band labels.
            textViewLevelBand60.text = "${df.format((seekBar60!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }

        if (band == 230) {
            selectLevelHelper5Band(false, true, false, false, false)
            seekBar5SetterHelper()
            textViewLevelBand230.text = "${df.format((seekBar230!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }

        if (band == 910) {
            selectLevelHelper5Band(false, false, true, false, false)
            seekBar5SetterHelper()
            textViewLevelBand910.text = "${df.format((seekBar910!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }

        if (band == 3600) {
            selectLevelHelper5Band(false, false, false, true, false)
            seekBar5SetterHelper()
            textViewLevelBand3600.text = "${df.format((seekBar3600!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }

        if (band == 14000) {
            selectLevelHelper5Band(false, false, false, false, true)
            seekBar5SetterHelper()
            textViewLevelBand14000.text = "${df.format((seekBar14000!!.progress / 10f) *
                    stepSizeAdjustment)} dB"
        }
    }

}
