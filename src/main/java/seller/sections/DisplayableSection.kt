package seller.sections

/** A section whose views are shown or hidden by its kind; see [SectionKind]. */
interface DisplayableSection {
    /** Whether the section has what it needs to be shown; a valid section's views are VISIBLE. */
    fun isValid(): Boolean
}

/** Whether the item is available, which decides the visibility of each section's views. */
sealed class SectionKind : DisplayableSection {
    /** Only an available item's sections are shown. */
    override fun isValid() = this == Available

    object Available : SectionKind()

    object Unavailable : SectionKind()
}
