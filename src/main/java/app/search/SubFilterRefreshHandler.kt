/*
 * Callback that, when invoked with no arguments, starts a scan on the given fragment.
 */
package app.search

import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment

internal class SubFilterRefreshHandler(private val fragment: SellerSubFilterSearchNavFragment) :
    () -> Unit {
    override operator fun invoke() {
        fragment.startScan()
    }
}
