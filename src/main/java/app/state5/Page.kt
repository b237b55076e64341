package app.state5

/**
 * Where an action event sends the screen; the event carries its ordinal.
 */
enum class Page {
    None,
    Active,
    Loading,
    AlertView,
    Close,
    FinishPage,
    Refresh,
    GotoHome,
    SignOut,
}
