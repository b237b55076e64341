/*
 * Two-string callback that ignores both arguments and does nothing.
 */
package app.ui.callbacks2

object NoOpStringPairAction : (String, String) -> Unit {

    override fun invoke(arg1: String, arg2: String) {
    }
}
