package com.dorbevex.profileequalizer

import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing

class CustomEqualizerActivity : AppCompatActivity() {

	private var seekBar1: SeekBar? = null
	private var seekBar10: SeekBar? = null
	private var seekBar14000: SeekBar? = null
	private var seekBar2: SeekBar? = null
	private var seekBar230: SeekBar? = null
	private var seekBar3: SeekBar? = null
	private var seekBar3600: SeekBar? = null
	private var seekBar4: SeekBar? = null
	private var seekBar5: SeekBar? = null
	private var seekBar6: SeekBar? = null
	private var seekBar60: SeekBar? = null
	private var seekBar7: SeekBar? = null
	private var seekBar8: SeekBar? = null
	private var seekBar9: SeekBar? = null
	private var seekBar910: SeekBar? = null

	companion object

	// Click handler that raises the seekbar of the selected level by one step, then lets the
	// 10-band or the 5-band routine adjust the neighbouring bars depending on the band mode.
	private fun increaseSelectedLevel(view: View) {
		// Level 0 gets only the message. There is no return, but no branch below matches 0, so no
		// bar changes.
		if (getLevelHelper() == 0) {
			Toast.makeText(this, R.string.selectFrequenzyFirstMessage, Toast.LENGTH_SHORT).show()
		}
		// In 10-band mode only levels 1 to 10 act, and in 5-band mode only 60, 230, 910, 3600 and
		// 14000 act. A level from the other set changes nothing.
		if (!StaticDynamicProcessing.band5) {
			if (getLevelHelper() == 1) {
				// Each bar used here must be bound before a click arrives, or the !! throws.
				val progress = seekBar1!!.progress
				// At max the click is ignored. For example, with max 20, progress 19 becomes 20,
				// and progress 20 stays 20.
				if (progress < seekBar1!!.max) {
					seekBar1!!.progress = progress + 1
					// This call is reached only when the bar actually moved, so neighbours are
					// never adjusted for an ignored click.
					programmaticallyChangeSeekbar10Progress(1)
				}
			}
			if (getLevelHelper() == 2) {
				val progress = seekBar2!!.progress
				if (progress < seekBar2!!.max) {
					seekBar2!!.progress = progress + 1
					programmaticallyChangeSeekbar10Progress(2)
				}
			}
			if (getLevelHelper() == 3) {
				val progress = seekBar3!!.progress
				if (progress < seekBar3!!.max) {
					seekBar3!!.progress = progress + 1
					programmaticallyChangeSeekbar10Progress(3)
				}
			}
			if (getLevelHelper() == 4) {
				val progress = seekBar4!!.progress
				if (progress < seekBar4!!.max) {
					seekBar4!!.progress = progress + 1
					programmaticallyChangeSeekbar10Progress(4)
				}
			}
			if (getLevelHelper() == 5) {
				val progress = seekBar5!!.progress
				if (progress < seekBar5!!.max) {
					seekBar5!!.progress = progress + 1
					programmaticallyChangeSeekbar10Progress(5)
				}
			}
			if (getLevelHelper() == 6) {
				val progress = seekBar6!!.progress
				if (progress < seekBar6!!.max) {
					seekBar6!!.progress = progress + 1
					programmaticallyChangeSeekbar10Progress(6)
				}
			}
			if (getLevelHelper() == 7) {
				val progress = seekBar7!!.progress
				if (progress < seekBar7!!.max) {
					seekBar7!!.progress = progress + 1
					programmaticallyChangeSeekbar10Progress(7)
				}
			}
			if (getLevelHelper() == 8) {
				val progress = seekBar8!!.progress
				if (progress < seekBar8!!.max) {
					seekBar8!!.progress = progress + 1
					programmaticallyChangeSeekbar10Progress(8)
				}
			}
			if (getLevelHelper() == 9) {
				val progress = seekBar9!!.progress
				if (progress < seekBar9!!.max) {
					seekBar9!!.progress = progress + 1
					programmaticallyChangeSeekbar10Progress(9)
				}
			}
			if (getLevelHelper() == 10) {
				val progress = seekBar10!!.progress
				if (progress < seekBar10!!.max) {
					seekBar10!!.progress = progress + 1
					programmaticallyChangeSeekbar10Progress(10)
				}
			}
		} else {
			// This step matches the 10-band branch, but the level number equals the bar's name
			// suffix and the 5-band routine adjusts the neighbours.
			if (getLevelHelper() == 60) {
				val progress = seekBar60!!.progress
				if (progress < seekBar60!!.max) {
					seekBar60!!.progress = progress + 1
					programmaticallyChangeSeekbar5Progress(60)
				}
			}
			if (getLevelHelper() == 230) {
				val progress = seekBar230!!.progress
				if (progress < seekBar230!!.max) {
					seekBar230!!.progress = progress + 1
					programmaticallyChangeSeekbar5Progress(230)
				}
			}
			if (getLevelHelper() == 910) {
				val progress = seekBar910!!.progress
				if (progress < seekBar910!!.max) {
					seekBar910!!.progress = progress + 1
					programmaticallyChangeSeekbar5Progress(910)
				}
			}
			if (getLevelHelper() == 3600) {
				val progress = seekBar3600!!.progress
				if (progress < seekBar3600!!.max) {
					seekBar3600!!.progress = progress + 1
					programmaticallyChangeSeekbar5Progress(3600)
				}
			}
			if (getLevelHelper() == 14000) {
				val progress = seekBar14000!!.progress
				if (progress < seekBar14000!!.max) {
					seekBar14000!!.progress = progress + 1
					programmaticallyChangeSeekbar5Progress(14000)
				}
			}
		}
	}
}
