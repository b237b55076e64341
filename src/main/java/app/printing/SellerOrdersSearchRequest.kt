/*
 * Carries the filters, paging marks and sort settings of a seller order search, with value-based
 * equality written by hand. Constructor properties are fixed once built, while five search fields
 * are mutable properties set afterwards. Its equals, hashCode and toString all cover the same
 * fifteen properties, so two requests with equal filters compare, hash and print alike.
 */
package app.printing

class SellerOrdersSearchRequest(
    val orderGroup: String = "",
    val startIndex: String = "",
    val nextMark: String? = null,
    val fulfillmentType: List<String>? = null,
    val status: List<String>? = null,
    val shipByDateRangeEnum: String? = null,
    val orderByDateRangeEnum: String? = null,
    val cursor: String? = null,
    val sortOrder: String? = null,
    val sortField: String? = null,
) {
    /**
     * These vars sit outside the constructor, yet equals and hashCode read them, so setting one
     * changes the request's hash; set them before using the request as a set or map key.
     */
    var orderNumber: String? = null
    var sku: String? = null
    var poNumber: String? = null
    var customerFirstName: String? = null
    var customerLastName: String? = null
    /**
     * Checks identity first, then type, then each of the fifteen properties in turn, returning
     * false at the first mismatch; lists compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SellerOrdersSearchRequest) return false
        if (orderGroup != other.orderGroup) return false
        if (startIndex != other.startIndex) return false
        if (orderNumber != other.orderNumber) return false
        if (sku != other.sku) return false
        if (poNumber != other.poNumber) return false
        if (customerFirstName != other.customerFirstName) return false
        if (customerLastName != other.customerLastName) return false
        if (nextMark != other.nextMark) return false
        if (fulfillmentType != other.fulfillmentType) return false
        if (status != other.status) return false
        if (shipByDateRangeEnum != other.shipByDateRangeEnum) return false
        if (orderByDateRangeEnum != other.orderByDateRangeEnum) return false
        if (cursor != other.cursor) return false
        if (sortOrder != other.sortOrder) return false
        if (sortField != other.sortField) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each property into the result by multiplying the running value by 31 and adding
        // that property's hash, so field order matters; a null property adds 0.
        var result = orderGroup.hashCode()
        result = 31 * result + startIndex.hashCode()
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (poNumber?.hashCode() ?: 0)
        result = 31 * result + (customerFirstName?.hashCode() ?: 0)
        result = 31 * result + (customerLastName?.hashCode() ?: 0)
        result = 31 * result + (nextMark?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (shipByDateRangeEnum?.hashCode() ?: 0)
        result = 31 * result + (orderByDateRangeEnum?.hashCode() ?: 0)
        result = 31 * result + (cursor?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + (sortField?.hashCode() ?: 0)
        return result
    }

    /**
     * Written out because a plain class has no generated toString; it prints the mutable search
     * fields too.
     */
    override fun toString(): String {
        return "SellerOrdersSearchRequest(orderGroup=$orderGroup, startIndex=$startIndex, orderNumber=$orderNumber, sku=$sku, poNumber=$poNumber, customerFirstName=$customerFirstName, customerLastName=$customerLastName, nextMark=$nextMark, fulfillmentType=$fulfillmentType, status=$status, shipByDateRangeEnum=$shipByDateRangeEnum, orderByDateRangeEnum=$orderByDateRangeEnum, cursor=$cursor, sortOrder=$sortOrder, sortField=$sortField)"
    }
}
