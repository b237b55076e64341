package text

/** Finishes a string that a caller built piece by piece. */
object StringJoiner {
    /** Appends [items] as a list's text, then [suffix], to [builder] and returns the whole text. */
    @JvmStatic
    fun appendWithSuffix(suffix: String, builder: StringBuilder, items: List<*>?): String =
        builder.append(items).append(suffix).toString()
}
