/*
 * Handles the not-now click on a SellerFeedbackShareYourThoughtsPrompt. It records a "notNowClick"
 * view event carrying the prompt's delight point and feedback context, then dismisses the prompt
 * through BottomSheetUtils.
 */
package seller.feedback3;

import feedbackevents.GiveFeedbackEvent;

import analytics.pageview.PageTracker;

import android.view.View;

import app.bottomsheet.BottomSheetUtils;
import app.module3.ApiRegistry;

import com.miroro.glass.seller.feedback.SellerFeedbackShareYourThoughtsPrompt;

import kotlin.reflect.KProperty;

public final class NotNowClickListener implements View.OnClickListener {
    public final SellerFeedbackShareYourThoughtsPrompt prompt;

    public NotNowClickListener(SellerFeedbackShareYourThoughtsPrompt prompt) {
        this.prompt = prompt;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = SellerFeedbackShareYourThoughtsPrompt.bindingProperties;
        SellerFeedbackShareYourThoughtsPrompt sellerFeedbackShareYourThoughtsPrompt = this.prompt;
        // Both values are read when the click happens, so they reflect the prompt's state at that
        // moment rather than at construction.
        String value = sellerFeedbackShareYourThoughtsPrompt.getDelightPoint();
        String value2 = sellerFeedbackShareYourThoughtsPrompt.getFeedbackContext();
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "notNowClick", new GiveFeedbackEvent(value, value2));
        // Runs after the tracking call, so the event is logged before the dismiss call.
        BottomSheetUtils.dismissBottomSheet(sellerFeedbackShareYourThoughtsPrompt);
    }
}
