/*
 * Controls a rewards view. The constructor and reload both get the model by invoking a
 * RewardMapper built around this controller with null. render wraps the model's state in a
 * RewardsViewStateImpl and pushes it to the attached view. reload replaces the model and renders
 * straight away, so callers need not call render afterwards.
 */
package app.promo.dialog;

import android.view.View;

import com.miroro.glass.ui.shared.rewards.AbstractRewardsView;
import com.miroro.glass.ui.shared.rewards.RewardsView;

import logging.LogTagged;
import logging.Logger2;

import controller.BaseController;

public final class DefaultRewardsViewController<M extends RewardsModel> extends BaseController<AbstractRewardsView, RewardsModel> implements RewardsController, LogTagged {
    public final Logger2 logger = new Logger2("DefaultRewardsViewController");
    public M model;
    public final RewardMapper modelFactory;

    /**
     * Carries only the model's state to the view; render creates a fresh instance on every call.
     */
    public static final class RewardsViewStateImpl implements RewardsViewState {
        public final RewardState state;

        @Override // app.promo.dialog.RewardsViewState
        public final RewardState getState() {
            return this.state;
        }

        public RewardsViewStateImpl(RewardState state) {
            this.state = state;
        }
    }

    public DefaultRewardsViewController() {
        super("DefaultRewardsViewController");
        // The mapper is handed this controller while model is still unset.
        RewardMapper rewardMapper = new RewardMapper((DefaultRewardsViewController<RewardsModel>) (DefaultRewardsViewController) this);
        this.modelFactory = rewardMapper;
        this.model = (M) rewardMapper.invoke(null);
    }

    /**
     * The model of a reward state; a null state (nothing loaded yet) gives a model without one.
     */
    public final DefaultRewardsModel map(RewardState state) {
        return new DefaultRewardsModel(state);
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override // app.promo.dialog.RewardsController
    public final void reload() {
        this.model = (M) this.modelFactory.invoke(null);
        render();
    }

    @Override
    public final void render() {
        RewardsViewStateImpl rewardsViewStateImpl = new RewardsViewStateImpl(this.model.getState());
        View view = viewRef.get();
        // viewRef may hold null or a view of another type, and in both cases render skips the
        // update without error.
        RewardsView rewardsView = view instanceof RewardsView ? (RewardsView) view : null;
        if (rewardsView != null) {
            rewardsView.setViewState(rewardsViewStateImpl);
        }
    }
}
