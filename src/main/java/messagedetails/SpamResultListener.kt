/*
 * Handles the fragment result registered under the spam key. When the bundle's success flag is
 * true, it reports a SPAM tag action and its result text to the view model.
 */
package messagedetails

import android.os.Bundle
import com.miroro.android.seller.R
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageData
import com.miroro.glass.seller.messagecenter.ui.messageDetails.view.SellerMessageDetailsFragment
import kotlin.jvm.internal.Lambda
import tags.TagAction
import app.styledtext.StringsHelper

class SpamResultListener(val fragment: SellerMessageDetailsFragment) :
    Lambda<Unit>(2), Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing flag reads as false, so no tag action is reported.
        if (bundle.getBoolean("SellerSpamActionSuccess")) {
            // Unlike the no-response path, this passes an empty MessageData instead of null.
            fragment.viewModel.onTagActionCompleted(TagAction.SPAM, StringsHelper.getString(R.string.spam_result_text), MessageData())
        }
    }
}
