package app.navigation10

import androidx.navigation.PopUpToBuilder as ReadyState

public data object SetReadyLambda : Function1<ReadyState, Unit> {
    /**
     * Makes the pop-up-to inclusive. This never sets it back to false.
     */
    public override fun invoke(state: ReadyState) {
        state.inclusive = true
    }
}
