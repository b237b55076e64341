/*
 * Adapts CallbackInvoker to a lifecycle Observer, passing each changed event straight to it.
 */
package app.seller.menu

import androidx.lifecycle.Observer
import app.state5.SellerPrintPreviewEvent

internal class CallbackObserver(private val invoker: CallbackInvoker) : Observer<SellerPrintPreviewEvent> {
    override fun onChanged(value: SellerPrintPreviewEvent) {
        invoker.invoke(value)
    }
}
