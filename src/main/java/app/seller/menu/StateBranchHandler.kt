/*
 * Calls onRetry only for the Dismissed state and onDismiss for every other UiState.
 */
package app.seller.menu

import app.state5.UiState

internal class StateBranchHandler(private val viewModel: StatusPresenter) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        when (state) {
            UiState.Dismissed.INSTANCE -> viewModel.onRetry()
            else -> viewModel.onDismiss()
        }
    }
}
