/*
 * Reports a "back" analytics event for the sign-up form's fragment on a view click. It passes the
 * tracker a SellerEventHandler built from the stored pairs and ignores the clicked view.
 */
package app.auth.ui2

import android.view.View
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.fenbenex.details.SellerEventHandler
import com.miroro.glass.auth.ui.signup.SignUpFormController

class BackClickLambda(
    private val presenter: SignUpFormController,
    private val pairs: Array<Pair<String, Any>>
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(presenter.fragment, "back", SellerEventHandler(pairs, 2))
    }
}
