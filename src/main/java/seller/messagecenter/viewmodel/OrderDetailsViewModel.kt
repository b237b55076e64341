/*
 * View model for messaging about one order. FetchOrderDetailsLambda fills orderDetails2 and
 * productList and posts state. The user picks a template, and onTemplateSelected then sends that
 * text for productDetails2 and hides the UI on success. UI state is posted to state from
 * background coroutines, and stateFlow is derived from state. buildProductDropDown turns
 * productList into dropdown entries.
 */
package seller.messagecenter.viewmodel

import androidx.lifecycle.MediatorLiveData
import app.messages.SellerMessageRepository
import app.messages.UnreadCountSource
import app.module3.ApiRegistry
import app.result.ApiError
import app.state5.Severity
import app.styledtext.StringsHelper
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageRequestBody
import com.miroro.glass.seller.messagecenter.ui.composeMessage.model.SellerSendMessageResponseBody
import com.miroro.glass.seller.messagecenter.ui.model.ProductDetails
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageOrderDetailResponse
import com.miroro.glass.seller.messagecenter.usecase.SellerProductNotAvailableFailure
import createmessage.CreateMessageBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory
import seller.messagecenter.MessageCenterUiState

/**
 * Dispatchers.IO is handed to the base class and becomes the dispatcher used by scope.launch here
 * and in FetchOrderDetailsLambda.
 */
class OrderDetailsViewModel : CreateMessageBaseViewModel(Dispatchers.IO) {

    /**
     * The subject is built from the seller name and customer order id in orderDetails2, so both
     * must already be fetched. Loading is switched on before the launch and switched off again on
     * both success and failure.
     */
    override fun onTemplateSelected(message: String) {
        onLoading(true)
        scope.launch(dispatcher) {
            val result1 = ApiRegistry.requireApi(SellerMessageRepository::class.java).sendMessage(
                entries, SellerSendMessageRequestBody(
                    customerOrderNumber = orderDetails2.customerOrderId,
                    message = message,
                    subject = StringsHelper.getFormatted(
                        R.string.seller_f3_customer_care_message_subject,
                        "sellerName" to orderDetails2.sellerName,
                        "orderNo" to orderDetails2.customerOrderId
                    ),
                    itemId = productDetails2.itemId
                )
            ).execute()

            if (result1.isSuccess()) {
                val data = result1.data as SellerSendMessageResponseBody
                val messageId = data.messageId
                val purchaseOrderId = orderDetails2.purchaseOrderId
                // Posting Hidden closes the message UI once the send succeeds.
                state.postValue(
                    MessageCenterUiState.Hidden()
                )

                // Sets a flag that lives on UnreadCountSource, not on this view model, so the
                // change is visible outside it.
                UnreadCountSource.UnreadCountFlags.enabled = true
                onLoading(false)

            }
            if (result1.isFailure()) {
                val error1 = result1.error as ApiError
                onLoading(false)
                // A failed send always shows the same error alert, whatever the error type.
                showAlert(
                    message =
                    StringsHelper.getString(
                        R.string.seller_f3_send_message_failed_message
                    ),
                    severity = Severity.Error
                )
            }
        }
    }

    /**
     * A product-not-available error becomes a warning that uses the send-failed text. Every other
     * error falls through to the base class.
     */
    override fun handleError(error: ApiError) {
        if (error is SellerProductNotAvailableFailure) {
            showAlert(
                message =
                StringsHelper.getString(
                    R.string.seller_f3_send_message_failed_message
                ),
                severity = Severity.Warning
            )
        } else {
            super.handleError(error)
        }

    }

    /**
     * Each product becomes a bold item with its image and name. The title joins two strings with a
     * single space, and an empty productList posts an empty list.
     */
    fun buildProductDropDown() {
        val productDropDownData = productList.map { item ->
            ImageItem(
                imageUrl = item.imageURL,
                itemImageTitle = item.productName,
                isBoldText = true
            )
        }
        postDropDownData(
            data = SellerCommonDropDownData(
                title = StringsHelper.getString(
                    R.string.seller_f3_product_dropdown_label
                ) + " " + StringsHelper.getString(
                    R.string.seller_f3_select_one_of
                ), typeId = 1, list = productDropDownData
            )
        )

    }


    /**
     * postValue is used everywhere because updates come from IO-dispatched coroutines, not the
     * main thread.
     */
    val state: MediatorLiveData<MessageCenterUiState> = MediatorLiveData()

    val stateFlow: EventLiveData<MessageCenterUiState> = EventLiveDataFactory.createEventLiveData(state)

    /**
     * Holds a blank response until a fetch replaces it, so a send before that uses its default
     * fields.
     */
    var orderDetails2 = SellerMessageOrderDetailResponse()

    /**
     * Supplies the itemId for the message sent in onTemplateSelected.
     */
    var productDetails2 = ProductDetails()
    var productList: List<ProductDetails> = listOf()
}
