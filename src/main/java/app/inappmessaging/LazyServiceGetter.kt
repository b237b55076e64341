/*
 * Factory that returns the one MessageRulesEngineWrapper held by the lazy, building it on first
 * call.
 */
package app.inappmessaging

import kotlin.Function0
import kotlin.jvm.internal.Lambda

internal class LazyServiceGetter(private val lazy: Lazy<MessageRulesEngineWrapper>) : Lambda<MessageRulesEngineWrapper>(0), Function0<MessageRulesEngineWrapper> {
    override fun invoke(): MessageRulesEngineWrapper = lazy.value
}
