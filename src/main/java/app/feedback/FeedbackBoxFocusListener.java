/*
 * Logs a feedbackBox view event on the survey layout's root whenever the feedback box gains focus.
 */
package app.feedback;

import analytics.pageview.PageTracker;

import app.module3.ApiRegistry;

import android.view.View;

import com.miroro.glass.seller.feedback.ui.feedback.view.SellerFeedbackSurveyLayout;

public final class FeedbackBoxFocusListener implements View.OnFocusChangeListener {
    public final SellerFeedbackSurveyLayout layout;

    public FeedbackBoxFocusListener(SellerFeedbackSurveyLayout sellerFeedbackSurveyLayout) {
        this.layout = sellerFeedbackSurveyLayout;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Only gaining focus is tracked; losing focus sends no event.
        if (z) {
            View view2 = this.layout.binding.root;
            ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view2, "feedbackBox", app.feedbackevents.FeedbackBoxEventData.INSTANCE);
            return;
        }
        int i = SellerFeedbackSurveyLayout.DEFAULT_INDEX;
    }
}
