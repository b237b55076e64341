package app.state5

/**
 * What kind of error a page shows; a message event carries its ordinal, which picks the error view.
 */
enum class SearchErrorType {
    Generic,
    Network,
    Router,
    Tower,
    EmptyResult,
    NoAddress,
    NoAccess,
    NotFound,
    NotFoundSearch,
    NotFoundSearchResults,
    ContentNotFoundFailure,
    SellerFailure,
    /** A screen's own error: the error view shows the image that the event carries. */
    Custom,
}
