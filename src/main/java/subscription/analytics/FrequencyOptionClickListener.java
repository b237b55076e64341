/*
 * Handles a tap on a subscription frequency option. It logs the choice, moves the adapter's
 * selection to this position, scrolls the carousel there and passes the choice to the view
 * holder's onClick callback. The adapter's selectedPosition is shared state: the old position is
 * refreshed before it is replaced, and the new one after.
 */
package subscription.analytics;

import app.analytics.subscription.SubscriptionOptionsBuilder;

import app.module3.ApiRegistry;

import android.view.View;

import com.miroro.glass.subscriptions.api.model.FrequencyOption;

import com.miroro.glass.subscriptions.api.view.SubscriptionFrequencyAdapter;

import java.util.Locale;
import java.util.Map;

import subscription.options.FrequencyOptionSelection;

import analytics.pageview.PageTracker;

public final class FrequencyOptionClickListener implements View.OnClickListener {
    public final FrequencyOption option;
    /**
     * The view holder whose onClick callback receives the final selection.
     */
    public final SubscriptionFrequencyAdapter.FrequencyViewHolder listener;
    public final SubscriptionFrequencyAdapter carouselView;
    public final int position;

    public FrequencyOptionClickListener(SubscriptionFrequencyAdapter subscriptionFrequencyAdapter, FrequencyOption frequencyOption, int i, SubscriptionFrequencyAdapter.FrequencyViewHolder frequencyViewHolder) {
        this.carouselView = subscriptionFrequencyAdapter;
        this.option = frequencyOption;
        this.position = i;
        this.listener = frequencyViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriptionFrequencyAdapter subscriptionFrequencyAdapter = this.carouselView;
        Map<String, Object> map = subscriptionFrequencyAdapter.getAnalyticAttributes();
        String usItemId = subscriptionFrequencyAdapter.getUsItemId();
        // The label is the option value followed by its unit, lower-cased with Locale.ROOT. For
        // example, value 2 with unit "Weeks" is logged as "2 weeks" on any device locale.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, this.option.getValue() + " " + this.option.getUnitOfMeasure().toLowerCase(Locale.ROOT), new SubscriptionOptionsBuilder(usItemId, map));
        SubscriptionFrequencyAdapter subscriptionFrequencyAdapter2 = this.carouselView;
        // Must run before setSelectedPosition, because afterwards the previous position is lost
        // and its highlight would not be cleared.
        subscriptionFrequencyAdapter2.notifyItemChanged(subscriptionFrequencyAdapter2.getSelectedPosition());
        this.carouselView.setSelectedPosition(this.position);
        SubscriptionFrequencyAdapter subscriptionFrequencyAdapter3 = this.carouselView;
        subscriptionFrequencyAdapter3.notifyItemChanged(subscriptionFrequencyAdapter3.getSelectedPosition());
        SubscriptionFrequencyAdapter.FrequencyOptionListener frequencyOptionListener = this.carouselView.getListener();
        if (frequencyOptionListener != null) {
            // Two scrolls are requested, each only if the adapter has a listener: first a delayed
            // one that also receives the tapped view, then a smooth one.
            frequencyOptionListener.scrollToPositionDelayed(this.position, view);
        }
        SubscriptionFrequencyAdapter.FrequencyOptionListener frequencyOptionListener2 = this.carouselView.getListener();
        if (frequencyOptionListener2 != null) {
            frequencyOptionListener2.smoothScrollTo(this.position);
        }
        // The selection is built from the option's value, unit and recommended frequency id, plus
        // the adapter's selected position read after the update.
        this.listener.getOnClick().invoke(new FrequencyOptionSelection(this.option.getValue(), this.carouselView.getSelectedPosition(), this.option.getUnitOfMeasure(), this.option.getRecommendedFrequencyId()));
    }
}
