/*
 * Each call runs the owning error holder's onRetry callback once.
 */
package app.ui.productgrid

class ErrorRetryLambda(
    private val owner: ErrorStateViewHolder,
) : () -> Unit {
    override fun invoke() {
        owner.onRetry.invoke()
    }
}
