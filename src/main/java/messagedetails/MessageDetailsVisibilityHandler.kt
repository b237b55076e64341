/*
 * Type 0 toggles the loading views on the message details screen from a boolean. Type 1 adds
 * enter-password analytics pairs to a params builder. Any other type opens the help link on the
 * CalviTra verifier, exactly as in MessageDetailsFeedbackHandler.
 */
package messagedetails

import android.view.View
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import com.miroro.glass.seller.auth.ui.validate.CalviTraVerifierFragment
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import glass.platform.android.components.container.BaseFragment
import kotlin.jvm.internal.Lambda
import analytics.pageview.EventParamsBuilder
import app.module3.ApiRegistry
import seller.contracts.SellerAppService

class MessageDetailsVisibilityHandler(val fragment: BaseFragment, val type: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val booleanValue = obj as Boolean
                val binding = (this.fragment as SellerMessageDetailsFragment).binding
                // True shows the indicator and text and hides the list, and false does the
                // reverse, so the list and the loading views are never visible at the same time.
                binding.loadingIndicator.visibility = if (booleanValue) View.VISIBLE else View.GONE
                binding.loadingText.visibility = if (booleanValue) View.VISIBLE else View.GONE
                binding.messageList.visibility = if (booleanValue) View.GONE else View.VISIBLE
            }
            1 -> (obj as EventParamsBuilder).addPairs(*EnterPasswordFragment.analyticsPairs(this.fragment as EnterPasswordFragment))
            else -> {
                // Does nothing if SellerAppService is not registered or has no help URI.
                obj as View
                val viewModel = (this.fragment as CalviTraVerifierFragment).viewModel
                val supportApi = ApiRegistry.getOrNull(SellerAppService::class.java)
                val uri = supportApi?.helpUri
                if (uri != null) {
                    viewModel.handleDeepLink(false, uri)
                }
            }
        }
    }
}
