package app.navigation10

import androidx.navigation.NavOptionsBuilder

public data object EnableFlagLambda : Function1<NavOptionsBuilder, Unit> {
    /**
     * Sets restoreState to true on whatever options object it receives.
     */
    override fun invoke(options: NavOptionsBuilder): Unit {
        options.restoreState = true
    }
}
