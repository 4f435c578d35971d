/*
 * Shows help text for the equalizer screen as a one-button alert. The message depends on the
 * shared StaticDynamicProcessing.band5 flag, which is read once, when the dialog is created.
 * onStart dims the background and sets the OK button width.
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
import com.dorbevex.profileequalizer.Static.StaticDynamicProcessing

class InfoPresetActivityDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(),R.style.myDialog)
            // When band5 is false, the 10-band text is used; when it is true, the 5-band text is
            // used. Changing the flag while the dialog is open does not update the message.
            if(!StaticDynamicProcessing.band5){
                builder
                    .setMessage(R.string.Info10BandEqProfAct)
                    .setPositiveButton(R.string.Ok) { _, _ -> }
            }else{
                builder
                    .setMessage(R.string.Info5BandEqAct)
                    .setPositiveButton(R.string.Ok) { _, _ -> }
            }
        return builder.create()
    }

    override fun onStart() {
        // The dialog becomes visible inside super.onStart(), so its buttons exist only after this
        // line.
        super.onStart()
        val d = dialog as AlertDialog?
        val window: Window = d!!.window!!

        val lp = window.attributes
        // Dim level 0.7 applies to the window behind the dialog once FLAG_DIM_BEHIND is added
        // below.
        lp.dimAmount = 0.7f
        d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val buttonWidth = resources.getDimensionPixelSize(R.dimen.alerDialogButtonWidth)
        d.getButton(DialogInterface.BUTTON_POSITIVE).width = buttonWidth
    }


}
