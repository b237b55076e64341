package app.rules

import app.message.FeatureType
import app.rules2.SuspendingItemRule
import logging.LogTagged
import logging.Logger2

/**
 * Always passes for [FeatureType.APP_START]; any other feature passes only when the item is false
 */
class PageLoadPriorityRule(val priority: FeatureType) : SuspendingItemRule<Boolean?>, LogTagged {
    private val logger = Logger2("PageLoadPriorityRule")
    override val TAG get() = logger.tag
    /**
     * A null item fails for non-APP_START features, since only an explicit false passes.
     */
    override suspend fun evaluate(item: Boolean?): Boolean =
        priority == FeatureType.APP_START || item == false
}
