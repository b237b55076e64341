/*
 * Passes only when the input string is null, empty or whitespace-only, so any non-blank value
 * fails.
 */
package app.rules

import logging.LogTagged
import logging.Logger2
import app.rules2.SuspendingItemRule

class DeeplinkBlockingRule : SuspendingItemRule<Any?>, LogTagged {
    private val logger = Logger2("DeeplinkBlockingRule")

    override val TAG: String
        get() = logger.tag

    override suspend fun evaluate(data: Any?): Boolean {
        val s = data as String?
        return s.isNullOrBlank()
    }
}
