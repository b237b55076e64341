/*
 * Forwards a print preview event's path to an optional string callback, and does nothing when the
 * callback is null.
 */
package app.seller.menu

import app.state5.SellerPrintPreviewEvent
import seller.ui.controls.StringCallback

internal class CallbackInvoker(private val callback: StringCallback?) : (SellerPrintPreviewEvent) -> Unit {
    override fun invoke(event: SellerPrintPreviewEvent) {
        callback?.onValue(event.path)
    }
}
