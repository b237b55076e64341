package payment.analytics

import app.filters.SellerNavigator

import app.module3.ApiRegistry

object StringServiceProvider : (String) -> Any {
    /**
     * The string argument is not used, and the screen opens with a null argument.
     */
    override fun invoke(p1: String): Any =
            ApiRegistry.requireApi(SellerNavigator::class.java).openScreen(null)
}
