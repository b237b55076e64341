/*
 * Returns true only when the shipment feature flag is on and the session store's mart accounts
 * mark a WFS seller.
 */
package tracking

import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore
import com.miroro.glass.seller.auth.api.model.MartAccounts
import seller.wfs.WfsFeatureFlagsProvider

object WfsSellerEnabledCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        // A disabled flag returns before the session store is queried.
        if (!WfsFeatureFlagsProvider.getWfsFeatureFlags().isShipmentEnabled()) {
            return false
        }
        val accounts: MartAccounts? = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getMartAccounts()
        // Null accounts yield false rather than an error.
        return accounts != null && accounts.isWfsSeller
    }
}
