/*
 * Tells the optional access-message handler whether the message was shown, then recomputes the
 * view model's loading, cancelable and error flags.
 */
package app.seller.state2

import app.module3.ApiRegistry
import seller.access.SellerAccessMessageHandler

class RefreshStateLambda(
    private val viewModel: SellerBaseViewModel,
    private val flag: Boolean
) {

    suspend fun run() {
        // With getOrNull this runs even when no handler is registered; the flags below are
        // recomputed either way.
        val sellerAccessMessageHandler = ApiRegistry.getOrNull(SellerAccessMessageHandler::class.java)
        if (sellerAccessMessageHandler != null) {
            sellerAccessMessageHandler.setAccessMessageShown(flag)
        }
        viewModel.loading = viewModel.computeLoading()
        viewModel.cancelable = viewModel.computeCancelable()
        viewModel.errorShown = viewModel.computeErrorShown()
    }
}
