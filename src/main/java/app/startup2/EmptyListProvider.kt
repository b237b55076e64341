/*
 * Loads the config's settings as a side effect, then always returns an empty list.
 */
package app.startup2

import app.services.AppComponents as ServiceSource

public class EmptyListProvider(private val source: ServiceSource) : Function0<List<Any>> {
    override fun invoke(): List<Any> {
        source.getConfig().settings.load()
        return emptyList()
    }
}
