/*
 * Switches the no-response-needed sheet from its initial loading view to either the content state
 * or the empty state.
 */
package seller.messagecenter.listeners

import android.view.View
import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessagesNoResponseNeededFragment

internal class MessagesVisibilityHandler(private val fragment: SellerMessagesNoResponseNeededFragment) : Function1<Boolean, Unit> {

    /**
     * true shows content and actions and hides the empty view, while false shows only the empty
     * view; the loading view is hidden either way.
     */
    override fun invoke(showRetry: Boolean) {
        fragment.binding.initialLoadingView.visibility = View.GONE
        fragment.binding.contentView.visibility = if (showRetry) View.VISIBLE else View.GONE
        fragment.binding.actionsView.visibility = if (showRetry) View.VISIBLE else View.GONE
        fragment.binding.emptyView.visibility = if (showRetry) View.GONE else View.VISIBLE
    }
}
