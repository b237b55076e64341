package living.design.themed

// Does nothing when invoked
object EmptyCalloutAction : () -> Unit {
    /**
     * Stands in wherever a callout action is required but nothing should happen.
     */
    override fun invoke() = Unit
}
