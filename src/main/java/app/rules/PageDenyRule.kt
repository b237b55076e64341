package app.rules

import app.rules2.SuspendingItemRule
import logging.LogTagged
import logging.Logger2

/**
 * Passes unless the item contains one of the denied page ids in [bucket]
 */
class PageDenyRule(val bucket: List<Int>) : SuspendingItemRule<List<Int>?>, LogTagged {

    private val logger = Logger2("PageDenyRule")

    override val TAG get() = logger.tag

    /**
     * A null item has no page ids and therefore passes, as does an empty list.
     */
    override suspend fun evaluate(item: List<Int>?): Boolean =
        item == null || item.none { bucket.contains(it) }
}
