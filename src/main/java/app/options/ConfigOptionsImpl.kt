package app.options

/**
 * The two option values in the order that the configuration passes them; the first is the one
 * that [isEnabled] answers.
 */
data class ConfigOptionsImpl(
    val enabled: Boolean,
    val secondOption: Boolean,
) : ConfigOptions {
    override fun isEnabled(): Boolean = enabled
}
