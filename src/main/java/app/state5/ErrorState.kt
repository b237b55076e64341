package app.state5

/**
 * How a message event is shown: the page's global error view, a dialog, a toast (snackbar), an
 * alert, or a command that moves the screen (see [Page]).
 */
enum class ErrorState {
    GlobalErrorState,
    Dialog,
    Toast,
    Alert,
    Command,
}
