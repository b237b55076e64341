/*
 * Function object that throws its stored throwable when invoked; Diagnostics.report hands it to
 * log.
 */
package diagnostics2

class ThrowingAction(val throwable: Throwable) : () -> Unit {
    override fun invoke() {
        throw throwable
    }
}
