/*
 * Moves focus to the frequency option at a given adapter position and announces it to
 * accessibility services.
 */
package subscription.analytics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.subscriptions.api.view.SubscriptionFrequencyAdapter;

import com.miroro.glass.subscriptions.api.view.SubscriptionFrequencyCarousel;

public final class FocusCarouselItemRunnable implements Runnable {
    public final SubscriptionFrequencyCarousel carousel;
    public final int position;

    public FocusCarouselItemRunnable(SubscriptionFrequencyCarousel subscriptionFrequencyCarousel, int i) {
        this.carousel = subscriptionFrequencyCarousel;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SubscriptionFrequencyAdapter.FrequencyViewHolder frequencyViewHolder;
        RecyclerView.ViewHolder viewHolder = this.carousel.getBinding().rvFrequencyOptions.findViewHolderForAdapterPosition(this.position);
        // A null holder (the position is not currently laid out) or any other holder type makes
        // this run a no-op.
        if (viewHolder instanceof SubscriptionFrequencyAdapter.FrequencyViewHolder) {
            frequencyViewHolder = (SubscriptionFrequencyAdapter.FrequencyViewHolder) viewHolder;
        } else {
            frequencyViewHolder = null;
        }
        if (frequencyViewHolder != null) {
            View view = frequencyViewHolder.itemView;
            view.requestFocus();
            // Event 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED; it is sent after requestFocus so
            // that screen readers announce the newly focused item.
            view.sendAccessibilityEvent(8);
        }
    }
}
