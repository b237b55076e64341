/*
 * Holds the order group, search field, ids and detail-page flag for a message-center search, with
 * value equality so that two requests with the same fields compare and hash equal.
 */
package seller.messagecenter.request

import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.OrderGroupsEnum
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.SearchBy

class SearchParamsRequest(val orderGroups: OrderGroupsEnum, val searchBy: SearchBy?, val ids: List<String>?, val detailPage: Boolean?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchParamsRequest) return false

        if (orderGroups != other.orderGroups) return false
        if (searchBy != other.searchBy) return false
        if (ids != other.ids) return false
        if (detailPage != other.detailPage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderGroups.hashCode()
        // Each null optional field adds 0 to the 31-based hash. The ids list hashes by its
        // contents, so equal lists give equal hashes, which keeps hashCode consistent with equals.
        result = 31 * result + (searchBy?.hashCode() ?: 0)
        result = 31 * result + (ids?.hashCode() ?: 0)
        result = 31 * result + (detailPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchParamsRequest(orderGroups=$orderGroups, searchBy=$searchBy, id=$ids, detailPage=$detailPage)"
    }
}
