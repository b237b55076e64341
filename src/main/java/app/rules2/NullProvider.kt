/*
 * Supplies null on every call, with one shared instance in INSTANCE.
 */
package app.rules2

public class NullProvider : () -> Any? {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        val INSTANCE = app.rules2.NullProvider()
    }
}
