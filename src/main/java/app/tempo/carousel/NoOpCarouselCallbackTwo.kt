/*
 * Provides a single shared object matching the carousel's three-argument item callback signature.
 */
package app.tempo.carousel

import app.callbacks.InteractiveImageMap
import app.fulfillment.badge.ItemModel

// Callback that ignores every event.
object NoOpCarouselCallbackTwo : (InteractiveImageMap, ItemModel, Int) -> Unit {
    override fun invoke(image: InteractiveImageMap, item: ItemModel, position: Int) = Unit
}
