/*
 * Installs an ErrorPairsSubmitter for the fragment as the page subscriber's listener, so the
 * fragment's attribute pairs are added to its events.
 */
package auth.error.dialog

import analytics.pageview.PageSubscriber
import com.miroro.glass.auth.ui.error.AuthErrorDialogFragment

internal class ErrorAnalyticsBinder(private val fragment: AuthErrorDialogFragment) :
    Function1<PageSubscriber, Unit> {
    override fun invoke(subscriber: PageSubscriber) {
        subscriber.setListener(ErrorPairsSubmitter(fragment))
    }
}
