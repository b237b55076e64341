/*
 * Handles clicks on a rewards view: it fetches the view's controller only when the view's reward
 * is set, and a click with no reward does nothing.
 */
package app.promo.dialog;

import android.view.View;

import com.miroro.glass.ui.shared.rewards.RewardsView;

public final class RewardsClickListener implements View.OnClickListener {
    public final RewardsView rewardsView;

    public RewardsClickListener(RewardsView rewardsView) {
        this.rewardsView = rewardsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.rewardsView.reward != null) {
            this.rewardsView.getViewController();
        }
    }
}
