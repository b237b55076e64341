/*
 * Reports the createNewPassword page view in the account context for
 * ForgotEnterNewPasswordFragment, using NavigationBuilderAction in mode 0 as the subscriber block.
 */
package forgotpassword

import analytics.pageview.PageEventTracker
import analytics.pageview.PageSubscriber
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.fyp.ForgotEnterNewPasswordFragment
import analytics.pageview.trackPageView

class NewPasswordNavigator(private val fragment: ForgotEnterNewPasswordFragment) : Function1<PageEventTracker, Unit> {    @Suppress("UNCHECKED_CAST")
    override fun invoke(tracker: PageEventTracker)
    {
        // The unchecked cast holds because mode 0 only casts its argument to PageSubscriber and
        // returns Unit.
        tracker.trackPageView(PageEnum.createNewPassword, ContextNames.accountContext, block = NavigationBuilderAction(this.fragment, 0) as Function1<PageSubscriber, Unit>)
    }
}
