/*
 * Binds a status row for flag items. Tapping anywhere on the layout fires a click listener built
 * from this holder. Once the child inflates, the item's enabled flag chooses the row's text and
 * its theme-resolved icon.
 */
package app.ui.productgrid

import android.widget.ImageView
import android.widget.TextView
import app.auth.views.PasswordTagClickListener
import com.miroro.glass.ui.shared.AsyncFrameLayout
import productitems.ProductItem
import viewutil.ContextExtensions

class LoadingStateViewHolder(
    val layout: AsyncFrameLayout,
    @JvmField val onRetry: () -> Unit,
) : ItemViewHolder(layout) {
    override fun bindItem(item: ProductItem) {
        // Other item types return before any listener or inflate callback is set.
        if (item !is ProductItem.FlagItem) return
        layout.apply {
            setOnClickListener(PasswordTagClickListener(this@LoadingStateViewHolder, 1))
            doOnInflate { root, child ->
                root.findViewById<TextView>(R.id.subTextView)?.setText(when (item.enabled) {
                    // With enabled false the row shows the server-error text and error icon; with
                    // true it shows the loading text.
                    false -> R.string.home_server_error_title
                    true -> R.string.home_loading
                })
                root.findViewById<ImageView>(R.id.iconImageView)?.setImageResource(when (item.enabled) {
                    // The icon is read from a theme attribute, so the drawable follows the
                    // context's theme.
                    false -> ContextExtensions.getThemeResourceId(root.context, R.attr.com_miroro_android_pageview_svgIconError2Icon)
                    true -> ContextExtensions.getThemeResourceId(root.context, R.attr.com_miroro_android_foodapp_svgIconAddressBookIcon)
                })
            }
        }
    }
}
