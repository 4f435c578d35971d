package com.dorbevex.profileequalizer

import android.annotation.SuppressLint
import android.view.View
import android.widget.SeekBar
import base.BaseActivity
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing

/**
 * Hosts two alternative groups of SeekBars. StaticDynamicProcessing.band5 decides which group gets
 * touch and change listeners.
 */
class CustomEqualizerActivity : BaseActivity() {
    /**
     * Each bar stays null until assigned. setSeekBarsChangeListener needs every bar in the set
     * selected by band5 to be non-null.
     */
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

    // While a bar is pressed the parent may not intercept the touch; the change listener
    // is attached on each touch.
    @SuppressLint("ClickableViewAccessibility")
    private fun setSeekBarsChangeListener() {
        // A null bar makes !! throw NullPointerException, which is caught below. Every bar after
        // it in the same set is then left without listeners. Exceptions thrown inside the lambdas
        // happen at touch time, outside this try.
        try {
            // band5 picks exactly one set of bars to wire: seekBar1 to seekBar10 when false, or
            // the five bars seekBar60 to seekBar14000 when true. The set not chosen gets no
            // listeners from this method.
            if (!StaticDynamicProcessing.band5) {
                val seekBar1 = this.seekBar1
                val customEqualizerActivity = this
                seekBar1!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. Other actions,
                        // such as moves or cancel, leave the parent's intercept flag as it was.
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    // The touch is forwarded by hand because returning true consumes it. Without
                    // this call the SeekBar would never see the event and would not drag.
                    v.onTouchEvent(event)
                    // This re-reads the field at touch time rather than using the local captured
                    // at setup, so it uses whatever bar the field holds when the touch arrives.
                    val seekBar1 = customEqualizerActivity.seekBar1
                    // A new change listener replaces the old one on every touch event, moves
                    // included, so a bar reports no progress changes before it is first touched.
                    // Because it is attached after onTouchEvent, the progress change caused by the
                    // very first down event happens before any listener exists.
                    seekBar1!!.setOnSeekBarChangeListener(SeekBarChangeListener1(customEqualizerActivity))
                    true
                })
                val seekBar2 = this.seekBar2
                seekBar2!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    val seekBar2 = customEqualizerActivity.seekBar2
                    seekBar2!!.setOnSeekBarChangeListener(SeekBarChangeListener2(customEqualizerActivity))
                    true
                })
                val seekBar3 = this.seekBar3
                seekBar3!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    val seekBar3 = customEqualizerActivity.seekBar3
                    seekBar3!!.setOnSeekBarChangeListener(SeekBarChangeListener3(customEqualizerActivity))
                    true
                })
                val seekBar4 = this.seekBar4
                seekBar4!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    val seekBar4 = customEqualizerActivity.seekBar4
                    seekBar4!!.setOnSeekBarChangeListener(SeekBarChangeListener4(customEqualizerActivity))
                    true
                })
                val seekBar5 = this.seekBar5
                seekBar5!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    val seekBar5 = customEqualizerActivity.seekBar5
                    seekBar5!!.setOnSeekBarChangeListener(SeekBarChangeListener5(customEqualizerActivity))
                    true
                })
                val seekBar6 = this.seekBar6
                seekBar6!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    val seekBar6 = customEqualizerActivity.seekBar6
                    seekBar6!!.setOnSeekBarChangeListener(SeekBarChangeListener6(customEqualizerActivity))
                    true
                })
                val seekBar7 = this.seekBar7
                seekBar7!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    val seekBar7 = customEqualizerActivity.seekBar7
                    seekBar7!!.setOnSeekBarChangeListener(SeekBarChangeListener7(customEqualizerActivity))
                    true
                })
                val seekBar8 = this.seekBar8
                seekBar8!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    val seekBar8 = customEqualizerActivity.seekBar8
                    seekBar8!!.setOnSeekBarChangeListener(SeekBarChangeListener8(customEqualizerActivity))
                    true
                })
                val seekBar9 = this.seekBar9
                seekBar9!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    val seekBar9 = customEqualizerActivity.seekBar9
                    seekBar9!!.setOnSeekBarChangeListener(SeekBarChangeListener9(customEqualizerActivity))
                    true
                })
                val seekBar10 = this.seekBar10
                seekBar10!!.setOnTouchListener(View.OnTouchListener { v, event ->
                    when (event.action) {
                        0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                        1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    v.onTouchEvent(event)
                    val seekBar10 = customEqualizerActivity.seekBar10
                    seekBar10!!.setOnSeekBarChangeListener(SeekBarChangeListener10(customEqualizerActivity))
                    true
                })
                // Without this return the ten-bar branch would fall through and also wire the
                // five-bar set.
                return
            }
            val seekBar60 = this.seekBar60
            val customEqualizerActivity = this
            seekBar60!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                    1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                val seekBar60 = customEqualizerActivity.seekBar60
                // The five-bar set uses change listeners 11 to 15, numbered on from the ten-bar
                // set's 1 to 10.
                seekBar60!!.setOnSeekBarChangeListener(SeekBarChangeListener11(customEqualizerActivity))
                true
            })
            val seekBar230 = this.seekBar230
            seekBar230!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                    1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                val seekBar230 = customEqualizerActivity.seekBar230
                seekBar230!!.setOnSeekBarChangeListener(SeekBarChangeListener12(customEqualizerActivity))
                true
            })
            val seekBar910 = this.seekBar910
            seekBar910!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                    1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                val seekBar910 = customEqualizerActivity.seekBar910
                seekBar910!!.setOnSeekBarChangeListener(SeekBarChangeListener13(customEqualizerActivity))
                true
            })
            val seekBar3600 = this.seekBar3600
            seekBar3600!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                    1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                val seekBar3600 = customEqualizerActivity.seekBar3600
                seekBar3600!!.setOnSeekBarChangeListener(SeekBarChangeListener14(customEqualizerActivity))
                true
            })
            val seekBar14000 = this.seekBar14000
            seekBar14000!!.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    0 -> v.parent.requestDisallowInterceptTouchEvent(true)
                    1 -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                v.onTouchEvent(event)
                val seekBar14000 = customEqualizerActivity.seekBar14000
                seekBar14000!!.setOnSeekBarChangeListener(SeekBarChangeListener15(customEqualizerActivity))
                true
            })
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    companion object
}
