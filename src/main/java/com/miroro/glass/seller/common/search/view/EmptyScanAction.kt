/*
 * A shared no-op callback used as the default click handler.
 */
package com.miroro.glass.seller.common.search.view

object EmptyScanAction: () -> Unit {
    override fun invoke() {
        // No-op
    }
}
