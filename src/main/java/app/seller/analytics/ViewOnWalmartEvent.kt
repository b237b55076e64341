package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class ViewOnWalmartEvent(
    private val extras: LinkedHashMap<String, String>,
    private val value: String,
) : (EventParamsBuilder) -> Unit {
    /**
     * Tap on the add-offer form's product page link, in the form of the other add-offer detail
     * clicks: the fixed pairs (button named as IsbmDetailEvent names the same link) and the product
     * id come before extras, which keep insertion order.
     */
    override fun invoke(builder: EventParamsBuilder) {
        with(builder) {
            addPair("viewOnAcme", "buttonName")
            addPair("isbmItemDetailClick", "moduleName")
            addPair("isbmItemDetail", "moduleType")
            addPair("viewOnWalmartClick", "name")
            addPair(value, "value")
            extras.forEach { (k, v) ->
                addPair(v, k)
            }
        }
    }
}
