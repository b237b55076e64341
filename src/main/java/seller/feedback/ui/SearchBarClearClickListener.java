/*
 * One click listener serving two kinds of target chosen by an int. Kind 0 treats target as a
 * feedback confirmation event, runs its thank-you-done callback and tracks "rateOnPlayStore" with
 * "N". Any other kind treats target as a WcpSearchBar and clears it.
 */
package seller.feedback.ui;

import seller.feedback.tracking.RateOnPlayStoreAction;

import analytics.pageview.PageTracker;

import android.view.View;

import app.binding2.SearchBarViews;
import app.module3.ApiRegistry;

import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment;

import glass.platform.design.components.WcpSearchBar;

import kotlin.reflect.KProperty;

import seller.feedback.survey.FeedbackEvent;
import viewutil.KeyboardHelper;

public final class SearchBarClearClickListener implements View.OnClickListener {
    /**
     * target is cast according to kind, so a kind that does not match the target's type throws
     * ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public SearchBarClearClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The thank-you view's done button (kind 0) for the given confirmation. */
    public SearchBarClearClickListener(FeedbackEvent.ConfirmFeedbackEvent event) {
        this(event, 0);
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // kind 0: the rate-on-play-store prompt was declined; otherwise: clear the search bar
        switch (kind) {
            case 0: {
                KProperty<Object>[] properties = SellerFeedbackFragment.properties;
                ((FeedbackEvent.ConfirmFeedbackEvent) target).onThankYouDone.invoke();
                ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "rateOnPlayStore", new RateOnPlayStoreAction("N"));
                return;
            }
            default: {
                int stable = WcpSearchBar.stable;
                WcpSearchBar bar = (WcpSearchBar) target;
                // The text is emptied first, then focus is dropped and the keyboard hidden from
                // the input, and onClear is told last with the empty string.
                bar.setText("");
                SearchBarViews views = bar.views;
                views.searchInput.clearFocus();
                KeyboardHelper.hideKeyboard(views.searchInput);
                bar.onClear.invoke("");
                return;
            }
        }
    }
}
