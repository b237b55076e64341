package app.download2

/** A controller that DelayedAction styles with [FormFieldStyler] (its kinds other than 0). */
interface AppController {
    fun apply(styler: FormFieldStyler)
}
