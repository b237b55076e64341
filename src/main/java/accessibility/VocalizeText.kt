package accessibility

/**
 * The text that a screen reader reads for this text followed by [spoken]: the two joined by a
 * space, or whichever is not empty. A null text reads as empty, so `text.autoAppendVocalize("")`
 * gives the text itself.
 */
fun CharSequence?.autoAppendVocalize(spoken: CharSequence): String {
    val base = this?.toString().orEmpty()
    return when {
        spoken.isEmpty() -> base
        base.isEmpty() -> spoken.toString()
        else -> "$base $spoken"
    }
}
