package presenters

import app.seller.menu.StatusPresenter

/**
 * Forwards the view model's progress flag to the screen's status presenter: once progress ends,
 * the pull-to-refresh spinner is stopped and the progress dialog dismissed. A start leaves the
 * spinner as the user's gesture set it.
 */
class ProgressForwarder(private val presenter: StatusPresenter) : (Boolean) -> Unit {
    override fun invoke(inProgress: Boolean) {
        if (!inProgress) {
            presenter.swipeRefreshLayout?.isRefreshing = false
            presenter.onDismiss()
        }
    }
}
