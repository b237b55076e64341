package auth.ui.handlers

import analytics.pageview.PageTracker
import android.view.View
import androidx.fragment.app.Fragment
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.AuthBaseFragment

/**
 * The close button of an auth sheet's toolbar: reports a "close" event for [fragment] with the
 * current flow, its sub-flow and the verification method; the sheet itself does the closing.
 */
class CloseClickHandler(
    private val fragment: Fragment,
    private val flowSubType: String?,
    private val verificationMethod: String?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackFragmentEvent(fragment, "close") {
            it.addPair(AuthBaseFragment.flowType, "flowType")
            it.addPair(flowSubType, "flowSubType")
            it.addPair(verificationMethod, "verificationMethod")
        }
    }
}
