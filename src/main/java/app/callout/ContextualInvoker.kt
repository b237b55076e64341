/*
 * Calls a stored suspending factory with the held Context to get a CalloutDatabase, and reruns the
 * factory on every invoke.
 */
package app.callout

import android.content.Context
import glass.platform.inappmessaging.callout.CalloutDatabase

class ContextualInvoker(
    private val block: suspend (Context) -> CalloutDatabase,
    private val context: Context
) {
    public open suspend fun invoke(): CalloutDatabase {
        return block(context)
    }
}
