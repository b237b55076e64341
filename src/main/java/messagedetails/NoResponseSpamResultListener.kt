/*
 * Receives the fragment result under the no-response key. Only when the bundle's success flag is
 * true does it report a NO_RESPONSE tag action to the view model.
 */
package messagedetails

import android.os.Bundle
import com.miroro.android.seller.R
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import kotlin.jvm.internal.Lambda
import tags.TagAction
import app.styledtext.StringsHelper

class NoResponseSpamResultListener(val fragment: SellerMessageDetailsFragment) :
    Lambda<Unit>(2), Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Bundle.getBoolean returns false for a missing key, so a result without the flag changes
        // nothing.
        if (bundle.getBoolean("SellerSpamActionSuccess")) {
            fragment.viewModel.onTagActionCompleted(TagAction.NO_RESPONSE, StringsHelper.getString(R.string.no_response_spam_result_text), null)
        }
    }
}
