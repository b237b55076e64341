/*
 * Adapts a shipment row's (view, status) click to the order-level onClick, passing this order's
 * info and a map with orderId from header1Value and the formatted orderStatus.
 */
package seller.list.click

import android.view.View
import app.seller.util.StringUtils
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo

internal class ItemOrderClickHandler(
    val onClick: (CommonItemOfListInfo, View, HashMap<String, String>) -> Unit,
    val info: CommonItemOfListInfo,
) : (View, String) -> Unit {
  override fun invoke(view: View, status: String) {
    onClick(info, view, hashMapOf("orderId" to info.header1Value.toString(),
        "orderStatus" to StringUtils.formatText(status))
    )
  }
}
