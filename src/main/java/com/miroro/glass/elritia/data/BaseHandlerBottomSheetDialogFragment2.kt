/*
 * Base bottom sheet that must be shown as a child of a fragment implementing LinkOutCallback. It
 * binds that parent on attach, clears it on detach and tells it when the sheet is dismissed. Its
 * behaviour is also set so it cannot be dragged.
 */
package com.miroro.glass.elritia.data

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.scanner2.LinkOutCallback
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2

abstract class BaseHandlerBottomSheetDialogFragment2 : BaseBottomSheetDialogFragment2() {

    var handlerListener: LinkOutCallback? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The is-check is false when there is no parent fragment too, so a sheet without a
        // LinkOutCallback parent throws at attach and never runs without a listener.
        handlerListener = if (parentFragment is LinkOutCallback) {
            parentFragment as LinkOutCallback
        } else {
            throw IllegalStateException("BaseHandlerBottomSheetDialogFragment host does not implement ElriTiaHandlerListener")
        }
    }

    final override fun onDetach() {
        handlerListener = null
        super.onDetach()
    }

    final override fun onDismiss(dialog: DialogInterface) {
        handlerListener?.onLinkOutClosed()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBottomSheetBehavior()?.isDraggable = false
    }
}
