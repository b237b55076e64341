package ui.comparestate

/**
 * A lambda [invoke] implementation which creates the latest state through the owner's state
 * factory, stores it on the owner and then notifies the owner of the change.
 */
class StateUpdateAction(
    private val owner: DefaultCompareViewController<CompareState2>,
    private val selected: Boolean,
    private val visible: Boolean
) :
    () -> Unit {
    /**
     * The flags are fixed at construction, so repeated runs rebuild the same state.
     */
    override fun invoke() {
        val state = owner.stateFactory(selected, visible)
        owner.viewState = state
        // Notified only after the state is stored, so listeners read the new value.
        owner.render()
    }
}
