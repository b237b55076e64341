/*
 * One click handler that serves two screens, chosen by mode. With 0, the fragment is the reset
 * options screen and gets setSelectedOption(false). With any other value, the fragment is the
 * feedback prompt. In that case the handler logs a giveFeedback event for the clicked view,
 * launches the feedback flow from the prompt's context, and then dismisses the prompt as a bottom
 * sheet. Each branch casts the fragment, so a fragment that does not match its mode throws
 * ClassCastException.
 */
package forgotpassword;

import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.pageview.PageTracker;
import app.bottomsheet.BottomSheetUtils;
import com.miroro.glass.auth.ui.fyp.ForgotResetOptionsFragment;
import com.miroro.glass.seller.feedback.SellerFeedbackShareYourThoughtsPrompt;
import feedbackevents.GiveFeedbackEvent;
import app.module3.ApiRegistry;
import seller.feedback4.SellerFeedbackApi;

import kotlin.reflect.KProperty;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public final int mode;

    public FeedbackClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                KProperty<Object>[] properties = ForgotResetOptionsFragment.bindingProperties;
                ((ForgotResetOptionsFragment) fragment).setSelectedOption(false);
                return;
            }
            default: {
                KProperty<Object>[] properties = SellerFeedbackShareYourThoughtsPrompt.bindingProperties;
                SellerFeedbackShareYourThoughtsPrompt prompt = (SellerFeedbackShareYourThoughtsPrompt) fragment;
                // Both values are read from the prompt's delegated properties before it is
                // dismissed: the same screen context and context attributes as its page view.
                String sellerId = prompt.getDelightPoint();
                String sellerName = prompt.getFeedbackContext();
                // The event is built from the two values just read and is tied to the clicked
                // view.
                ApiRegistry.getApi(PageTracker.class).trackViewEvent(view, "giveFeedback", new GiveFeedbackEvent(sellerId, sellerName));
                // The prompt's own name is passed as the launch source with null as the last
                // argument; this runs while the prompt is still showing, before dismissBottomSheet
                // below.
                ApiRegistry.requireApi(SellerFeedbackApi.class).launch(prompt.requireContext(), "SellerFeedbackShareYourThoughtsPrompt", null);
                BottomSheetUtils.dismissBottomSheet(prompt);
                return;
            }
        }
    }
}
