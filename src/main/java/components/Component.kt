package components

import app.ui.productgrid.ProductItem

/**
 * Content of a tempo module that a shared view shows, such as a [Banner]; the view reports clicks
 * on it with the component and the [ClickEvent] that was hit.
 */
interface Component {
    /** What was clicked on a component, such as one of a banner's calls to action. */
    interface ClickEvent {
        /** A click on one of the component's product tiles: the tile that was clicked. */
        data class Item(val product: ProductItem) : ClickEvent
    }

    /** A logo shown over a component, loaded from [imageUrl]. */
    data class LogoConfiguration(
        val imageUrl: String?,
        val contentDescription: String? = null,
    )
}
