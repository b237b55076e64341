/*
 * A singleton factory that returns a new InitialState(0) on each call.
 */
package app.state.factory

object ComponentPairFactory : () -> InitialState {

    override fun invoke(): InitialState = InitialState(0)
}
