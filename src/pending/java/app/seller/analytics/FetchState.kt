package app.seller.analytics

/**
 * Where one load stands: not started, running, done or failed.
 */
enum class FetchState {
    NOT_STARTED,
    PROGRESS,
    SUCCESS,
    FAILURE,
}
