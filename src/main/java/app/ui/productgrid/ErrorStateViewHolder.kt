package app.ui.productgrid

import com.miroro.glass.ui.shared.AsyncFrameLayout
import glass.platform.tempo.components.widget.paging.view.PagingFooterView
import productitems.ProductItem

/**
 * Paging footer for a SectionItem: shows the error state and wires retry to onRetry.
 */
class ErrorStateViewHolder(
    val layout: AsyncFrameLayout,
    val onRetry: () -> Unit,
) : ItemViewHolder(layout) {
    override fun bindItem(item: ProductItem) {
        // Any item other than a SectionItem leaves the view unchanged.
        if (item !is ProductItem.SectionItem) return
        layout.apply {
            doOnInflate { root, child ->
                layout.findViewById<PagingFooterView>(R.id.pagingFooterView)?.apply {
                    // The item's selected flag is passed straight to the footer's error flag.
                    error = item.selected
                    // The footer passes its button text, which the retry does not need.
                    val retry = ErrorRetryLambda(this@ErrorStateViewHolder)
                    onRetryClick = { retry() }
                }
            }
        }
    }
}
