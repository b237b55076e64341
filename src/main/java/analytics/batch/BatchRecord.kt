/*
 * Stores a batch's id, completion, retries, params, summed event length and lock owner.
 */
package analytics.batch

internal data class BatchRecord(
    val uid: Long,
    val complete: Boolean,
    val retries: Int,
    val params: Map<String, Any?>,
    val totalSize: Int,
    val lockedBy: String?
)
