package app.touch

/** What a newly recorded touch means for a key's list: its first point, or the list is full. */
internal enum class TouchStatus {
    RECEIVED_FIRST_TOUCH,
    CAPACITY_IS_FULL,
}
