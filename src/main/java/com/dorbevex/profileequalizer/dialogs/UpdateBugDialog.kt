/*
 * Displays the bugMessage text as a simple alert with one OK button. onCreateDialog builds it, and
 * onStart adjusts the shown dialog by dimming the background and setting the OK button's width.
 */
package com.dorbevex.profileequalizer.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.dorbevex.profileequalizer.R

class UpdateBugDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.myDialog)
        builder
            .setMessage(R.string.bugMessage)
            .setPositiveButton(R.string.Ok) { _, _ -> }
        return builder.create()
    }
    override fun onStart() {
        // The dialog is shown in super.onStart(). Before that, getButton returns null and the
        // width assignment would fail.
        super.onStart()
        val d = dialog as AlertDialog?
        val window: Window = d!!.window!!

        val lp = window.attributes
        // A dim amount of 0.7 is used together with FLAG_DIM_BEHIND to darken the screen behind
        // the dialog.
        lp.dimAmount = 0.7f
        d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val buttonWidth = resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth)
        d.getButton(DialogInterface.BUTTON_POSITIVE).width = buttonWidth
    }
}
