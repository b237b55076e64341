package app.download2

/** The style that DelayedAction hands to an [AppController]. */
object FormFieldStyler
