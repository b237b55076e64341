/*
 * Builds a cancellation-reason bottom sheet and shows it through the order details fragment's
 * parent fragment manager. The sheet gets the reason text and a view-binding config that holds the
 * title and wraps its height to its content.
 */
package app.sellerorders

import androidx.core.os.bundleOf
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsCancellationReasonBottomSheet
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsFragment
import glass.platform.android.components.container.BottomSheetConfig
import living.design.bottomsheet.HeightConfig

internal class ShowCancellationReasonSheet(
    private val fragment: SellerOrderDetailsFragment,
) : Function2<String, String, Unit> {

    override fun invoke(sheetTitle: String, cancellationReason: String) {
        val fragment = fragment
        val fragmentManager = fragment.parentFragmentManager
        val sheet = SellerOrderDetailsCancellationReasonBottomSheet()
        // The arguments are set before show, so the sheet can read "CANCELLATION_REASON" and
        // "ARG_CONFIG" when it is created.
        sheet.arguments = bundleOf(
            "CANCELLATION_REASON" to cancellationReason,
            "ARG_CONFIG" to BottomSheetConfig.ViewBindingConfig(
                fragmentTag = "SellerOrderDetailsCancellationReasonBottomSheet",
                pageTitle = sheetTitle,
                sheetHeight = HeightConfig.WRAP
            )
        )
        // The tag passed to show matches the config's fragmentTag, so both refer to the sheet by
        // one name.
        sheet.show(
            fragmentManager,
            "SellerOrderDetailsCancellationReasonBottomSheet"
        )
    }
}
