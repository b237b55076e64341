/*
 * Shared function object that takes no argument and always returns null.
 */
package com.miroro.glass.ui.product.tile.comparisonchart

object NullResultFunction0 : () -> Any? {
    override fun invoke(): Any? = null
}
