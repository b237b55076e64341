package app.collector

object DelayProvider : Function2<Any?, Any?, Long> {
    // Fixed one-second pause before every retry.
    override fun invoke(context: Any?, retry: Any?): Long {
        return 1000L
    }
}
