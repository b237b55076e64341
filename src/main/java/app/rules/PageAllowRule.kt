package app.rules

import logging.LogTagged
import logging.Logger2
import app.rules2.SuspendingItemRule

/**
 * Passes when any page id in the provided list is allowed (or when allowedPages is null = allow-all).
 * A null or empty list fails for explicit lists, but passes when allowedPages == null.
 */
class PageAllowRule(
    private val allowedPages: List<Int>?
) : SuspendingItemRule<Any?>, LogTagged {

    private val logger = Logger2("PageAllowRule")

    override val TAG: String
        get() = logger.tag

    override suspend fun evaluate(data: Any?): Boolean {
        val pages = data as List<*>?
        // Allow-all when allowedPages is null
        if (allowedPages == null) return true
        if (pages == null) return false
        // Every element must be a Number, or the cast throws. Values are truncated to Int, so 3.9
        // matches page 3. An empty list fails.
        return pages.any { allowedPages.contains((it as Number).toInt()) }
    }
}
