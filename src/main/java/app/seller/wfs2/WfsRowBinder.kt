/*
 * Fills a WFS inventory row from a MideLorInventoryItem on each bind of a reused holder. The row
 * root gets a debounced click that passes the item and holder through InventoryItemClickListener
 * to onItemClick. The name, image and unit counts are copied in, and the status string chooses the
 * tag label and style. Every branch sets both the text color and the tag, so neither keeps a value
 * from the item the holder showed before.
 */
package app.seller.wfs2

import android.view.View
import app.listeners.DebouncedClickUtils
import app.seller.util.ImageLoaderUtils
import app.seller.util.TagStyle
import app.styledtext.StringsHelper
import com.miroro.glass.seller.wfs.model.MideLorInventoryItem
import design.foundation.colors.ColorPalette
import design.foundation.utils.color.ThemedColor
import ui.binding2.BindingViewHolder

// onItemClick gets the clicked item, its row view and the click's analytics (InventoryItemClickListener).
class WfsRowBinder(val onItemClick: (MideLorInventoryItem, View, HashMap<String, String>) -> Unit) :
    Function3<BindingViewHolder<MideLorInventoryItem, WfsRowHolder>, WfsRowHolder, MideLorInventoryItem, Unit> {
    override fun invoke(holder: BindingViewHolder<MideLorInventoryItem, WfsRowHolder>, vb: WfsRowHolder, item: MideLorInventoryItem) {
        // Set again on every bind so the listener holds this item, not the item the recycled
        // holder last showed.
        DebouncedClickUtils.setDebouncedClickListener(vb.root, InventoryItemClickListener(onItemClick, item, holder))
        vb.productName.setText(item.productName)

        ImageLoaderUtils.loadImageWhenLaidOut(vb.image, item.image)

        val context = vb.root.context
        val availableToSellUnits = item.availableToSellUnits
        // Units are compared as text, so only the exact string "0" gets zeroColor; "00", " 0" or
        // null use black2.
        val statusColor: ThemedColor = if (availableToSellUnits == "0") {
            ColorPalette.zeroColor
        } else {
            ColorPalette.black2
        }
        val color = statusColor.resolveColor(context)

        val available = vb.availableToSellText
        available.setTextColor(color)
        available.text = availableToSellUnits

        vb.inboundText.setText(item.inboundUnits)

        val status = item.status
        val tag = vb.tag
        // Matching is exact and case-sensitive: "in stock" reaches the last branch and is shown as
        // written, in the spark style.
        if (status == "In Stock") {
            val text = StringsHelper.getString(R.string.sell_wfs_product_tag_in_stock_token)
            tag.setValues(
                title = text,
                styleProvider = TagStyle.TERTIARY_GREEN.styleProvider,
                textStyleProvider = TagStyle.TERTIARY_GREEN.textStyle,
            )
        } else if (status == "At Risk") {
            val text = StringsHelper.getString(R.string.sell_wfs_product_tag_at_risk_token)
            tag.setValues(
                title = text,
                styleProvider = TagStyle.TERTIARY_SPARK.styleProvider,
                textStyleProvider = TagStyle.TERTIARY_SPARK.textStyle,
            )
        } else if (status == "Out of Stock") {
            val text = StringsHelper.getString(R.string.sell_wfs_product_tag_out_of_stock_token)
            tag.setValues(
                title = text,
                styleProvider = TagStyle.TERTIARY_RED.styleProvider,
                textStyleProvider = TagStyle.TERTIARY_RED.textStyle,
            )
        } else {
            // A null or empty status shows the default tag string; any other unmatched status is
            // shown as is. Both use the TERTIARY_SPARK style that "At Risk" also uses.
            val displayStatus = if (status == null || status.length == 0) {
                StringsHelper.getString(R.string.sell_wfs_product_tag_default)
            } else {
                status
            }
            tag.setValues(
                title = displayStatus,
                styleProvider = TagStyle.TERTIARY_SPARK.styleProvider,
                textStyleProvider = TagStyle.TERTIARY_SPARK.textStyle,
            )
        }
    }
}
