/*
 * Lazy initializer that builds a MessageRulesEngineWrapper around the ShowStateSource read from
 * the shared lazy.
 */
package app.inappmessaging

import kotlin.Function0
import kotlin.jvm.internal.Lambda

internal class LazyInAppServiceFactory(private val lazy: Lazy<ShowStateSource>) : Lambda<MessageRulesEngineWrapper>(0), Function0<MessageRulesEngineWrapper> {
    override fun invoke(): MessageRulesEngineWrapper = MessageRulesEngineWrapper(lazy.value)
}
