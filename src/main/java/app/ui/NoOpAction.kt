/*
 * A no-argument action with an empty body; invoking it changes nothing.
 */
package app.ui

class NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
