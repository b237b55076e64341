/*
 * Tracks the carousel's current index and pushes it to the attached carousel view. State starts at
 * index 0. attachLayoutManager reads the first visible position on the main thread, replaces state
 * with it and calls render. render wraps the index in an IndexHolder and hands it to the view,
 * doing nothing when the view reference is empty.
 */
package app.tempo.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.glass.tempo.shared.component.interactiveimagecarousel.view.InteractiveImageCarousel
import controller.BaseController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogTagged
import logging.Logger2

@Suppress("UNCHECKED_CAST")
class DefaultInteractiveImageCarouselController<M : IndexProvider> :
    BaseController<InteractiveImageCarousel, IndexProvider>("DefaultInteractiveImageCarouselController"),
    ImageCarouselSnapListener,
    LogTagged {

    val logger: Logger2 = Logger2("DefaultInteractiveImageCarouselController")

    val stateFactory: (Int) -> IndexProvider = { index -> IndexValue(index) }

    /**
     * Built through stateFactory, which produces an IndexValue that is then cast to M.
     */
    var state: M = stateFactory(0) as M

    override val TAG: String
        get() = logger.TAG

    override fun render() {
        val carousel = viewRef.get()
        if (carousel != null) {
            carousel.setViewState(IndexHolder(state.index))
        }
    }

    override fun attachLayoutManager(layoutManager: LinearLayoutManager) {
        launch {
            withContext(Dispatchers.Main) {
                // Follow the layout manager's position once the carousel shows its indicator.
                if (viewRef.get()?.indicatorView != null) {
                    // -1 means no item is visible, so state keeps its previous index; a first
                    // visible position of 3 renders index 3.
                    val position = layoutManager.findFirstVisibleItemPosition().takeIf { it != -1 }
                    if (position != null) {
                        state = stateFactory(position) as M
                        render()
                    }
                }
            }
        }
    }
}
