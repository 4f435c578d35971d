package com.dorbevex.profileequalizer

import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing
import ui.BaseActivity

// Click handlers that step the selected band's seekbar down by one, choosing between the
// 1-10 band seekbars and the 60-14000 band seekbars depending on the band mode.
class CustomEqualizerActivity : BaseActivity() {

    private var seekBar230: SeekBar? = null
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
    private var seekBar3600: SeekBar? = null
    private var seekBar14000: SeekBar? = null

    companion object {
        /**
         * Steps the selected band's seekbar down by one. levelHelper picks the band: 1 to 10 when
         * band5 is false, or one of 60, 230, 910, 3600 and 14000 when it is true. Any other value,
         * including a value from the other mode, matches no branch, so the click changes nothing.
         */
        private fun onDecreaseClick21(activity: CustomEqualizerActivity, view: View) {

            // Zero means no band is selected. There is no return after the toast, but 0 matches no
            // branch below, so nothing else happens.
            if (activity.levelHelper == 0) Toast.makeText(activity, "please select band", Toast.LENGTH_SHORT).show()

            // The band5 flag is read on every click. If the mode flips while a band is selected,
            // levelHelper keeps the other mode's key and later clicks do nothing until a band is
            // picked again.
            if (!StaticDynamicProcessing.band5) {


                // The progress > min check keeps the bar from going below its minimum. It also
                // means the sync call runs only when progress really moved. For example, with min
                // 0 and progress 1, one click gives 0 and the next click does nothing. SeekBar.min
                // is available from API level 26. Each `!!` throws if that bar has not been
                // assigned.
                if (activity.levelHelper == 1) if (activity.seekBar1!!.progress > activity.seekBar1!!.min) {
                    activity.seekBar1!!.progress = activity.seekBar1!!.progress - 1
                    // This runs after the new progress is set and receives the same key that
                    // levelHelper was matched against. Every branch in this block passes its band
                    // number to the ten-band variant.
                    activity.programmaticallyChangeSeekbar10Progress(1)
                }
                if (activity.levelHelper == 2) if (activity.seekBar2!!.progress > activity.seekBar2!!.min) {
                    activity.seekBar2!!.progress = activity.seekBar2!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(2)
                }
                if (activity.levelHelper == 3) if (activity.seekBar3!!.progress > activity.seekBar3!!.min) {
                    activity.seekBar3!!.progress = activity.seekBar3!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(3)
                }
                if (activity.levelHelper == 4) if (activity.seekBar4!!.progress > activity.seekBar4!!.min) {
                    activity.seekBar4!!.progress = activity.seekBar4!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(4)
                }
                if (activity.levelHelper == 5) if (activity.seekBar5!!.progress > activity.seekBar5!!.min) {
                    activity.seekBar5!!.progress = activity.seekBar5!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(5)
                }
                if (activity.levelHelper == 6) if (activity.seekBar6!!.progress > activity.seekBar6!!.min) {
                    activity.seekBar6!!.progress = activity.seekBar6!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(6)
                }
                if (activity.levelHelper == 7) if (activity.seekBar7!!.progress > activity.seekBar7!!.min) {
                    activity.seekBar7!!.progress = activity.seekBar7!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(7)
                }
                if (activity.levelHelper == 8) if (activity.seekBar8!!.progress > activity.seekBar8!!.min) {
                    activity.seekBar8!!.progress = activity.seekBar8!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(8)
                }
                if (activity.levelHelper == 9) if (activity.seekBar9!!.progress > activity.seekBar9!!.min) {
                    activity.seekBar9!!.progress = activity.seekBar9!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(9)
                }
                if (activity.levelHelper == 10) if (activity.seekBar10!!.progress > activity.seekBar10!!.min) {
                    activity.seekBar10!!.progress = activity.seekBar10!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(10)
                }
            } else {

                // In five-band mode the key is the band label itself, not a position. For example,
                // levelHelper 910 moves seekBar910 and passes 910 to the five-band variant.
                if (activity.levelHelper == 60) if (activity.seekBar60!!.progress > activity.seekBar60!!.min) {
                    activity.seekBar60!!.progress = activity.seekBar60!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(60)
                }
                if (activity.levelHelper == 230) if (activity.seekBar230!!.progress > activity.seekBar230!!.min) {
                    activity.seekBar230!!.progress = activity.seekBar230!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(230)
                }
                if (activity.levelHelper == 910) if (activity.seekBar910!!.progress > activity.seekBar910!!.min) {
                    activity.seekBar910!!.progress = activity.seekBar910!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(910)
                }
                if (activity.levelHelper == 3600) if (activity.seekBar3600!!.progress > activity.seekBar3600!!.min) {
                    activity.seekBar3600!!.progress = activity.seekBar3600!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(3600)
                }
                if (activity.levelHelper == 14000) if (activity.seekBar14000!!.progress > activity.seekBar14000!!.min) {
                    activity.seekBar14000!!.progress = activity.seekBar14000!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(14000)
                }
            }
        }

        /**
         * Same steps and guards as onDecreaseClick21, branch for branch. A change to one needs the
         * same change in the other, or the two handlers will behave differently.
         */
        private fun onDecreaseClick22(activity: CustomEqualizerActivity, view: View) {

            // As above, 0 only shows the toast. No branch below accepts 0.
            if (activity.levelHelper == 0) Toast.makeText(activity, "please select band", Toast.LENGTH_SHORT).show()

            // Keys 1 to 10 and the five band labels never overlap, so at most one branch can fire
            // per click.
            if (!StaticDynamicProcessing.band5) {


                if (activity.levelHelper == 1) if (activity.seekBar1!!.progress > activity.seekBar1!!.min) {
                    activity.seekBar1!!.progress = activity.seekBar1!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(1)
                }
                if (activity.levelHelper == 2) if (activity.seekBar2!!.progress > activity.seekBar2!!.min) {
                    activity.seekBar2!!.progress = activity.seekBar2!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(2)
                }
                if (activity.levelHelper == 3) if (activity.seekBar3!!.progress > activity.seekBar3!!.min) {
                    activity.seekBar3!!.progress = activity.seekBar3!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(3)
                }
                if (activity.levelHelper == 4) if (activity.seekBar4!!.progress > activity.seekBar4!!.min) {
                    activity.seekBar4!!.progress = activity.seekBar4!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(4)
                }
                if (activity.levelHelper == 5) if (activity.seekBar5!!.progress > activity.seekBar5!!.min) {
                    activity.seekBar5!!.progress = activity.seekBar5!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(5)
                }
                if (activity.levelHelper == 6) if (activity.seekBar6!!.progress > activity.seekBar6!!.min) {
                    activity.seekBar6!!.progress = activity.seekBar6!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(6)
                }
                if (activity.levelHelper == 7) if (activity.seekBar7!!.progress > activity.seekBar7!!.min) {
                    activity.seekBar7!!.progress = activity.seekBar7!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(7)
                }
                if (activity.levelHelper == 8) if (activity.seekBar8!!.progress > activity.seekBar8!!.min) {
                    activity.seekBar8!!.progress = activity.seekBar8!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(8)
                }
                if (activity.levelHelper == 9) if (activity.seekBar9!!.progress > activity.seekBar9!!.min) {
                    activity.seekBar9!!.progress = activity.seekBar9!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(9)
                }
                if (activity.levelHelper == 10) if (activity.seekBar10!!.progress > activity.seekBar10!!.min) {
                    activity.seekBar10!!.progress = activity.seekBar10!!.progress - 1
                    activity.programmaticallyChangeSeekbar10Progress(10)
                }
            } else {

                if (activity.levelHelper == 60) if (activity.seekBar60!!.progress > activity.seekBar60!!.min) {
                    activity.seekBar60!!.progress = activity.seekBar60!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(60)
                }
                if (activity.levelHelper == 230) if (activity.seekBar230!!.progress > activity.seekBar230!!.min) {
                    activity.seekBar230!!.progress = activity.seekBar230!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(230)
                }
                if (activity.levelHelper == 910) if (activity.seekBar910!!.progress > activity.seekBar910!!.min) {
                    activity.seekBar910!!.progress = activity.seekBar910!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(910)
                }
                if (activity.levelHelper == 3600) if (activity.seekBar3600!!.progress > activity.seekBar3600!!.min) {
                    activity.seekBar3600!!.progress = activity.seekBar3600!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(3600)
                }
                if (activity.levelHelper == 14000) if (activity.seekBar14000!!.progress > activity.seekBar14000!!.min) {
                    activity.seekBar14000!!.progress = activity.seekBar14000!!.progress - 1
                    activity.programmaticallyChangeSeekbar5Progress(14000)
                }
            }
        }
    }
}
