/*
 * A no-argument callback that passes the captured feedback view to the given click handler each
 * time it is invoked.
 */
package seller.account.binding

import android.view.View
import com.miroro.glass.seller.common.shared.ui.view.SellerFeedbackView

class FeedbackClickAction(
    private val onClick: (View) -> Unit,
    private val view: SellerFeedbackView
) : () -> Unit {

    override fun invoke() {
        onClick(view)
    }
}
