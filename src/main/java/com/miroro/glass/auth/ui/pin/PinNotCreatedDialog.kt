/*
 * Builds an alert dialog saying that no PIN exists, with a back button and a create button whose
 * handling is passed to listeners outside the dialog.
 */
package com.miroro.glass.auth.ui.pin

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import glass.platform.android.components.container.BaseDialogFragment
import app.pin.PinNotCreatedDialogListener
import app.styledtext.StringsHelper
import com.miroro.glass.auth.ui.R

class PinNotCreatedDialog : BaseDialogFragment(PinNotCreatedDialog::class.java.simpleName) {
    /**
     * Exposed as a plain Java field that must be set before the dialog is built, because
     * onCreateDialog reads it only once; if it is null, the back button only closes the dialog.
     */
    @JvmField
    var negativeClickListener: DialogInterface.OnClickListener? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val titleText = StringsHelper.getString(R.string.glass_pin_not_created_title)
        val contentText = StringsHelper.getString(R.string.glass_pin_no_pin_exists)
        val create = StringsHelper.getString(R.string.glass_pin_cannot_reset_pin_positive)
        val back = StringsHelper.getString(R.string.glass_pin_cannot_reset_pin_negative)

        // The create button's listener gets this fragment, so the create action runs outside the
        // dialog.
        return AlertDialog.Builder(requireActivity())
                .setTitle(titleText)
                .setMessage(contentText)
                .setNegativeButton(back, negativeClickListener)
                .setPositiveButton(create, PinNotCreatedDialogListener(this))
                .create()
    }
}
