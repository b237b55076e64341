/*
 * One click listener serves two fragments, and actionId picks the branch. Action 0 treats the
 * fragment as a SellerCommonElriTiaHelpBottomSheet and shows its help. Any other id treats it as a
 * SellerAccountFragment: it shows the contact snackbar with the session's navigator, then
 * navigates to that navigator's destination with its arguments. The fragment must match the id,
 * because each branch casts it.
 */
package picker;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.seller.auth.SellerSessionStore;

import com.miroro.glass.seller.account.ui.account.SellerAccountFragment;
import com.miroro.glass.seller.common.shared.ui.SellerCommonElriTiaHelpBottomSheet;

import app.measurement.bridge.ContactSnackbarHelper;

import androidx.navigation.NavDirections;

import app.startup4.NavigationEntryArguments;
import app.startup4.NavigationEntryImpl;

import androidx.navigation.fragment.NavHostFragment;

import app.module3.ApiRegistry;

public final class FragmentClickHandler implements View.OnClickListener {
    public final int actionId;
    public final Fragment fragment;

    public FragmentClickHandler(Fragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                ((SellerCommonElriTiaHelpBottomSheet) fragment).showHelp();
                return;
            default:
                // The navigator comes from the platform-registered SellerSessionStore, and the
                // snackbar is shown before navigation starts.
                NavigationEntryImpl navigationEntryImpl = ApiRegistry.getPlatformApi(SellerSessionStore.class).getNavigator();
                SellerAccountFragment sellerAccountFragment = (SellerAccountFragment) fragment;
                ContactSnackbarHelper.show(sellerAccountFragment, navigationEntryImpl);
                NavController findNavController = NavHostFragment.findNavController(sellerAccountFragment);
                NavDirections navTarget = navigationEntryImpl.getNavArgs();
                // The cast requires the navigator's NavDirections to be a
                // NavigationEntryArguments; any other NavDirections type throws
                // ClassCastException.
                NavigationEntryArguments navigationEntryArguments = (NavigationEntryArguments) navTarget;
                // Passes null NavOptions and extras, so this is a plain navigation using only the
                // entry's own destination id and argument bundle.
                findNavController.navigate(navigationEntryArguments.getDestinationId(), navigationEntryArguments.getArguments(), null, null);
                return;
        }
    }
}
