package app.registry2

import app.api2.Component
import app.theme.DefaultStoreOptions

/**
 * Supplies one IdentityStateCollector, built on first use and reused afterwards.
 */
class ModuleProvider : DefaultStoreOptions {
    private val lazyModule = kotlin.lazy { IdentityStateCollector() }

    override fun getModule(): Component {
        return lazyModule.value
    }

    /**
     * Each call returns a new, empty set.
     */
    override fun createDependencies(): MutableSet<Any> {
        return mutableSetOf()
    }
}
