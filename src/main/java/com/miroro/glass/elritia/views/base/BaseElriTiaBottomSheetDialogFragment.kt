/*
 * Abstract bottom-sheet base that, when attached, adopts its parent fragment as the dismissal
 * listener if that parent implements LinkOutListener, and logs otherwise. The listener is cleared
 * on detach and called from onDismiss, so a host only hears about dismissals while this sheet is
 * attached to it.
 */
package com.miroro.glass.elritia.views.base

import android.content.Context
import android.content.DialogInterface
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import app.scanner2.LinkOutListener
import logging.Logger3

abstract class BaseElriTiaBottomSheetDialogFragment : BaseBottomSheetDialogFragment2() {

    // Host fragment that is notified when this sheet is dismissed
    var dismissListener: LinkOutListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, so a sheet shown directly from an activity always
        // ends up with a null listener.
        dismissListener = if (parentFragment is LinkOutListener) {
            parentFragment as LinkOutListener?
        } else {
            Logger3.f(
                "BaseElriTiaBottomSheetDialogFragment",
                "BaseElriTiaBottomSheetDialogFragment host does not implement ElriTiaHandlerDismissListener",
                null
            )
            null
        }
    }

    override fun onDetach() {
        // Cleared before super so a detached sheet keeps no reference to its former host.
        dismissListener = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With no listener, the dismissal still reaches the superclass but nobody is notified.
        dismissListener?.onLinkOutClosed()
        super.onDismiss(dialog)
    }
}
