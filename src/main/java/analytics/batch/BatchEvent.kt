/*
 * Holds one serialized event, its own uid and its batch's uid.
 */
package analytics.batch

internal data class BatchEvent(
    val event: String,
    val uid: Long,
    val batchId: Long
)
