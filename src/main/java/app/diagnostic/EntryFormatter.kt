package app.diagnostic

/**
 * Formats one extra as key=value for the console summary.
 */
object EntryFormatter : (Map.Entry<String, Any?>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, Any?>): CharSequence = "${entry.key}=${entry.value}"
}
