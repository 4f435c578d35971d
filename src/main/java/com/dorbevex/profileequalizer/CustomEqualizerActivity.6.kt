package com.dorbevex.profileequalizer

import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing

@Suppress("PrivatePropertyName")
class CustomEqualizerActivity : i.c() {

    companion object

    /**
     * Each bar stays null until it is assigned, and every read below depends on that assignment.
     */
    private var seekBar1: SeekBar? = null

    // Raises the selected band by one step, in the 10-band or the 5-band layout
    private fun bandButtonClick(v: View) {
        // A value of 0 only shows the toast and does not return; no band check below matches 0, so
        // no bar changes.
        if (levelHelper == 0) {
            Toast.makeText(this, "please select band", Toast.LENGTH_SHORT).show()
        }

        // The band5 flag picks the layout. Values 1 to 10 of levelHelper select the ten numbered
        // bars, and 60, 230, 910, 3600 and 14000 select the five bars named by those numbers.
        if (!StaticDynamicProcessing.band5) {

            if (levelHelper == 1) {
                // Every bar is read with !!, so the bar that levelHelper selects must be assigned
                // before any button press, or this throws a NullPointerException.
                val progress = seekBar1!!.progress
                // A bar is raised only while it is below its max, and at the max the
                // programmaticallyChange call is skipped too. For example, with max 10 a progress
                // of 9 becomes 10, and a further press leaves it at 10.
                if (progress < seekBar1!!.max) {

                    // Progress is set in code, not by a drag, so the one-step change is passed on
                    // explicitly through the call below.
                    seekBar1!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(1)
                }
            }
            if (levelHelper == 2) {
                val progress = seekBar2!!.progress
                if (progress < seekBar2!!.max) {

                    seekBar2!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(2)
                }
            }
            if (levelHelper == 3) {
                val progress = seekBar3!!.progress
                if (progress < seekBar3!!.max) {

                    seekBar3!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(3)
                }
            }
            if (levelHelper == 4) {
                val progress = seekBar4!!.progress
                if (progress < seekBar4!!.max) {

                    seekBar4!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(4)
                }
            }
            if (levelHelper == 5) {
                val progress = seekBar5!!.progress
                if (progress < seekBar5!!.max) {

                    seekBar5!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(5)
                }
            }
            if (levelHelper == 6) {
                val progress = seekBar6!!.progress
                if (progress < seekBar6!!.max) {

                    seekBar6!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(6)
                }
            }
            if (levelHelper == 7) {
                val progress = seekBar7!!.progress
                if (progress < seekBar7!!.max) {

                    seekBar7!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(7)
                }
            }
            if (levelHelper == 8) {
                val progress = seekBar8!!.progress
                if (progress < seekBar8!!.max) {

                    seekBar8!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(8)
                }
            }
            if (levelHelper == 9) {
                val progress = seekBar9!!.progress
                if (progress < seekBar9!!.max) {

                    seekBar9!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(9)
                }
            }
            if (levelHelper == 10) {
                val progress = seekBar10!!.progress
                if (progress < seekBar10!!.max) {

                    seekBar10!!.progress = progress + 1

                    // seekbar10
                    programmaticallyChangeSeekbar10Progress(10)
                }
            } else {

                // seekbar5
                if (levelHelper == 60) {
                    val progress = seekBar60!!.progress
                    if (progress < seekBar60!!.max) {

                        seekBar60!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(60)
                    }
                }
                if (levelHelper == 230) {
                    val progress = seekBar230!!.progress
                    if (progress < seekBar230!!.max) {

                        seekBar230!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(230)
                    }
                }
                if (levelHelper == 910) {
                    val progress = seekBar910!!.progress
                    if (progress < seekBar910!!.max) {

                        seekBar910!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(910)
                    }
                }
                if (levelHelper == 3600) {
                    val progress = seekBar3600!!.progress
                    if (progress < seekBar3600!!.max) {

                        seekBar3600!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(3600)
                    }
                }
                if (levelHelper == 14000) {
                    val progress = seekBar14000!!.progress
                    if (progress < seekBar14000!!.max) {

                        seekBar14000!!.progress = progress + 1

                        // seekbar5
                        programmaticallyChangeSeekbar5Progress(14000)
                    }
                }
            }
        } else {

            // In the 5-band layout only the five numbered codes are checked, so a levelHelper of 1
            // to 10 changes nothing here.
            if (levelHelper == 60) {
                val progress = seekBar60!!.progress
                if (progress < seekBar60!!.max) {

                    seekBar60!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(60)
                }
            }
            if (levelHelper == 230) {
                val progress = seekBar230!!.progress
                if (progress < seekBar230!!.max) {

                    seekBar230!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(230)
                }
            }
            if (levelHelper == 910) {
                val progress = seekBar910!!.progress
                if (progress < seekBar910!!.max) {

                    seekBar910!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(910)
                }
            }
            if (levelHelper == 3600) {
                val progress = seekBar3600!!.progress
                if (progress < seekBar3600!!.max) {

                    seekBar3600!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(3600)
                }
            }
            if (levelHelper == 14000) {
                val progress = seekBar14000!!.progress
                if (progress < seekBar14000!!.max) {

                    seekBar14000!!.progress = progress + 1

                    // seekbar5
                    programmaticallyChangeSeekbar5Progress(14000)
                }
            }
        }
    }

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
     * These five fields carry the same numbers that levelHelper uses as band codes in the 5-band
     * layout, so a new band needs a matching field and check.
     */
    private var seekBar60: SeekBar? = null
    private var seekBar230: SeekBar? = null
    private var seekBar910: SeekBar? = null
    private var seekBar3600: SeekBar? = null
    private var seekBar14000: SeekBar? = null
}
