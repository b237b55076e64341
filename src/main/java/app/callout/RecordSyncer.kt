package app.callout

/**
 * Defines counter and record sync over abstract storage calls; the open methods only combine those
 * calls and never catch their failures.
 */
abstract class RecordSyncer : CalloutDao {

    abstract suspend fun fetchCount(group: String, from: Long): Int
    abstract suspend fun fetchTotal(from: Long): Int
    abstract suspend fun loadCounter(key: String): CalloutEntity?
    abstract suspend fun loadBlock(blockId: Long): Any?
    abstract suspend fun findRecord(key: String, group: String): CalloutPage?
    abstract suspend fun countLocal(key: String): Int?
    abstract suspend fun countRows(key: String, group: String, endB: Long): Int
    abstract suspend fun deleteRecord(key: String, group: String)
    abstract suspend fun updateCounter(entity: CalloutEntity): Long
    abstract suspend fun saveRecord(page: CalloutPage): Long

    /**
     * Increments the counter for the key and saves a new undismissed record
     * for the key and group, unless an undismissed record whose timestamp is
     * at or after endB already exists.
     */
    open suspend fun syncRange(key: String, group: String, startB: Long, endB: Long) {
        // A missing counter starts from zero, so the first sync saves a count of one.
        val currentCounter = loadCounter(key) ?: CalloutEntity(key, 0)
        findRecord(key, group)?.let {
            // Only an undismissed record at or after endB stops the sync; a dismissed or older
            // record still gets a new one saved.
            if (!it.dismissed && it.viewedTimestamp >= endB) { return }
        }

        val newRemoteTotal = currentCounter.dislayCount + 1

        val newCounter = CalloutEntity(
            calloutId = currentCounter.calloutId,
            dislayCount = newRemoteTotal
        )
        // The counter is written before the record, so a failing saveRecord leaves the count
        // already raised.
        updateCounter(newCounter)

        // Id zero is passed on to saveRecord, which decides how a new row is keyed.
        val newRecord = CalloutPage(
            viewedTimestamp = startB,
            primaryKey = 0,
            pageId = group,
            calloutId = key,
            dismissed = false
        )
        saveRecord(newRecord)
    }

    /**
     * Returns fetchTotal(startB) minus the row count for the key and group up to endB.
     */
    open suspend fun measureLag(key: String, group: String, startB: Long, endB: Long): Int {
        val remoteTotal = fetchTotal(startB)
        val localBlockCount = countRows(key, group, endB)
        // The result is negative when more rows exist locally than fetchTotal returned.
        return remoteTotal - localBlockCount
    }

    /**
     * Returns the local count for the key (zero if there is none) minus the
     * row count for the key and group up to endB. startB is not used.
     */
    open suspend fun diffCount(key: String, group: String, startB: Long, endB: Long): Int {
        // A null local count counts as zero, so the result may be negative.
        val localCount = countLocal(key) ?: 0
        val remoteCount = countRows(key, group, endB)
        return localCount - remoteCount
    }

    /**
     * Marks the stored record for the key and group as dismissed, if there is one.
     */
    open suspend fun pushRecord(key: String, group: String) {
        val existing = findRecord(key, group)
        if (existing != null) {
            val updated = existing.copy(dismissed = true)
            saveRecord(updated)
        }
    }

    /**
     * Decrements the counter for the key, if present, and deletes the record
     * for the key and group, if present.
     */
    open suspend fun resetRecord(key: String, group: String) {
        val counter = loadCounter(key)
        val record = findRecord(key, group)
        if (counter != null) {
            // Nothing stops the count from dropping below zero when it is already zero.
            val decremented = counter.copy(dislayCount = counter.dislayCount - 1)
            updateCounter(decremented)
        }
        // Both lookups happen before any write, so the decrement cannot change which record is
        // found.
        if (record != null) {
            deleteRecord(key, group)
        }
    }

    /**
     * Returns fetchCount(group, startB) minus the row count for the key and group up to endB.
     */
    open suspend fun measureGap(key: String, group: String, startB: Long, endB: Long): Int {
        val remoteTotal = fetchCount(group, startB)
        val localCount = countRows(key, group, endB)
        return remoteTotal - localCount
    }
}
