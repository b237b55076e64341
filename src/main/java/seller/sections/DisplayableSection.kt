package seller.sections

/** A section whose views are shown or hidden by its kind; see [SectionKind]. */
interface DisplayableSection

/** Whether the item is available, which decides the visibility of each section's views. */
sealed class SectionKind : DisplayableSection {
    object Available : SectionKind()

    object Unavailable : SectionKind()
}
