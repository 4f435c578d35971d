package com.dorbevex.profileequalizer

import android.annotation.SuppressLint
import android.media.audiofx.Equalizer
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import base.BaseActivity
import com.dorbevex.profileequalizer.Static.Static10CustomPresets
import com.dorbevex.profileequalizer.Static.Static10StandardPresets
import com.dorbevex.profileequalizer.Static.StaticCustomEqualizerPresets
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import com.dorbevex.profileequalizer.Static.StaticProfile
import com.dorbevex.profileequalizer.Static.StaticStandardEqualizerPresets
import java.text.DecimalFormat
import util.LevelMath

/**
 * Screen with two sets of sliders: ten numbered bars and five bars named by frequency. setSeekBars
 * fills only the set that StaticDynamicProcessing.band5 selects.
 */
class CustomEqualizerActivity : BaseActivity() {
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
    private var seekBar60: SeekBar? = null
    private var seekBar910: SeekBar? = null
    private var seekBar230: SeekBar? = null
    private var seekBar3600: SeekBar? = null
    private var seekBar14000: SeekBar? = null
    /**
     * Scale between stored levels and slider progress. Stored levels are in tenths of a dB, and
     * progress is that value divided by this factor. At 2.0, a level of 35 becomes round(17.5) =
     * 18, which displays as 18 / 10 * 2 = 3.6 dB, so odd levels lose precision.
     */
    private var stepSizeAdjustment: Float = 1.0f
    private var presetIndex: Short = 0
    /**
     * Prints at most one decimal and drops a trailing zero: 3.0 shows as "3" and -2.5 as "-2.5".
     */
    private val df: DecimalFormat = DecimalFormat("#.#")

