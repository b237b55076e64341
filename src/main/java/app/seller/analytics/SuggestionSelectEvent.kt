/*
 * Fills an EventParamsBuilder for choosing a typed-input suggestion, with the same module, type
 * and page as the clear and scan buttons.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class SuggestionSelectEvent(
    private val value: String?,
    private val valueArray: List<*>?
) : (EventParamsBuilder) -> Unit{
    override fun invoke(builder: EventParamsBuilder){
        with(builder) {
            addPair("suggestionSelect", "buttonName")
            addPair("isbmInputClick", "moduleName")
            addPair("isbmInput", "moduleType")
            addPair("isbmAddItem", "sellerPageName")
            addPair(value, "value")
            // Kotlin's toString on a nullable list gives "null" for null and "[a, b]" for
            // listOf("a", "b").
            addPair(valueArray.toString(), "valueArray")
        }
    }
}
