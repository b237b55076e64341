package seller.sections

/**
 * Stands in for a section whose data has not arrived; it is never valid, so the views bound to it
 * stay GONE until the real section replaces it.
 */
object Placeholder : DisplayableSection {
    override fun isValid() = false
}
