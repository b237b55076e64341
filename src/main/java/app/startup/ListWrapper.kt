/*
 * Turns a list into a PlatformRegistry, casting every element to Module, so any other element
 * throws ClassCastException.
 */
package app.startup

import app.module3.Module
import app.platform.registry.PlatformRegistry

internal class ListWrapper() : (@JvmSuppressWildcards List<*>) -> PlatformRegistry {
    override fun invoke(modules: List<*>) = PlatformRegistry(modules.map { it as Module })

    companion object {
        val instance = ListWrapper()
    }
}
