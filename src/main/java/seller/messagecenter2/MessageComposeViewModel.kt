/*
 * Sends a reply on an existing conversation when a template is picked and reports the result. The
 * work runs on the IO dispatcher in the base class scope, with the loading state switched on
 * before the send and off once it ends. A sent message is posted to messages as a ShowMessage
 * event, and a failure shows a generic error alert.
 */
package seller.messagecenter2

import accessibility2.MessageTimeUtils
import androidx.lifecycle.MutableLiveData
import app.messages.SellerMessageRepository
import app.messages.UnreadCountSource
import app.module3.ApiRegistry
import app.seller.util.DateTimeUtils
import app.seller.util.TimeZoneId
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.glass.seller.messagecenter.R
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageOnExistingIncidentRequestBody
import com.miroro.glass.seller.messagecenter.ui.composeMessage.model.SellerSendMessageResponseBody
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import createmessage.CreateMessageBaseViewModel
import messages.MessageEvent

class MessageComposeViewModel : CreateMessageBaseViewModel(Dispatchers.IO) {
    val mutableMessages = MutableLiveData<MessageEvent>()
    var conversationId: String? = null
    /**
     * This is the same LiveData object as mutableMessages, not a separate read-only copy.
     */
    val messages: MutableLiveData<MessageEvent> = mutableMessages
    /**
     * Also written through recipientName, which delegates to this property.
     */
    var messageType = ""

    /** Who the reply goes to, as the reply screen hands it: the conversation's direction, which sets [messageType]. */
    var recipientName by ::messageType

    override fun onTemplateSelected(template: String) {
        onLoading(true)
        scope.launch(dispatcher) {
            val sellerMessageRepo = ApiRegistry.requireApi(SellerMessageRepository::class.java)

            // The direction is mirrored: PRE_TRANSACTION_CUSTOMER_TO_SELLER becomes
            // PRE_TRANSACTION_SELLER_TO_CUSTOMER, and any other messageType gives
            // SELLER_TO_CUSTOMER.
            val request = sellerMessageRepo.sendMessageOnExistingIncident(
                entries,
                SellerSendMessageOnExistingIncidentRequestBody(
                    conversationId,
                    template,
                    if (messageType == "PRE_TRANSACTION_CUSTOMER_TO_SELLER") "PRE_TRANSACTION_SELLER_TO_CUSTOMER" else "SELLER_TO_CUSTOMER"
                )
            )

            val response = request.execute()

            if (response.isSuccess()) {
                // This shadows the outer response, and the cast throws if data is not a
                // SellerSendMessageResponseBody.
                val response = response.data as SellerSendMessageResponseBody
                // A success with a null or empty message posts nothing but still ends loading.
                if (!response.message.isNullOrEmpty()) {
                    // createdAt is parsed as a number for both the pattern and the timestamp, so a
                    // missing or non-numeric value passes null to each.
                    val formatPattern = MessageTimeUtils.formatPattern(response.createdAt?.toLongOrNull())
                    // postValue is used because this code runs off the main thread, where setValue
                    // is not allowed.
                    mutableMessages.postValue(
                        MessageEvent.ShowMessage(
                            Message(
                                orderDetails.sellerName,
                                DateTimeUtils.formatTimestamp(
                                    response.createdAt?.toLongOrNull(),
                                    formatPattern,
                                    true, TimeZoneId.DEFAULT
                                ),
                                MessageInfo(response.message)
                            )
                        )
                    )
                    UnreadCountSource.UnreadCountFlags.enabled = true
                }
                onLoading(false)
            }
            if (response.isFailure()) {

                response.error()
                onLoading(false)
                // Any send failure shows the generic send error; the specific error is not
                // surfaced.
                showAlert(
                    StringsHelper.getString(R.string.seller_error_loading_messages_label),
                    severity = Severity.Error
                )
            }

        }
    }
}
