/*
 * Sends the given message ids for one purchase order through sendReply, wrapped in a
 * SellerMarkMessageReadRequest, and reacts to the outcome. On success it enables the unread-count
 * flag and tags messages with the background page name. On failure it turns off the view model's
 * loading state. MessageDetailsLoader starts it with the ids of unread messages.
 */
package app.messages3

import app.messages.SellerMessageRepository
import app.messages.UnreadCountSource
import app.module3.ApiRegistry
import app.result.ApiResult
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.SellerMarkMessageRead
import seller.messagecenter.request.SellerMarkMessageReadRequest

class MarkReadLoader(
    private val viewModel: MessageDetailViewModel,
    private val poId: String,
    private val messageItems: List<String>,
) {
    suspend fun load() {
        val res: ApiResult<*, *> = ApiRegistry.requireApi(SellerMessageRepository::class.java)
            .sendReply(viewModel.entries, SellerMarkMessageReadRequest(poId, messageItems))
            .execute()

        if (res.isSuccess()) {
            res.data as SellerMarkMessageRead
            UnreadCountSource.UnreadCountFlags.enabled = true
            ApiRegistry.requireApi(SellerMessageRepository::class.java).tagMessages(
                mapOf("sellerPageName" to "background")
            )
        }
        // Success and failure are checked separately, and only the failure branch turns off
        // loading.
        if (res.isFailure()) {
            res.error
            viewModel.onLoading(false)
        }
    }
}
