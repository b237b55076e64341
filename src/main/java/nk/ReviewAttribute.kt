package nk

/** A review attribute that a review filter names; a name the app does not know is UNKNOWN__. */
enum class ReviewAttribute {
    UNKNOWN__
}
