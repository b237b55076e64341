package app.paging.holder

import analytics.pageview.EventParamsBuilder

/**
 * The parameters of an analytics event sent from a module row: the row's payload for a click with
 * [deeplink] on the product at [productDisplayOrder] (null for the module itself), then what
 * [params] adds.
 */
class PagingRequest(
    private val scope: BindingScope<*, *>,
    private val deeplink: String?,
    private val productDisplayOrder: Int?,
    private val params: (EventParamsBuilder) -> Unit,
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addMap(scope.buildPayload(deeplink, productDisplayOrder))
        params(builder)
    }
}
