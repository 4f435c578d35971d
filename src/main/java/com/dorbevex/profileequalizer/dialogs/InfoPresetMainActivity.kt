/*
 * Shows the preset information text in a myDialog-styled alert whose only button is OK.
 * onCreateDialog supplies the message, and onStart runs after the dialog is shown to set the
 * background dim and the button width.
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

class InfoPresetMainActivity : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.myDialog)
        builder
            .setMessage(R.string.InfoDialogPresetMain)
            .setPositiveButton(R.string.Ok) { _, _ -> }
        return builder.create()
    }

    override fun onStart() {
        // The calls that follow depend on the dialog already being shown by this super call.
        // Otherwise getButton would return null and the width assignment would throw.
        super.onStart()
        val d = dialog as AlertDialog?
        val window: Window = d!!.window!!

        val lp = window.attributes
        lp.dimAmount = 0.7f
        d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Reading the width from a dimension resource converts dp to pixels for the device's
        // density.
        val buttonWidth = resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth)
        d.getButton(DialogInterface.BUTTON_POSITIVE).width = buttonWidth
    }
}
