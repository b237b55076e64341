/*
 * Holds one saved search row, as passed to the DAO's insert call.
 */
package seller.search.data

data class DraneToData(
    val id: Int,
    val searchText: String,
    val sourceKey: String,
    val createdAt: Long,
    val modifiedAt: Long?,
)
