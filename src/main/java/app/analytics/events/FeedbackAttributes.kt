/*
 * Holder of nullable feedback fields; equality and copy come from the data class.
 */
package app.analytics.events

data class FeedbackAttributes(
    val cid: String?,
    val inStoreId: String?,
    val zipCode: String?,
    val storeId: String?,
    val expoPreview: Boolean?,
    val evList: List<Map<String, Any?>>?
)
