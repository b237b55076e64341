/*
 * Supplies null whenever invoked, usable where a nullable provider is expected.
 */
package app.talbemex

internal object NullProvider : Function0<Nothing?> {
    override fun invoke(): Nothing? = null
}
