/*
 * Identifies a theme by its id plus an optional dynamic-content theme id; equality compares both
 * fields.
 */
package app.theme2

data class ThemeProviderId(
    val themeId: String,
    val dynamicContentThemeId: String?
)
