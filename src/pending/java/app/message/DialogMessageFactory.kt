package app.message

/**
 * Dialog is built lazily by dialogFactory each time it is invoked.
 */
data class DialogMessageFactory(val dialogFactory: () -> BaseDialogFragment) : MessageFactory()
