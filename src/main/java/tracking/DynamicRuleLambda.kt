/*
 * Runs one of two unrelated bodies on its argument, chosen by id, reading the three untyped fields
 * by position; callers must store values of the types the chosen branch casts to, or a cast throws
 * ClassCastException.
 */
package tracking

import analytics.pageview.LayoutWatcher
import app.rules2.SuspendingRule
import app.rules3.TaskQueue
import diagnostics2.Diagnostics

// Shared body: id 0 attaches item tracking to a layout watcher, any other id logs a failed dynamic rule.
class DynamicRuleLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val id: Int
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (id) {
            0 -> {
                val watcher = arg as LayoutWatcher
                // This cast checks only that third is a Map; the String key and value types are
                // not verified here.
                val attributes = third as Map<String, String>
                val itemName = first as String
                val itemId = second as String
                watcher.setListener(ItemTrackingAction(itemName, itemId, attributes))
            }
            else -> {
                // The else branch expects first as a TaskQueue, second as a SuspendingRule and the
                // argument as an Exception; third is only concatenated into the message, so a null
                // third shows as "null".
                val queue = first as TaskQueue<*>
                val rule = second as SuspendingRule<*>
                Diagnostics.logException(
                    arg as Exception,
                    queue.factory.withExtra(rule.TAG, "rule"),
                    "Failed to evaluate dynamic rule with value " + third
                )
            }
        }
    }
}
