package app.seller.binding

import accessibility.AccessibilityDelegateHelper
import android.view.View
import app.styledtext.StringsHelper
import app.ui.binding.ItemErrorBinding
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemError
import ui.binding2.BindingViewHolder

/**
 * Binder for Seller item details errors
 */
object SellerItemErrorBinder :
    (BindingViewHolder<SellerItemError, ItemErrorBinding>, ItemErrorBinding, SellerItemError) -> Unit {
    override fun invoke(
        holder: BindingViewHolder<SellerItemError, ItemErrorBinding>,
        binding: ItemErrorBinding,
        data: SellerItemError,
    ) {
        // The title is shown when counting is enabled and hidden otherwise.
        when {
            data.errorCountEnabled -> {
                binding.errorTitle.visibility = View.VISIBLE
                // An explicit errorTitle wins; otherwise the title is formatted from errorCount,
                // and a null count is shown as "null".
                binding.errorTitle.text = data.errorTitle
                    ?: StringsHelper.getFormatted(
                        R.string.errors_title, "errorCount" to data.errorCount.toString()
                    )
                // The accessibility delegate reads the current title text each time, so later text
                // changes are announced.
                AccessibilityDelegateHelper.setDelegate(binding.errorTitle) { binding.errorTitle.text }
            }
            else -> binding.errorTitle.visibility = View.GONE
        }
        binding.error.text = data.error
        AccessibilityDelegateHelper.setDelegate(binding.error) { binding.error.text }
        // The divider is hidden when this is the last error (errorCount equals totalErrors) or
        // when counting is disabled, and shown otherwise.
        binding.divider.visibility = View.VISIBLE
        data.errorCount?.takeIf { data.totalErrors == it }?.apply {
            binding.divider.visibility = View.GONE
        } ?: data.takeIf { !it.errorCountEnabled }?.apply {
            binding.divider.visibility = View.GONE
        }

    }
}
