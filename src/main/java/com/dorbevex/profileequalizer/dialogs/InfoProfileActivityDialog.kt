/*
 * Presents the profile screen's information message as a single-button alert. The dialog is
 * created in onCreateDialog and adjusted in onStart with a 0.7 background dim and a fixed-width OK
 * button.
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

class InfoProfileActivityDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.myDialog)
        builder
            .setMessage(R.string.InfoDialogProfileAvtivity)
            .setPositiveButton(R.string.Ok) { _, _ -> }
        return builder.create()
    }
    /**
     * The ordering matters: super.onStart() shows the dialog, and only a shown AlertDialog has its
     * buttons. The !! assertions throw if the fragment has no dialog or window.
     */
    override fun onStart() {
        super.onStart()
        val d = dialog as AlertDialog?
        val window: Window = d!!.window!!

        val lp = window.attributes
        lp.dimAmount = 0.7f
        d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The width comes from alerDialogButtonWidth in pixels, so every dialog of this kind shows
        // an OK button of the same size.
        val buttonWidth = resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth)
        d.getButton(DialogInterface.BUTTON_POSITIVE).width = buttonWidth
    }

}
