/*
 * A span whose click posts an Attachment action to the view model, carrying the seller item API
 * built for the span's text.
 */
package app.messages3

import android.text.style.ClickableSpan
import android.view.View
import app.messages2.MessageAction
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import navigation2.SellerItemApiProvider

class ClickableContactSpan(private val viewModel: MessageDetailViewModel, private val text: String) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        // Blank text, or text equal to the date_placeholder string, is ignored. If no
        // SellerItemApiProvider is registered, the Attachment carries null.
        if (text.isNotBlank() && text != StringsHelper.getString(R.string.date_placeholder)) {
            viewModel.actionEvent.postValue(
                MessageAction.Attachment(
                    ApiRegistry.getApi(SellerItemApiProvider::class.java)?.getSellerItemApi(null, text)
                )
            )
        }
    }
}
