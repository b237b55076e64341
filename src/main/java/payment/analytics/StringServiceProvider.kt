package payment.analytics

import app.filters.SellerNavigator

import app.module3.ApiRegistry
import app.startup4.NavigationEntry

/**
 * Maps any string to the seller navigator's screen entry. The argument is ignored, and openScreen
 * always receives null.
 */
object StringServiceProvider : (String) -> NavigationEntry {
    override fun invoke(argument: String): NavigationEntry =
            ApiRegistry.requireApi(SellerNavigator::class.java).openScreen(null)
}
