/*
 * Passes only when the input is a WeakReference to a still-live AppCompatActivity that is not
 * finishing.
 */
package app.rules

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import logging.LogTagged
import logging.Logger2
import app.rules2.SuspendingItemRule
import java.lang.ref.WeakReference

class CurrentActivityRule : SuspendingItemRule<Any?>, LogTagged {
    private val logger = Logger2("CurrentActivityRule")

    override val TAG: String
        get() = logger.tag

    override suspend fun evaluate(data: Any?): Boolean {
        // A null reference, a cleared reference, or a plain non-AppCompat Activity all evaluate to
        // false.
        val ref = data as WeakReference<*>?
        val act = ref?.get() as Activity?
        return act?.let { it is AppCompatActivity && !it.isFinishing } ?: false
    }
}
