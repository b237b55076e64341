package app.callout

/**
 * Holds one key and group so dismissing can be run later with no arguments.
 */
class SyncAction(
    private val store: CalloutDaoImpl2,
    private val key: String,
    private val group: String,
) {

    /**
     * Marks the stored record for the key and group as dismissed.
     */
    suspend operator fun invoke() {
        store.pushRecord(key, group)
    }
}
