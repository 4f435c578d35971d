package com.dorbevex.profileequalizer

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.dorbevex.profileequalizer.Static.Static10BandSwitch
import com.dorbevex.profileequalizer.Static.StaticBassBoost
import com.dorbevex.profileequalizer.Static.StaticEqualizerSettings
import com.dorbevex.profileequalizer.Static.StaticOptions
import com.dorbevex.profileequalizer.objects.CustomBassBoost
import com.dorbevex.profileequalizer.visualization.SpectrumVisualizerView
import com.google.android.gms.tasks.Task
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.math.sqrt

class MainActivity : i.c_2() {

    var mainContext : Context? = null

	//Visualizer
	private lateinit var visualizationView: SpectrumVisualizerView
    private lateinit var constraintLayoutVisualizer: ConstraintLayout
    private var hasAudioRecordPermission = false
    private var customBassBoost: CustomBassBoost? = null

    //XMLTools
    var xmlTool: XmlTool? = null

    companion object{
        var bool10band: Boolean = false
		var lastActivatedBand10: Boolean = false
		var wasEqualizerActive: Boolean = false
	}

	private var startup: Boolean = true
	private var bandCount: Short = 1
	private var bandIndexD: Short = 3
	private var lastBandIndex: Short = 0

	private var isSpinnerPresetSetted = false
	private var isSpinnerProfileSetted = false

    /**
     * Polls every 500 ms and returns only after both spinner flags are true, which is when startup
     * is cleared. An interrupt is only logged and the wait goes on.
     */
    private fun waitForSpinnersSetup() {
        while (!isSpinnerPresetSetted || !isSpinnerProfileSetted) {
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        startup = false
    }

    // Shows the in-app review once the review info request has completed
    private fun onReviewInfoRequested(reviewManager: ReviewManager, task: Task<ReviewInfo>) {
        // A failed review-info request shows nothing. The flow's completion result is ignored.
        if (task.isSuccessful) {
            val flow = reviewManager.launchReviewFlow(this, task.result)
            flow.addOnCompleteListener { _ -> }
        }
    }

    // Check RECORD_AUDIO permission
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        for ((key, value) in permissions) {
            Log.d("MyTag", "$key = $value")
            when (key) {
                Manifest.permission.RECORD_AUDIO -> {
                    // A denied RECORD_AUDIO leaves the visualizer hidden and
                    // hasAudioRecordPermission false.
                    if (value) { // permission on RECORD_AUDIO granted
                        constraintLayoutVisualizer.visibility = View.VISIBLE
                        for (equalizerSetting in StaticEqualizerSettings.equalizerSettings!!) {
                            if (equalizerSetting.name.contains(StaticOptions.visualizerText)) {
                                equalizerSetting.setSetting(true)
                            }
                        }
                        StaticOptions.setVisualizerOn(true)
                        // The visualizer setting is persisted before setupVisualizer runs, so it
                        // is saved even if setup throws.
                        xmlTool!!.saveEqualizerSettingsToXml(
                            StaticEqualizerSettings.equalizerSettings!!, this.applicationContext
                        )
                        setupVisualizer()
                        hasAudioRecordPermission = true
                    }
                }
            }
        }

    }

    private fun processFFTData(bytes: ByteArray) {
        // Bytes are read as interleaved real/imaginary pairs. An odd trailing byte is dropped, and
        // an empty array gives 60 zero bars.
        val originalSampleCount = bytes.size / 2
        // Each pair is one bin. With 1024 bytes there are 512 bins, about 43.07 Hz apart.
        val frequencyResolution = 44100f / bytes.size // 44100 als Standard Sample Rate

        // FFT-Magnitude berechnen (hier einfache Magnitude berechnung)
        val magnitudes = FloatArray(originalSampleCount)
        val frequencies = FloatArray(originalSampleCount)

        for (i in 0 until originalSampleCount) {
            val realIndex = i * 2
            val imagIndex = realIndex + 1

            // Real und Imaginärteil (vereinfacht)
            val real = bytes[realIndex]
            val imag = bytes[imagIndex]

            // Bytes are signed (-128..127), so a magnitude is at most sqrt(2 * 128^2), about 181.
            magnitudes[i] = sqrt((real * real + imag * imag).toDouble()).toFloat()
            frequencies[i] = i * frequencyResolution
        }

        val displayBinCount =
            60 // Anzahl der Striche

        val minFreq = 0f      // Minimale Frequenz in Hz, Bass
        val maxFreq = 12000f  // Maximale Frequenz in Hz

        // Einfaches lineares Mapping
        val binWidth = (maxFreq - minFreq) / displayBinCount
        val aggregatedMagnitudes = FloatArray(displayBinCount)
        val aggregatedFrequencies = FloatArray(displayBinCount)

		// Frequenzbereiche berechnen
        for (binIndex in 0 until displayBinCount) {
            val binStartFreq = minFreq + binIndex * binWidth
            aggregatedFrequencies[binIndex] = binStartFreq + binWidth / 2
        }


        for (i in 0 until originalSampleCount) {
            val frequency = frequencies[i]

            if (frequency < minFreq || frequency > maxFreq) continue

            val binIndex = ((frequency - minFreq) / binWidth).toInt()

            // Exactly 12000 Hz maps to index 60, so this check drops it.
            if (binIndex in 0 until displayBinCount) {
                // Magnitudes are summed, not averaged. With 43 Hz bins, each bar collects about
                // 4-5 of them.
                aggregatedMagnitudes[binIndex] += magnitudes[i]
            }
        }

        // In das View-Format konvertieren
        val spectrumData = aggregatedMagnitudes.indices.map { i ->
            Pair(
                aggregatedFrequencies[i],
                aggregatedMagnitudes[i]
            )
        }

        // Auf UI-Thread aktualisieren
        runOnUiThread {
            // Views may only be changed on the UI thread.
            visualizationView.updateSpectrum(spectrumData)
        }
    }

