package app.registry2

import app.api2.Component

/**
 * Supplies one ThemeProvider component, built on first use and reused afterwards.
 */
class ModuleProvider : app.theme.ThemeProvider {
    private val lazyModule = kotlin.lazy { ThemeProvider() }

    override fun defaultTheme(): Component {
        return lazyModule.value
    }

    /**
     * Each call returns a new, empty set.
     */
    override fun themeIds(): Set<String> {
        return mutableSetOf()
    }
}
