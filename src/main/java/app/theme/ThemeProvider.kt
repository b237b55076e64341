package app.theme

import app.api2.Component

/**
 * The app's themes as ThemeModule registers them: the default theme component, and the ids of the
 * themes that the theme manager orders.
 */
interface ThemeProvider {
    fun defaultTheme(): Component

    fun themeIds(): Set<String>
}
