package app.sections

/**
 * Data class containing header attributes.
 */
data class HeaderSection(val headerAttributes: Any? = null): Section
