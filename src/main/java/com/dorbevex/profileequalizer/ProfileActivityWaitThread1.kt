/*
 * Polls the shared companion flag forDialogFragIsDeleted every 500 ms on a background thread,
 * clears it once it becomes true, then posts setProfileSpinnerContent to the UI thread.
 */
package com.dorbevex.profileequalizer

import com.dorbevex.profileequalizer.ProfileActivity.Companion.forDialogFragIsDeleted

// Waits until the dialog fragment reports it was deleted, then refreshes the profile spinner
class ProfileActivityWaitThread1 (private val activity: ProfileActivity) : Thread() {
    override fun run() {
        try{
            while (!forDialogFragIsDeleted){
                try{
                    sleep(500)
                }catch (e: InterruptedException){
                    e.printStackTrace()
                }
            }
            // Resetting to false makes the next waiter block until a new deletion is reported.
            forDialogFragIsDeleted = false
            activity.runOnUiThread(Runnable {
                activity.setProfileSpinnerContent()
            })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
