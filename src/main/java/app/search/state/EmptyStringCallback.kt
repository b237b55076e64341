package app.search.state

// No-op callback for string values
object EmptyStringCallback : (String) -> Unit {
    /**
     * Ignores its argument, for places that require a callback but need no action.
     */
    override fun invoke(p1: String) {
    }
}
