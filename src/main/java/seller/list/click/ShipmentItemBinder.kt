/*
 * Binds one shipment row. It loads the row image, sets label1, and binds three label/value pairs
 * through TextVisibilityHelpers. It then shows or hides the status tag and sets a debounced click
 * listener that passes the clicked view and the status to onClick.
 */
package seller.list.click

import android.view.View
import app.bindings.views.ShipmentItemBinding
import app.listeners.DebouncedClickUtils
import app.seller.util.ImageLoaderUtils
import app.seller.util.StringUtils
import app.seller.util.TextVisibilityHelpers
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonListItemInfo
import ui.binding2.BindingViewHolder

internal class ShipmentItemBinder(
        val onClick: (View, String) -> Unit,
): (BindingViewHolder<CommonListItemInfo, ShipmentItemBinding>, ShipmentItemBinding, CommonListItemInfo) -> Unit {

    override fun invoke(holder: BindingViewHolder<CommonListItemInfo, ShipmentItemBinding>, binding: ShipmentItemBinding, data: CommonListItemInfo) {
        ImageLoaderUtils.loadImageWhenLaidOut(binding.image, data.imageUrl)
        binding.label1.text = StringUtils.formatText(data.label1)

        TextVisibilityHelpers.bindTwoTextViews(data.label2, data.label2Value, binding.label2, binding.label2Value, false)
        // Only the label3 pair honours data.allowEmptyString; the label2 and label4 pairs always
        // pass false.
        TextVisibilityHelpers.bindTwoTextViews(data.label3, data.label3Value, binding.label3, binding.label3Value, data.allowEmptyString)
        TextVisibilityHelpers.bindTwoTextViews(data.label4, data.label4Value, binding.label4, binding.label4Value, false)

        // With a null status the tag is hidden so it shows nothing from a recycled row.
        binding.tag.visibility = if (data.status == null) View.GONE else View.VISIBLE
        data.status?.let {
            binding.tag.setValues(title = it, styleProvider = data.tagType.styleProvider, textStyleProvider = data.tagType.textStyle)
        }

        // A null status is passed on as an empty string, so onClick never receives null.
        DebouncedClickUtils.setDebouncedClickListener(binding.container) { view -> onClick(view, data.status ?: "") }
    }

}
