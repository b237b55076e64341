/*
 * Fills one item card from a SellerItem. It installs a debounced click listener that carries the
 * item, the holder and the click handler. It sets the name, image, SKU and price, and chooses
 * which stock views to show from multiboxComponent and inventoryCount. Finally it maps the status
 * string to a tag label and style. Every visibility is set on each bind, so a recycled card does
 * not keep the state of an earlier item.
 */
package seller.item.click

import android.view.View
import binding.ItemCardBinding
import com.miroro.glass.seller.item.model.SellerItem
import app.listeners.DebouncedClickUtils
import app.styledtext.StringsHelper
import viewutil.ContextExtensions
import app.seller.util.ImageLoaderUtils
import app.seller.util.StringUtils
import app.seller.util.TagStyle
import app.seller.util.TextFormatUtils
import ui.binding2.BindingViewHolder

/**
 * clickHandler is not called here. It is handed to a listener built anew on each bind, so a
 * rebound holder reports its current item.
 */
class SellerItemBinder(val clickHandler: (SellerItem, View, HashMap<String, String>) -> Unit) : Function3<BindingViewHolder<SellerItem, ItemCardBinding>,ItemCardBinding,SellerItem,Unit>{
    override fun invoke(
        holder: BindingViewHolder<SellerItem, ItemCardBinding>,
        binding: ItemCardBinding,
        item: SellerItem,
    ) {
        // The listener sits on the root view, so a tap anywhere on the card counts as a click.
        DebouncedClickUtils.setDebouncedClickListener(binding.root, SellerItemClickListener(clickHandler,
            item,
            holder))
        binding.productName.text = StringUtils.formatText(item.productName)
        ImageLoaderUtils.loadImageWhenLaidOut(binding.productImage, item.image)
        binding.skuValue.text = StringUtils.formatText(item.skuNumber)
        // The price is turned into a string and formatted as a signed number, with true passed as
        // the formatting flag.
        binding.productPrice.text = TextFormatUtils.formatSignedNumber(item.price.toString(), true)
        // The locals alias binding views: multiboxTiers is dot, zeroInStock is inStock and
        // inventoryedInStock is availableValue.
        val multiboxTiers = binding.dot
        val zeroInStock = binding.inStock
        val inventoryedInStock = binding.availableValue
        val multiboxComponent = item.multiboxComponent
        // A non-null, non-empty multiboxComponent hides all three stock views and leaves their
        // text unchanged.
        if (multiboxComponent != null && multiboxComponent.isNotEmpty()) {
            zeroInStock.visibility = View.GONE
            inventoryedInStock.visibility = View.GONE
            multiboxTiers.visibility = View.GONE
        } else {
            // This first when sets only text. Null shows the loading string, 0 shows the
            // zero-stock text in the primary theme colour, and any other count is formatted. For
            // example, a count of 5 is passed as "quantity" to home_item_in_stock.
            when (item.inventoryCount) {
                null -> inventoryedInStock.text = StringsHelper.getString(R.string.loading)
                0L -> {
                    zeroInStock.setText(R.string.home_item_zero_in_stock)
                    zeroInStock.setTextColor(ContextExtensions.getThemeColor(zeroInStock.context, R.attr.sellerTextPrimary))
                }
                else -> inventoryedInStock.text = StringsHelper.getFormatted(R.string.home_item_in_stock, "quantity" to item.inventoryCount)
            }
            // This second when sets only visibility. A null count falls into else, so the loading
            // text appears with dot visible.
            when (item.inventoryCount) {
                0L -> {
                    inventoryedInStock.visibility = View.GONE
                    zeroInStock.visibility = View.VISIBLE
                    multiboxTiers.visibility = View.GONE
                }
                else -> {
                    inventoryedInStock.visibility = View.VISIBLE
                    zeroInStock.visibility = View.GONE
                    multiboxTiers.visibility = View.VISIBLE
                }
            }
        }
        // A null status hides statusTag.
        binding.statusTag.visibility = if (item.status != null) View.VISIBLE else View.GONE
        // With no status, the tag is already hidden, so the bind ends here.
        val status = item.status ?: return

        // Known statuses map to a fixed label and style. SUBMIT and SUBMIT_READY share the
        // in-progress label but use green. Any unknown status is shown as its raw string with the
        // spark style.
        val styleParams = when (status){
            "STAGE" -> Pair(StringsHelper.getString(R.string.status_in_stage),TagStyle.TERTIARY_SPARK)
            "PUBLISHED" -> Pair(StringsHelper.getString(R.string.status_eligible_to_publish),TagStyle.TERTIARY_GREEN)
            "UNPUBLISHED" -> Pair(StringsHelper.getString(R.string.status_unpublished),TagStyle.TERTIARY_SPARK)
            "DRAFT" -> Pair(StringsHelper.getString(R.string.status_draft),TagStyle.TERTIARY_GREY)
            "IN_PROGRESS" -> Pair(StringsHelper.getString(R.string.status_inprogress),TagStyle.TERTIARY_BLUE)
            "SYSTEM_PROBLEM" -> Pair(StringsHelper.getString(R.string.status_oppornisty),TagStyle.TERTIARY_RED)
            "SUBMIT", "SUBMIT_READY"->Pair(StringsHelper.getString(R.string.status_inprogress),TagStyle.TERTIARY_GREEN)
            else-> Pair(status,TagStyle.TERTIARY_SPARK)
        }

        // Both the tag style and the text style come from the same TagStyle entry.
        binding.statusTag.setValues(title = styleParams.first, styleProvider = styleParams.second.styleProvider, textStyleProvider = styleParams.second.textStyle)

    }
}
