/*
 * One click listener serves two kinds of target, chosen by the action code given at construction.
 * Code 0 treats the target as a search view and empties its search field. Any other code treats
 * the target as a scan-result bottom sheet and tries to launch an external app by package name. If
 * no launch intent is found, it shows an alert instead.
 */
package seller.search.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.alerts.AlertPresenter;
import app.module3.ApiRegistry;
import com.miroro.glass.elritia.views.ElriTiaFreeoskScanResultBottomSheetFragment;
import com.miroro.glass.seller.common.search.view.SubFilterSearchView;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Only 0 has its own case, and every other value takes the
     * default branch.
     */
    public final int action;

    /**
     * Must match the type that the action code expects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = null;
        switch (this.action) {
            case 0:
                SubFilterSearchView subFilterSearchView = (SubFilterSearchView) this.target;
                subFilterSearchView.binding.searchEditText.setText("");
                AppCompatEditText appCompatEditText = subFilterSearchView.binding.searchEditText;
                appCompatEditText.performAccessibilityAction(64, null);
                return;
            default:
                ElriTiaFreeoskScanResultBottomSheetFragment elriTiaFreeoskScanResultBottomSheetFragment = (ElriTiaFreeoskScanResultBottomSheetFragment) this.target;
                ElriTiaFreeoskScanResultBottomSheetFragment.Companion companion = ElriTiaFreeoskScanResultBottomSheetFragment.Companion;
                Context context = elriTiaFreeoskScanResultBottomSheetFragment.getContext();
                // A null context or package manager leaves intent null, so the alert branch runs.
                if (context != null) {
                    PackageManager packageManager = context.getPackageManager();
                    if (packageManager != null) {
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launchable activity.
                        intent = packageManager.getLaunchIntentForPackage("com.freeosk.freeosk");
                    }
                }
                if (intent == null) {
                    // Gets the AlertPresenter from the registry and shows an alert whose message
                    // is the package name.
                    ApiRegistry.getPlatformApi(AlertPresenter.class).showAlertWithMessage(elriTiaFreeoskScanResultBottomSheetFragment.requireActivity(), "com.freeosk.freeosk");
                } else {
                    elriTiaFreeoskScanResultBottomSheetFragment.startActivity(intent);
                }
                return;
        }
    }
}
