/*
 * Runs the same 500 ms polling loop on forDialogFragIsDeleted, resets the flag once it is true,
 * and then hands the spinner refresh to the activity's UI thread.
 */
package com.dorbevex.profileequalizer

import com.dorbevex.profileequalizer.ProfileActivity.Companion.forDialogFragIsDeleted

// Waits until the dialog fragment reports it was deleted, then refreshes the profile spinner
class ProfileActivityWaitThread2(private val activity: ProfileActivity) : Thread() {
    override fun run() {
        try{
            while (!forDialogFragIsDeleted){
                try{
                    sleep(500)
                }catch (e: InterruptedException){
                    // Interruption does not end the wait; polling resumes.
                    e.printStackTrace()
                }
            }
            // Clearing the flag keeps a later waiter from firing on this same deletion.
            forDialogFragIsDeleted = false
            activity.runOnUiThread(Runnable {
            activity.setProfileSpinnerContent()
            })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
}