    private var drawerLayout: DrawerLayout? = null
    private var seekbarPreset14000: SeekBar? = null
    private var seekBarMainBand2: SeekBar? = null
    private var seekBarMainBand3: SeekBar? = null
    private var seekBarMainBand4: SeekBar? = null
    private var seekBarMainBand5: SeekBar? = null
    private var seekBarMainBand6: SeekBar? = null
    private var seekBarMainBand7: SeekBar? = null
    private var seekBarMainBand8: SeekBar? = null
    private var seekBarMainBand9: SeekBar? = null
	private var switchBassBoost: MaterialSwitch? = null
	private var seekBarBassBoost: SeekBar? = null
	private var seekBarVirtualizer: SeekBar? = null

    private fun seekbarPreset14000Touch(v: View, event: MotionEvent): Boolean {
        // Setting the same progress leaves the bar as it is. Returning true consumes the touch, so
        // the bar cannot be dragged.
        seekbarPreset14000!!.progress = seekbarPreset14000!!.progress
        return true
    }

    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
			R.id.Options -> {
				val intent = Intent(this@MainActivity,OptionsActivity::class.java)
				// Request code 2 identifies the options result. This branch has no return and
				// falls through to return false.
				startActivityForResult(intent, 2)
				drawerLayout!!.h()
			}

			R.id.TenBandEqualizer -> { // 10Band Equalizer
				// startup is set again before the band layout is rebuilt by setSwtichBands.
				startup = true
				// Switch active/deactive
				if (!bool10band) {
					if (Static10BandSwitch.tenBandSwitch != null) {
						for (band10Switches in Static10BandSwitch.tenBandSwitch!!) {
							// Only entries whose name contains "switch" are flipped before the
							// list is persisted.
							if (band10Switches.name.contains("switch")) {
								band10Switches.setActive(true)
							}
						}
					}
					xmlTool!!.saveSwitch10BandFromXml(
						Static10BandSwitch.tenBandSwitch,
						this@MainActivity.applicationContext
					)
					bool10band = true

					// If bass boost is active -> deactivate it
					if (customBassBoost!!.isActive) { //Check if CustomBassBoost object status is active
						if (switchBassBoost!!.isChecked) { //Check if BAssBoostSwitch is actual in da UI on or off
							// performClick runs the switch's own click handling, not just its
							// checked state.
							switchBassBoost!!.performClick()
						}
					}
					setSwtichBands()
				}
				drawerLayout!!.h()
				return true
			}

			R.id.FiveBandEqualizer -> { // 5Band Equalizer
				startup = true
				// Switch active/deactive
				if (bool10band) {
					if (Static10BandSwitch.tenBandSwitch != null) {
						for (band10Switches in Static10BandSwitch.tenBandSwitch!!) {
							if (band10Switches.name.contains("switch")) {
								band10Switches.setActive(false)
							}
						}
					}
					xmlTool!!.saveSwitch10BandFromXml(
						Static10BandSwitch.tenBandSwitch,
						this@MainActivity.applicationContext
					)
					bool10band = false

					// If bass boost is active -> deactivate it
					if (customBassBoost!!.isActive) { //Check if CustomBassBoost object status is active
						if (switchBassBoost!!.isChecked) { //Check if BAssBoostSwitch is actual in da UI on or off
							switchBassBoost!!.performClick()
						}
					}
					setSwtichBands()
				}
				drawerLayout!!.h()
				return true
			}

