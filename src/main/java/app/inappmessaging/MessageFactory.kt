/*
 * Singleton factory, reachable only through its companion instance, returning a new
 * IdMatchingSelector on each invoke.
 */
package app.inappmessaging

import kotlin.Function0
import kotlin.jvm.internal.Lambda

class MessageFactory private constructor() : Lambda<IdMatchingSelector>(0), Function0<IdMatchingSelector> {
    override fun invoke(): IdMatchingSelector = IdMatchingSelector()
    companion object {
        val instance = MessageFactory()
    }
}
