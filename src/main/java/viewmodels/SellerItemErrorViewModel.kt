package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.seller.errors.SellerItemState
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemError
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrorFootNote
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors
import kotlinx.coroutines.Dispatchers

/**
 * Errors of the seller item error screen: the list it shows under a title, with the feed-error
 * footnote after the errors when asked for.
 */
class SellerItemErrorViewModel : SellerBaseViewModel("SellerItemErrorViewModel", Dispatchers.IO) {
    private val _state = MutableLiveData<SellerItemState>()
    val state: LiveData<SellerItemState> = _state

    fun showErrors(itemErrors: List<SellerItemError>, title: String, showFooter: Boolean) {
        val footer = if (showFooter) {
            SellerItemErrorFootNote(StringsHelper.getString(R.string.w15_seller_item_feed_error_footnote))
        } else {
            null
        }
        _state.value = SellerItemState.SellerItemErrorLoad(
            SellerItemErrors(errors = itemErrors, title = title, footerItem = footer)
        )
    }
}
