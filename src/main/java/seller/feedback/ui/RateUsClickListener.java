/*
 * On click, runs the confirmation event's rate-us callback, then tracks a "rateUs" view event on
 * the clicked view with the shared RateUsAction instance.
 */
package seller.feedback.ui;

import seller.feedback.tracking.RateUsAction;

import analytics.pageview.PageTracker;

import android.view.View;

import app.module3.ApiRegistry;

import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment;

import kotlin.reflect.KProperty;

import seller.feedback.survey.FeedbackEvent;

public final class RateUsClickListener implements View.OnClickListener {
    public final FeedbackEvent.ConfirmFeedbackEvent event;

    public RateUsClickListener(FeedbackEvent.ConfirmFeedbackEvent event) {
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = SellerFeedbackFragment.properties;
        // The callback runs before tracking, so an exception thrown by the callback stops the
        // event from being tracked.
        this.event.onThankYouRateUs.invoke();
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "rateUs", RateUsAction.INSTANCE);
    }
}
