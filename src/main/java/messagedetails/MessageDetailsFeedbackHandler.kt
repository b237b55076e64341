/*
 * Turns a feedback value into visible output on one of three screens, chosen by the constructor's
 * type. Type 0 shows a snackbar or an alert on the message details screen. Type 1 adds the
 * enter-password analytics pairs to an event params builder. Any other value opens the help link
 * on the CalviTra verifier in response to a view click. The fragment and argument are cast
 * unchecked, so a mismatched type throws ClassCastException.
 */
package messagedetails

import app.state5.Severity as AlertSeverity
import android.view.View
import bundles.BundleBuilder
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import com.miroro.glass.seller.auth.ui.validate.CalviTraVerifierFragment
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import detailsfeedback.MessageFeedback
import glass.platform.android.components.container.BaseFragment
import kotlin.jvm.internal.Lambda
import analytics.pageview.EventParamsBuilder
import app.module3.ApiRegistry
import seller.contracts.SellerAppService
import app.snackbar.SnackbarUtils as SellerSnackbar
import app.styledtext.StringsHelper

class MessageDetailsFeedbackHandler(val fragment: BaseFragment, val type: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                val feedback = obj as MessageFeedback
                val fragment = this.fragment as SellerMessageDetailsFragment
                if (feedback == MessageFeedback.ReplySent) {
                    val view = fragment.view
                    val bundle = BundleBuilder.create()
                    // If the fragment has no view yet, both view and sequence are null and are
                    // still passed to makeWithBundle. ReplySent and TagUpdated differ only in
                    // their string resource.
                    val sequence: CharSequence? = view?.resources?.getText(R.string.message_details_feedback_sequence)
                    SellerSnackbar.makeWithBundle(view, sequence, -1, bundle).show()
                } else if (feedback == MessageFeedback.TagUpdated) {
                    val view = fragment.view
                    val bundle = BundleBuilder.create()
                    val sequence: CharSequence? = view?.resources?.getText(R.string.message_details_feedback_sequence_2)
                    SellerSnackbar.makeWithBundle(view, sequence, -1, bundle).show()
                } else if (feedback == MessageFeedback.Failure) {
                    // Failure raises a non-cancelable error alert through the view model rather
                    // than a snackbar. Other feedback values are ignored.
                    fragment.viewModel.showAlert(StringsHelper.getString(R.string.seller_message_action_alert), severity = AlertSeverity.Error, isCancelable = false)
                }
            }
            1 -> (obj as EventParamsBuilder).addPairs(*EnterPasswordFragment.analyticsPairs(this.fragment as EnterPasswordFragment))
            else -> {
                // The clicked view is only cast and never used. The link comes from the optional
                // SellerAppService, and when the service or its help URI is missing, nothing
                // happens.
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
