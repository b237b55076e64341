package loading

/**
 * State of a list's next-page request: PENDING until the paging row is bound, INVOKED once the
 * request is sent.
 */
enum class LoadState {
    PENDING,
    INVOKED
}
