/*
 * Rewards view controller contract adding reload, which DefaultRewardsViewController uses to
 * rebuild its model and render again.
 */
package app.promo.dialog;

import com.miroro.glass.ui.shared.rewards.AbstractRewardsView;

import viewcomponent.ViewController;

public interface RewardsController extends ViewController<AbstractRewardsView, RewardsModel> {
    void reload();
}
