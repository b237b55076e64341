/*
 * Holds filter and paging fields for a message list request: status, incident tags, tags, a start
 * offset, a limit and search text. All default to null or 0, and equals, hashCode and toString
 * cover every field.
 */
package seller.messagecenter.request

class SellerMessageListRequest constructor(
    var status: String? = null,
    var incidentTags: List<String?>? = null,
    var tags: List<String?>? = null,
    var start: Int = 0,
    var limit: Int = 0,
    var search: String? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SellerMessageListRequest) return false

        if (status != other.status) return false
        if (incidentTags != other.incidentTags) return false
        if (tags != other.tags) return false
        if (start != other.start) return false
        if (limit != other.limit) return false
        if (search != other.search) return false

        return true
    }

    /**
     * Every field is a var, so changing one after the request is stored in a hash-based set or map
     * changes its hash, and a lookup with the old hash can miss it.
     */
    override fun hashCode(): Int {
        var result = status?.hashCode() ?: 0
        result = 31 * result + (incidentTags?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + start
        result = 31 * result + limit
        result = 31 * result + (search?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SellerMessageListRequest(status=$status," +
                " incidentTags=$incidentTags," +
                " tags=$tags," +
                " start=$start," +
                " limit=$limit," +
                " search=$search)"
    }
}
