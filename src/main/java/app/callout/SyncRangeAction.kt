package app.callout

/**
 * The range ends are passed in order, from as startB and to as endB.
 */
class SyncRangeAction(
    private val store: CalloutDaoImpl2,
    private val key: String,
    private val group: String,
    private val from: Long,
    private val to: Long,
) {

    /**
     * Runs syncRange for the key and group over the given range.
     */
    suspend operator fun invoke() {
        store.syncRange(key, group, from, to)
    }
}
