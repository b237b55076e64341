/*
 * Shared function object that ignores its ProductItem argument and always returns null.
 */
package com.miroro.glass.ui.product.tile.comparisonchart

import app.ui.productgrid.ProductItem

object NullResultFunction1 : (ProductItem) -> Any? {
    override fun invoke(item: ProductItem): Any? = null
}
