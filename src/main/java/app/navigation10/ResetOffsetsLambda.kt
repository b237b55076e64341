package app.navigation10

import androidx.navigation.AnimBuilder as OffsetState

public data object ResetOffsetsLambda : Function1<OffsetState, Unit> {
    /**
     * Sets both animations back to none, enter first and then exit.
     */
    override fun invoke(offsets: OffsetState) {
        offsets.enter = 0
        offsets.exit = 0
    }
}
