package app.navigation10

public data object ResetOffsetsLambda : Function1<OffsetState, Unit> {
    /**
     * Sets both offsets back to zero, x first and then y.
     */
    override fun invoke(offsets: OffsetState) {
        offsets.x = 0
        offsets.y = 0
    }
}
