package text

/** Joins two texts with a separator between them. */
object Gs1Joiner {
    @JvmStatic
    fun join(first: String?, separator: String, second: String?): String =
        StringBuilder().append(first).append(separator).append(second).toString()
}
