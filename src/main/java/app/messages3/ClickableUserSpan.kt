/*
 * A span whose click posts an Attachment action to the view model, carrying the purchase order
 * screen for the span's text.
 */
package app.messages3

import android.text.style.ClickableSpan
import android.view.View
import app.messages2.MessageAction
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import app.seller.orders2.SellerOrdersNavigator

class ClickableUserSpan(private val viewModel: MessageDetailViewModel, private val text: String?) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        // A null text counts as blank here, because null == true is false. If no
        // SellerOrdersNavigator is registered, the Attachment carries null.
        if (text?.isNotBlank() == true && text != StringsHelper.getString(R.string.date_placeholder)) {
            viewModel.actionEvent.postValue(
                MessageAction.Attachment(
                    ApiRegistry.getApi(SellerOrdersNavigator::class.java)
                        ?.newPoScreen(text)
                )
            )
        }
    }
}
