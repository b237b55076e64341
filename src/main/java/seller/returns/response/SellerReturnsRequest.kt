/*
 * Holds returns query options: group, paging marks, date range, search text and type, and channel
 * and status filters, all nullable and null by default.
 */
package seller.returns.response

data class SellerReturnsRequest(
    val returnGroup: String? = null,
    val startIndex: Int? = null,
    val nextMark: Int? = null,
    val fromDate: Long? = null,
    val toDate: Long? = null,
    val searchQuery: String? = null,
    val searchType: String? = null,
    val initiatedChannelFilters: List<String>? = null,
    val currentStatusFilter: List<String>? = null
)
