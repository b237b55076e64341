/*
 * Callable that does nothing; DEFAULT is one shared instance for empty callbacks.
 */
package living.design.widget

internal class NoOpAction : () -> Unit {
	companion object {
		@JvmField
		val DEFAULT = NoOpAction()
	}

	override fun invoke() {
	}
}
