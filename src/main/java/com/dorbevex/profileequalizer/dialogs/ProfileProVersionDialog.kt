/*
 * Shows the InfoMoreProfiles message in an alert with a single OK button, using the myDialog
 * style. onStart runs after display, dims the background to 0.7 and gives the button a fixed
 * width.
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

class ProfileProVersionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.myDialog)
        builder
            .setMessage(R.string.InfoMoreProfiles)
            .setPositiveButton(R.string.Ok) { _, _ -> }
        return builder.create()
    }

    override fun onStart() {
        // Showing happens here, and AlertDialog creates its buttons only on show, so this call
        // must come first.
        super.onStart()
        val d = dialog as AlertDialog?
        val window: Window = d!!.window!!

        val lp = window.attributes
        lp.dimAmount = 0.7f
        d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The button width is taken from the shared alerDialogButtonWidth dimension.
        val buttonWidth = resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth)
        d.getButton(DialogInterface.BUTTON_POSITIVE).width = buttonWidth
    }
}
