/*
 * Passes for null or any WeakReference input, returning true after the cast; other argument types
 * throw ClassCastException.
 */
package app.rules

import logging.LogTagged
import app.rules2.SuspendingItemRule
import java.lang.ref.WeakReference

class WeakRefAllowRule : SuspendingItemRule<Any?>, LogTagged {

    override val TAG: String
        get() = throw NullPointerException()

    override suspend fun evaluate(data: Any?): Boolean {
        val ref = data as WeakReference<*>?
        return true
    }
}
