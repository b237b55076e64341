package app.message

/** What builds an in-app message: each kind of message (sheet, dialog, snackbar, ...) has its own. */
sealed class MessageFactory
