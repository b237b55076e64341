package deeplink

import app.incident.links.IncidentLinkParams
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes

/**
 * The message list filters that an incident link names, as the conversation list reads them: the
 * types and the status as filter choices, the incident id and purchase order number as query
 * values that open the conversation. Empty values are left out.
 */
fun DeepLinkMapper.toAppliedFilters(params: IncidentLinkParams): AppliedFilters {
    val filterList = arrayListOf<Pair<String, ArrayList<String>>>()
    val types = params.types
    if (types.any { it.isNotEmpty() }) {
        filterList.add("type" to types)
    }
    if (params.status.isNotEmpty()) {
        filterList.add("status" to arrayListOf(params.status))
    }
    val queryMap = mutableMapOf<String, String>()
    if (params.incidentId.isNotEmpty()) {
        queryMap["incidentid"] = params.incidentId
    }
    if (params.purchaseOrderNo.isNotEmpty()) {
        queryMap["purchaseorderno"] = params.purchaseOrderNo
    }
    return AppliedFilters(SellerDeepLinkAttributes(attributes = filterList, queryAttributes = queryMap))
}
