/*
 * Back-press callback tied to a fragment; it registers itself with the activity's dispatcher on
 * construction and calls canGoBack on each back press. False hands the press on to the rest of the
 * dispatcher, while true only logs a "back" event for SellerCommonFragment pages.
 */
package seller.ui.controls;

import app.module3.ApiRegistry;

import analytics.pageview.PageTracker;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.seller.util.BackEventProperties;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.shared.ui.SellerCommonFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentBackHandler extends OnBackPressedCallback {
    public final Function0<Boolean> canGoBack;
    public final Fragment fragment;

    public FragmentBackHandler(Fragment fragment, Function0<Boolean> canGoBack) {
        super(true);
        this.fragment = fragment;
        this.canGoBack = canGoBack;
        // Uses the fragment's view lifecycle, so build this only once the view exists; the
        // callback is dropped when that view is destroyed.
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(), this);
    }

    // Called on back press
    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        // Disabling first makes the re-dispatched onBackPressed below skip this callback instead
        // of calling it again.
        setEnabled(false);
        if (!this.canGoBack.invoke().booleanValue()) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.getOnBackPressedDispatcher().onBackPressed();
                // back_press_stay is given as both the enter and the exit animation.
                activity.overridePendingTransition(R.anim.back_press_stay, R.anim.back_press_stay);
            }
        } else {
            Fragment fragment = this.fragment;
            SellerCommonFragment sellerCommonFragment = fragment instanceof SellerCommonFragment ? (SellerCommonFragment) fragment : null;
            if (sellerCommonFragment != null) {
                String strO = sellerCommonFragment.pageName();
                ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(fragment, "back", new BackEventProperties(strO));
            }
        }
        // Re-enabled on both paths so the next back press reaches this callback again.
        setEnabled(true);
    }
}
