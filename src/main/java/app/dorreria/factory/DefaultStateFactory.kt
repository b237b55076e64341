/*
 * Creates a new ViewState(0) on every call; INSTANCE is one shared factory.
 */
package app.dorreria.factory

class DefaultStateFactory : Function0<ViewState> {
    override fun invoke(): ViewState = ViewState(0)

    companion object {
        @JvmField
        val INSTANCE = DefaultStateFactory()
    }
}
