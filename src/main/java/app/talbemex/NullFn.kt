/*
 * A no-argument function that returns null on every call.
 */
package app.talbemex

internal object NullFn : Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
