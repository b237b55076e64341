/*
 * Creates a new OldestItemSelector for QueueItem on each call; INSTANCE shares the provider, not a
 * selector.
 */
package app.rules2

class EmptyComponentProvider : () -> OldestItemSelector<QueueItem> {
    override fun invoke(): OldestItemSelector<QueueItem> = OldestItemSelector<QueueItem>()
    companion object {
        val INSTANCE = EmptyComponentProvider()
    }
}
