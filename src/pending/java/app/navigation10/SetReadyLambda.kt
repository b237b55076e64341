package app.navigation10

public data object SetReadyLambda : Function1<ReadyState, Unit> {
    /**
     * Marks the given state ready. This never sets ready back to false.
     */
    public override fun invoke(state: ReadyState) {
        state.ready = true
    }
}
