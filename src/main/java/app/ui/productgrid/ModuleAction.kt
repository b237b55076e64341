package app.ui.productgrid

import app.fulfillment.badge.ColorSource

/**
 * A product grid host, as the design glue click handlers (DecrementClickHandler, QuantityClickHandler)
 * see it: the tile clicks they get are forwarded to its item callbacks.
 */
interface ModuleAction {
    /** The grid's item callbacks; null drops the click. */
    val colorSource: ColorSource?
}
