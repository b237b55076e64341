/*
 * Drives the review items view. It holds a CountSource that ReviewPageFactory builds from a page
 * number, starting at page 0, and render pushes that source's count to the view as a
 * PositionHolder. When a layout manager is set, it reads the first visible position on the main
 * thread. If the indicator view exists and a position is known, it rebuilds the item for that
 * position and renders again. updateItem calls FeatureFlag.onItemUpdated only when that API is
 * registered and the view still has a context.
 */
package app.tempo.reviews

import androidx.recyclerview.widget.LinearLayoutManager
import controller.BaseController
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.tempo.shared.FeatureFlag
import com.miroro.glass.tempo.shared.view.reviewitems.view.ReviewItemsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReviewItemsController<M : CountSource> : BaseController<ReviewItemsView, CountSource>("DefaultReviewItemsViewController"), ReviewItemsCallback, LogTagged {
    val logger = Logger2("DefaultReviewItemsViewController")

    @Suppress("UNCHECKED_CAST")
    val pageFactory = ReviewPageFactory(this as ReviewItemsController<CountSource>)

    @Suppress("UNCHECKED_CAST")
    var item: M = pageFactory.invoke(0) as M

    override val TAG: String
        get() = logger.tag

    override fun render() {
        viewRef.get()?.setViewState(PositionHolder(item.getCount()))
    }

    override fun setLayoutManager(layoutManager: LinearLayoutManager) {
        launch {
            withContext(Dispatchers.Main) {
                val indicatorView = viewRef.get()?.getIndicatorView()
                if (indicatorView != null) {
                    // -1 means no item is positioned yet
                    val position = layoutManager.findFirstVisibleItemPosition().takeIf { it != -1 }
                    if (position != null) {
                        @Suppress("UNCHECKED_CAST")
                        item = pageFactory(position) as M
                        render()
                    }
                }
            }
        }
    }

    override fun updateItem(page: Int, id: String?) {
        launch {
            val featureFlag = ApiRegistry.getApi(FeatureFlag::class.java)
            if (featureFlag != null) {
                if (viewRef.get()?.context != null) {
                    featureFlag.onItemUpdated()
                }
            }
        }
    }
}
