package app.talbemex

/**
 * Shared stateless no-op for places that take a Function0<Unit>.
 */
internal object ReturnUnitFn : Function0<Unit> {
    /** This function does nothing and just returns Unit */
    override fun invoke() {
    }
}
