/*
 * Tracks events in batches kept by abstract storage methods. Events go into the current open
 * batch. When a limit is reached, or parameters change on a batch that holds events, that batch is
 * marked complete and a new batch is inserted. Locking records which owner holds a batch.
 */
package analytics.batch

internal abstract class BatchCache {
    // Starts a new batch first when the current one has reached the event count or size limit.
    open fun tryAppend(event: BatchEvent, maxEvents: Int, maxSize: Int): Boolean {
        // With no current batch, nothing is created and the append fails.
        val batch = getCurrentBatch() ?: return false
        // Count is checked before the append and size after it: with maxSize 100, totalSize 90 and
        // a 15-character event, 105 > 100 so the batch rotates.
        val target = if (countEvents(batch.uid) >= maxEvents ||
            batch.totalSize + event.event.length > maxSize) {
            rotateBatch(batch)
        } else {
            batch
        }

        // The event keeps its own uid but takes the target batch's uid as batchId.
        val newEvent = BatchEvent(event.event, event.uid, target.uid)
        val updatedBatch = target.copy(totalSize = target.totalSize + event.event.length)
        // The batch's new size is stored before the event is inserted.
        updateBatch(updatedBatch)

        val result = insertEvent(newEvent)
        // Any non-negative id from insertEvent counts as success.
        return result >= 0
    }

    open fun rotateBatch(batch: BatchRecord): BatchRecord {
        updateBatch(batch.copy(complete = true))
        // The new batch reuses the old params, starts with no retries, no size and no lock, and
        // its 0 uid is replaced by the id insertBatch returns.
        val newBatch = BatchRecord(0, false, 0, batch.params, 0, null)
        return newBatch.copy(uid = insertBatch(newBatch))
    }

    open fun closeCurrentBatch(): BatchRecord? {
        val batch = getCurrentBatch()
        // Only a batch holding events is rotated; otherwise null is returned and the current batch
        // stays open.
        return if (batch != null && countEvents(batch.uid) > 0) {
            rotateBatch(batch)
        } else null
    }

    open fun setParams(params: Map<String, Any?>): BatchRecord {
        val batch = getCurrentBatch()
        val result = if (batch != null) {
            // Map equality decides whether params changed.
            if (params == batch.params) {
                batch
            } else {
                val eventCount = countEvents(batch.uid)
                // An empty batch is reused in place with the new params instead of being rotated.
                if (eventCount <= 0) {
                    val updated = batch.copy(params = params)
                    updateBatch(updated)
                    updated
                } else {
                    // Like rotateBatch, but the new batch gets the new params.
                    updateBatch(batch.copy(complete = true))
                    val newBatch = BatchRecord(0, false, 0, params, 0, null)
                    val withUid = newBatch.copy(uid = insertBatch(newBatch))
                    withUid
                }
            }
        } else {
            val newBatch = BatchRecord(0, false, 0, params, 0, null)
            val withUid = newBatch.copy(uid = insertBatch(newBatch))
            withUid
        }
        return result
    }

    open fun lockBatch(uid: Long, lockedBy: String?): Boolean {
        val batch = getBatch(uid) ?: return false
        // Succeeds when the batch is unlocked or already held by the same owner, so relocking by
        // the same owner returns true.
        return if (batch.lockedBy == null || batch.lockedBy == lockedBy) {
            updateBatch(batch.copy(lockedBy = lockedBy))
            true
        } else false
    }

    abstract fun getBatch(uid: Long): BatchRecord?

    abstract fun updateBatch(batch: BatchRecord)

    abstract fun getCurrentBatch(): BatchRecord?

    abstract fun countEvents(batchUid: Long): Int

    abstract fun insertEvent(event: BatchEvent): Long

    abstract fun insertBatch(batch: BatchRecord): Long

    abstract fun listBatches(limit: Int): ArrayList<BatchRecord>

    abstract fun getEvents(batchUid: Long): ArrayList<BatchEvent>

    abstract fun deleteBatch(uid: Long)

    abstract fun size(): Int

    abstract fun clearAll()
}
