/*
 * On click, runs the confirmation event's thank-you-done callback, then tracks a "rateOnPlayStore"
 * view event on the clicked view with a RateOnPlayStoreAction of "Y".
 */
package seller.feedback.ui;

import seller.feedback.tracking.RateOnPlayStoreAction;

import analytics.pageview.PageTracker;

import android.view.View;

import app.module3.ApiRegistry;

import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment;

import kotlin.reflect.KProperty;

import seller.feedback.survey.FeedbackEvent;

public final class RateOnPlayStoreClickListener implements View.OnClickListener {
    public final FeedbackEvent.ConfirmFeedbackEvent event;

    public RateOnPlayStoreClickListener(FeedbackEvent.ConfirmFeedbackEvent event) {
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = SellerFeedbackFragment.properties;
        this.event.onThankYouDone.invoke();
        // The "Y" value separates this accept path from the decline path, which sends the same
        // event name with "N".
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "rateOnPlayStore", new RateOnPlayStoreAction("Y"));
    }
}
