package seller.sections

/** One part of an item's cart controls (add to cart, buy now, sign in to see price). */
interface SectionModel {
    /** Whether the section has what it needs to be shown. */
    fun isValid(): Boolean
}
