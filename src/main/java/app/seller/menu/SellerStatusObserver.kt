/*
 * Collects seller status from the platform session store. A seller switch calls onSellerSwitched
 * on every occurrence, and NotSet is ignored. A market switch that differs from the last stored
 * status calls onSellerStatusChanged(true) if the fragment is resumed; otherwise it sets the
 * pending-update flag on the shared state. Every status is stored afterward for the next
 * comparison.
 */
package app.seller.menu

import androidx.fragment.app.Fragment
import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore
import com.miroro.glass.seller.auth.api.model.SellerStatus

class SellerStatusObserver(
    private val fragment: Fragment,
    private val authState: CalviTraState,
    private val onSellerStatusChanged: (Boolean) -> Unit,
    private val onSellerSwitched: () -> Unit
) {
    suspend fun observe() {
        ApiRegistry.getPlatformApi(SellerSessionStore::class.java).sellerStatusFlow.collect {
            when (it) {
                is SellerStatus.SellerSwitched -> {
                    onSellerSwitched()
                }
                SellerStatus.MarketSwitched -> {
                    // Two MarketSwitched events in a row: the second equals the stored status and
                    // is skipped.
                    if (it != authState.sellerStatus) {
                        if (fragment.isResumed) {
                            onSellerStatusChanged(true)
                        } else {
                            authState.hasPendingUpdate = true
                        }
                    }
                }
                SellerStatus.NotSet -> Unit
            }
            authState.sellerStatus = it
        }
    }
}
