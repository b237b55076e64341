/*
 * Keeps an activity's toolbar, title text, button options and navigation controls in step with
 * navigation. On each change to a destination that is not an activity destination, it picks a
 * title, shows it, pushes the current fragment's button options to its options controller, and
 * recomputes back and nav visibility. Activity destinations are skipped entirely and leave the
 * screen as it was.
 */
package picker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity;
import com.miroro.glass.seller.common.shared.ui.SellerCommonFragment;

import glass.platform.android.components.container.StateNavHostFragment;

import androidx.navigation.ActivityNavigator;

public final class TitleUpdatingDestinationListener implements NavController.OnDestinationChangedListener {
    public final SellerBaseActivity activity;
    public final String title;
    public final NavController navController;
    public final StateNavHostFragment navHostFragment;

    public TitleUpdatingDestinationListener(String title, NavController navController, SellerBaseActivity activity, StateNavHostFragment navHostFragment) {
        this.title = title;
        this.navController = navController;
        this.activity = activity;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        CharSequence charSequence;
        Integer destinationId;
        Fragment fragment;
        if (!(destination instanceof ActivityNavigator.Destination)) {
            CharSequence titleText = this.title;
            // With no fixed title, the label comes from the stored navController's current
            // destination, not from the controller passed to this callback.
            if (titleText == null) {
                NavDestination current = this.navController.getCurrentDestination();
                if (current != null) {
                    charSequence = current.getLabel();
                } else {
                    charSequence = null;
                }
                titleText = charSequence;
            }
            // With no title at all, the toolbar, text and options steps are skipped, but the
            // visibility update below still runs.
            if (titleText != null) {
                CharSequence charSequence2 = destination.getLabel();
                if (charSequence2 != null) {
                    // The toolbar shows the new destination's own label, which can differ from
                    // titleText in sellerText.
                    this.activity.getToolbar().setTitle(charSequence2);
                }
                this.activity.getSellerBinding().sellerText.setText(titleText.toString());
                NavDestination current2 = this.navController.getCurrentDestination();
                if (current2 != null) {
                    destinationId = Integer.valueOf(current2.getId());
                } else {
                    destinationId = null;
                }
                if (destinationId != null) {
                    // The destination id serves as the fragment lookup id in the nav host's child
                    // fragment manager; if nothing matches, the options step is skipped.
                    fragment = this.navHostFragment.getChildFragmentManager().findFragmentById(destinationId.intValue());
                } else {
                    fragment = null;
                }
                if (fragment instanceof SellerCommonFragment) {
                    SellerCommonFragment sellerCommonFragment = (SellerCommonFragment) fragment;
                    if (sellerCommonFragment.getButtonOptions() != null) {
                        sellerCommonFragment.getOptionsController().setOptions(sellerCommonFragment.getButtonOptions());
                    }
                }
            }
            SellerBaseActivity sellerBaseActivity = this.activity;
            // Back shows when the state forces it or the destination is not the graph's start. For
            // example, with isBackVisible false, the start destination hides back and any other
            // destination shows it. Nav visibility is copied from the stored state.
            sellerBaseActivity.setNavigationVisibility(sellerBaseActivity.getNavigationState().isBackVisible || this.navController.getGraph().getStartDestinationId() != destination.getId(), this.activity.getNavigationState().isNavVisible);
        }
    }
}
