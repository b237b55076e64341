/*
 * Factory that returns the shared lazy's ShowStateSource, creating it on first call only.
 */
package app.inappmessaging

import kotlin.Function0
import kotlin.jvm.internal.Lambda

internal class LazyProviderGetter(private val lazy: Lazy<ShowStateSource>) : Lambda<ShowStateSource>(0), Function0<ShowStateSource> {
    override fun invoke(): ShowStateSource = lazy.value
}
