/*
 * Tells the user, in a one-button alert, the message stored in InfoMorePresets. onCreateDialog
 * sets the text and the no-op OK button. onStart then dims what lies behind the dialog and sizes
 * the button.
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

class PresetProVersionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.myDialog)
        builder
            .setMessage(R.string.InfoMorePresets)
            .setPositiveButton(R.string.Ok) { _, _ -> }
        return builder.create()
    }
    override fun onStart() {
        // The dialog is shown inside this call, so the button and window lookups below must follow
        // it.
        super.onStart()
        val d = dialog as AlertDialog?
        val window: Window = d!!.window!!

        val lp = window.attributes
        lp.dimAmount = 0.7f
        d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // dimensionPixelSize rounds the dp value to whole pixels before it is applied as the
        // button width.
        val buttonWidth = resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth)
        d.getButton(DialogInterface.BUTTON_POSITIVE).width = buttonWidth
    }
}
