/*
 * Factory that wraps the captured ShowStateSource in a new MessageEventAdapter on every call.
 */
package app.inappmessaging

import kotlin.Function0
import kotlin.jvm.internal.Lambda

internal class ProviderFactory(private val source: ShowStateSource) : Lambda<MessageEventAdapter>(0), Function0<MessageEventAdapter> {
    override fun invoke(): MessageEventAdapter = MessageEventAdapter(source)
}
