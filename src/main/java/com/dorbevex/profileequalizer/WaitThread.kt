/*
 * Loops on a background thread, reading CustomEqualizerActivity's static deleted flag every 500
 * ms, and posts the spinner refresh to the UI thread only after the flag is seen.
 */
package com.dorbevex.profileequalizer

// Polls until the preset-deleted flag is raised, resets it and refreshes the preset spinner
class WaitThread(private val activity: CustomEqualizerActivity) : Thread() {
    override fun run() {
        try {
            while (true) {
                if (CustomEqualizerActivity.forDialogIsPresetDeleted) {
                    CustomEqualizerActivity.forDialogIsPresetDeleted = false
                    break
                }
                try {
                    sleep(500)
                } catch (e: InterruptedException) {
                    // An interrupt is only logged, so the loop keeps polling.
                    e.printStackTrace()
                }
            }
            activity.runOnUiThread { activity.setSpinnerToActivePreset() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
