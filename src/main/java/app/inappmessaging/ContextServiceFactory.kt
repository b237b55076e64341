/*
 * Function object that builds a fresh CalloutStore from the captured Context on every invoke.
 */
package app.inappmessaging

import android.content.Context
import app.callout.CalloutStore
import kotlin.Function0
import kotlin.jvm.internal.Lambda

internal class ContextServiceFactory(private val context: Context) : Lambda<CalloutStore>(0), Function0<CalloutStore> {
    override fun invoke(): CalloutStore = CalloutStore(context)
}
