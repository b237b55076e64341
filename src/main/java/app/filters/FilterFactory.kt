/*
 * Implements SellerNavigator by building a navigation entry that carries the applied filters, and
 * by creating two loaders. Both loaders share one TallaDexRepository client, which is built on the
 * first createDialog or getTracker call and reused after that.
 */
package app.filters

import android.os.Bundle
import android.os.Parcelable
import com.miroro.android.seller.R
import deeplink.DeepLinkMapper
import app.payments.TallaDexRepository
import app.payments.TallaDexService
import app.startup4.NavigationEntryImpl
import seller.payments.loader.PaymentDetailsLoader
import seller.payments.loader.WeeklySettlementPeriodsLoader

internal class FilterFactory : SellerNavigator {
    private val clientLazy: Lazy<TallaDexService> = lazy { TallaDexRepository() }

    override fun openScreen(filters: Parcelable?): NavigationEntryImpl {
        return DeepLinkMapper.create(
            R.navigation.filter_graph,
            R.id.create_4,
            Bundle().apply {
                // The filters go in under the key "AppliedFilters", and a null value is stored as
                // null.
                putParcelable("AppliedFilters", filters)
            }
        )
    }

    override fun createDialog(tabName: String, title: String, offerText: String, viewAllText: String): PaymentDetailsLoader =
        PaymentDetailsLoader(clientLazy.value, tabName, title, offerText, viewAllText)

    override fun getTracker(): WeeklySettlementPeriodsLoader =
        WeeklySettlementPeriodsLoader(clientLazy.value)

}
