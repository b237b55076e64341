/*
 * On a click on the close cross of the seller item error sheet, tracks a crossCloseClick view
 * event with the item id, the joined error messages and a page name, then dismisses the sheet.
 */
package app.scanner.error

import android.view.View
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.seller.analytics.CatalogErrorDetailEvent
import com.miroro.glass.seller.item.ui.error.SellerItemErrorBottomSheet
import com.miroro.glass.seller.item.ui.error.SellerItemErrorBottomSheet.MessageSelector
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors

class CrossCloseClickListener(
    private val errors: SellerItemErrors?,
    private val bottomSheet: SellerItemErrorBottomSheet,
) : View.OnClickListener {
    override fun onClick(view: View) {

        var itemId: String? = null
        var errorList: String? = null

        // When errors is null, both the item id and the message stay null.
        errors?.let {
            itemId = it.itemId
            // Each error is mapped through MessageSelector and joined with ", "; a null error list
            // leaves errorList null.
            errorList = it.errors?.map(MessageSelector)?.joinToString()
        }

        // A null errors object counts as not a feed error, so the page name becomes
        // catalogErrorView.
        val isFeedError = errors?.isFeedError ?: false

        ApiRegistry.getPlatformApi(
            PageTracker::class.java
        ).trackViewEvent(
            view,
            "crossCloseClick",
            CatalogErrorDetailEvent(
                itemId = itemId,
                errorMessage = errorList,
                attributes = mapOf(
                    "sellerPageName" to if (isFeedError) {
                        "feedErrorView"
                    } else {
                        "catalogErrorView"
                    }
                )
            )
        )
        // The sheet is dismissed only after the event has been tracked.
        bottomSheet.dismiss()
    }
}
