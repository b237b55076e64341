package app.navigation10

import androidx.navigation.n_2

public data object EnableFlagLambda : Function1<n_2, Unit> {
    /**
     * Sets flag c to true on whatever options object it receives.
     */
    override fun invoke(options: n_2): Unit {
        options.c = true
    }
}