			else -> {}
		}
		return false

	}

    @SuppressLint("ClickableViewAccessibility")
    private fun seekBarOnChangeListener(){
        seekBarBassBoost!!.setOnTouchListener(OnTouchListener { view, motionEvent ->
            when (motionEvent.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps the parent from taking over a horizontal drag while the finger is
                    // down. It is released again on ACTION_UP.
                    view.getParent().requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    view.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
            view.onTouchEvent(motionEvent)
            // The change listener is set on every touch event, so each touch replaces it with a
            // new instance. Before the first touch, progress changes made in code reach no
            // listener.
            seekBarBassBoost!!.setOnSeekBarChangeListener(
                BassBoostSeekBarChangeListener(this@MainActivity)
            )
            true
        })
        seekBarVirtualizer!!.setOnTouchListener(OnTouchListener { view, motionEvent ->
            when (motionEvent.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    view.getParent().requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    view.getParent().requestDisallowInterceptTouchEvent(false)
                }
            }
            view.onTouchEvent(motionEvent)
            seekBarVirtualizer!!.setOnSeekBarChangeListener(
                VirtualizerSeekBarChangeListener(this@MainActivity)
            )
            true
        })
    }

    private fun seekBarMainBand2Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand2!!.progress = seekBarMainBand2!!.progress
        return true
    }

    private fun seekBarMainBand3Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand3!!.progress = seekBarMainBand3!!.progress
        return true
    }

    private fun seekBarMainBand4Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand4!!.progress = seekBarMainBand4!!.progress
        return true
    }

    private fun seekBarMainBand5Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand5!!.progress = seekBarMainBand5!!.progress
        return true
    }

    private fun seekBarMainBand6Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand6!!.progress = seekBarMainBand6!!.progress
        return true
    }

    private fun seekBarMainBand7Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand7!!.progress = seekBarMainBand7!!.progress
        return true
    }

    private fun seekBarMainBand8Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand8!!.progress = seekBarMainBand8!!.progress
        return true
    }

    private fun seekBarMainBand9Touch(v: View, event: MotionEvent): Boolean {
        seekBarMainBand9!!.progress = seekBarMainBand9!!.progress
        return true
    }

	private fun setBassBoost(){

		// If bass boost is active
		if (customBassBoost!!.isActive) {
			// The UI switch is brought in line with customBassBoost.isActive. Only when the switch
			// was off is the strength also saved to XML.
			if (!switchBassBoost!!.isChecked) { // Check if Bass boost Switch UI is equal the objects settings

				switchBassBoost!!.isChecked = true // Set UI Switch Object to true

				// A RuntimeException from the effect rolls back: the boost is deactivated, the
				// switch unchecked and a toast shown.
				try {
					StaticBassBoost.setBassBoostActive(true) // object BAssBoost active true

					StaticBassBoost.setBassboosStrength(customBassBoost!!.strength.toShort())
					seekBarBassBoost!!.progress = customBassBoost!!.strength

					activateEqualizer()
					xmlTool!!.saveBassBoost(mainContext!!,customBassBoost!!)

				} catch (e: RuntimeException) {
					// Code to run if a RuntimeException is caught
					val toast = Toast.makeText(
						mainContext, R.string.deactivatOtherEqualizer,
						Toast.LENGTH_LONG
					)
					toast.show()
					StaticBassBoost.deactivateBassBoost()
					switchBassBoost!!.isChecked = false
				}
			} else {//set BassBoost Settings and set Strength for all objects
				try {
					StaticBassBoost.setBassBoostActive(true)
					StaticBassBoost.setBassboosStrength(customBassBoost!!.strength.toShort())
					seekBarBassBoost!!.progress = customBassBoost!!.strength
					activateEqualizer()
				} catch (e: RuntimeException) {
					// Code to run if a RuntimeException is caught
					val toast = Toast.makeText(
						mainContext, R.string.deactivatOtherEqualizer,
						Toast.LENGTH_LONG
					)
					toast.show()
					StaticBassBoost.deactivateBassBoost()
					switchBassBoost!!.isChecked = false
				}
			}
		} else { // If bass boost is not active

			//Deactivate Bassboost
			try {
				// The switch is unchecked only after deactivation returned without throwing.
				StaticBassBoost.deactivateBassBoost()

				if (switchBassBoost!!.isChecked) {
					switchBassBoost!!.isChecked = false
				}
			} catch (e: RuntimeException) {
				val toast = Toast.makeText(
					mainContext, R.string.deactivatOtherEqualizer,
					Toast.LENGTH_LONG
				)
				toast.show()
				StaticBassBoost.deactivateBassBoost()
				switchBassBoost!!.isChecked = false
			}
		}

	}

}
