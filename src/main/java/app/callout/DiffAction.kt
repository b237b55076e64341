package app.callout

/**
 * Only the end of the range affects the result; from is passed on but diffCount does not use it.
 */
class DiffAction(
    private val store: CalloutDaoImpl2,
    private val key: String,
    private val group: String,
    private val from: Long,
    private val to: Long,
) {

    /**
     * Returns the local count for the key minus the row count for the key
     * and group up to the end of the range.
     */
    suspend operator fun invoke(): Int = store.diffCount(key, group, from, to)
}