    @SuppressLint("SuspiciousIndentation")
    private fun setSeekBars() {
        if (!StaticDynamicProcessing.band5) {
            val active10Preset = Static10StandardPresets.active10Preset
            val active10CustomPreset = Static10CustomPresets.active10Preset
            if (active10Preset != null) {
                // Preset bands are in tenths of a dB, so 35 means 3.5 dB at a factor of 1.0.
                seekBar1!!.progress = Math.round(active10Preset.band1 / stepSizeAdjustment)
                seekBar2!!.progress = Math.round(active10Preset.band2 / stepSizeAdjustment)
                seekBar3!!.progress = Math.round(active10Preset.band3 / stepSizeAdjustment)
                seekBar4!!.progress = Math.round(active10Preset.band4 / stepSizeAdjustment)
                seekBar5!!.progress = Math.round(active10Preset.band5 / stepSizeAdjustment)
                seekBar6!!.progress = Math.round(active10Preset.band6 / stepSizeAdjustment)
                seekBar7!!.progress = Math.round(active10Preset.band7 / stepSizeAdjustment)
                seekBar8!!.progress = Math.round(active10Preset.band8 / stepSizeAdjustment)
                seekBar9!!.progress = Math.round(active10Preset.band9 / stepSizeAdjustment)
                seekBar10!!.progress = Math.round(active10Preset.band10 / stepSizeAdjustment)
                // The label is computed from the progress read back, not from the preset. It
                // therefore matches the rounded value and any clamping the SeekBar applies to its
                // range.
                textViewLevel1.text = df.format(seekBar1!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel2.text = df.format(seekBar2!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel3.text = df.format(seekBar3!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel4.text = df.format(seekBar4!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel5.text = df.format(seekBar5!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel6.text = df.format(seekBar6!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel7.text = df.format(seekBar7!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel8.text = df.format(seekBar8!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel9.text = df.format(seekBar9!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel10.text = df.format(seekBar10!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
            } else if (active10CustomPreset != null) {
                seekBar1!!.progress = Math.round(active10CustomPreset.band1 / stepSizeAdjustment)
                seekBar2!!.progress = Math.round(active10CustomPreset.band2 / stepSizeAdjustment)
                seekBar3!!.progress = Math.round(active10CustomPreset.band3 / stepSizeAdjustment)
                seekBar4!!.progress = Math.round(active10CustomPreset.band4 / stepSizeAdjustment)
                seekBar5!!.progress = Math.round(active10CustomPreset.band5 / stepSizeAdjustment)
                seekBar6!!.progress = Math.round(active10CustomPreset.band6 / stepSizeAdjustment)
                seekBar7!!.progress = Math.round(active10CustomPreset.band7 / stepSizeAdjustment)
                seekBar8!!.progress = Math.round(active10CustomPreset.band8 / stepSizeAdjustment)
                seekBar9!!.progress = Math.round(active10CustomPreset.band9 / stepSizeAdjustment)
                seekBar10!!.progress = Math.round(active10CustomPreset.band10 / stepSizeAdjustment)
                textViewLevel1.text = df.format(seekBar1!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel2.text = df.format(seekBar2!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel3.text = df.format(seekBar3!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel4.text = df.format(seekBar4!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel5.text = df.format(seekBar5!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel6.text = df.format(seekBar6!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel7.text = df.format(seekBar7!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel8.text = df.format(seekBar8!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel9.text = df.format(seekBar9!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevel10.text = df.format(seekBar10!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
            }
        } else {
            val activeEqualizerPreset = StaticStandardEqualizerPresets.activeEqualizerPreset
            val activeCustomEqualizerPreset = StaticCustomEqualizerPresets.activeCustomEqualizerPreset
            // This runs on every five-band refresh, before any levels are read, even when no
            // preset is active.
            StaticDynamicProcessing.activateEqualizerWithPreset()
            if (activeEqualizerPreset != null) {
                try {
                    // Temporary equalizer used only to read the levels of the standard preset
                    val equalizer = Equalizer(0, 1)
                    equalizer.usePreset(activeEqualizerPreset.number.toShort())
                    // getBandLevel returns millibels. Integer division by 100 gives whole dB and
                    // truncates toward zero, so 250 becomes 2 and -250 becomes -2.
                    val bandLevelA = equalizer.getBandLevel(0).toInt() / 100
                    val bandLevelaA = LevelMath.roundLevel(bandLevelA)
                    val bandLevelB = equalizer.getBandLevel(1).toInt() / 100
                    val bandLevelaB = LevelMath.roundLevel(bandLevelB)
                    val bandLevelC = equalizer.getBandLevel(2).toInt() / 100
                    val bandLevelaC = LevelMath.roundLevel(bandLevelC)
                    val bandLevelD = equalizer.getBandLevel(3).toInt() / 100
                    val bandLevelaD = LevelMath.roundLevel(bandLevelD)
                    val bandLevelE = equalizer.getBandLevel(4).toInt() / 100
                    val bandLevelaE = LevelMath.roundLevel(bandLevelE)
                    // Multiplying by 10 returns to the tenths-of-a-dB scale used by custom
                    // presets: 3 dB gives progress 30 at a factor of 1.0.
                    seekBar60!!.progress = Math.round(bandLevelaA * 10 / stepSizeAdjustment)
                    seekBar230!!.progress = Math.round(bandLevelaB * 10 / stepSizeAdjustment)
                    seekBar910!!.progress = Math.round(bandLevelaC * 10 / stepSizeAdjustment)
                    seekBar3600!!.progress = Math.round(bandLevelaD * 10 / stepSizeAdjustment)
                    seekBar14000!!.progress = Math.round(bandLevelaE * 10 / stepSizeAdjustment)
                    textViewLevelBand60.text = df.format(seekBar60!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                    textViewLevelBand230.text = df.format(seekBar230!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                    textViewLevelBand910.text = df.format(seekBar910!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                    textViewLevelBand3600.text = df.format(seekBar3600!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                    textViewLevelBand14000.text = df.format(seekBar14000!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                    equalizer.release()
                } catch (e: RuntimeException) {
                    // Catches any RuntimeException raised while creating or querying the temporary
                    // equalizer. A failure before the first seek bar is set leaves all five
                    // sliders and labels unchanged, and only the toast is shown.
                    Toast.makeText(
                        StaticProfile.mainContext, R.string.deactivateEqualizerToUseEqualizer,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else if (activeCustomEqualizerPreset != null) {
                // Custom five-band levels are already stored in tenths of a dB, so unlike the
                // standard-preset path there is no millibel conversion and no multiplication by
                // 10.
                seekBar60!!.progress = Math.round(activeCustomEqualizerPreset.levelA / stepSizeAdjustment)
                seekBar230!!.progress = Math.round(activeCustomEqualizerPreset.levelB / stepSizeAdjustment)
                seekBar910!!.progress = Math.round(activeCustomEqualizerPreset.levelC / stepSizeAdjustment)
                seekBar3600!!.progress = Math.round(activeCustomEqualizerPreset.levelD / stepSizeAdjustment)
                seekBar14000!!.progress = Math.round(activeCustomEqualizerPreset.levelE / stepSizeAdjustment)
                textViewLevelBand60.text = df.format(seekBar60!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevelBand230.text = df.format(seekBar230!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevelBand910.text = df.format(seekBar910!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevelBand3600.text = df.format(seekBar3600!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
                textViewLevelBand14000.text = df.format(seekBar14000!!.progress.toFloat() / 10f * stepSizeAdjustment) + " dB"
            }
        }
    }

}
