/*
 * Serves as one click listener for two targets, picked by kind: kind 0 forwards the clicked view
 * to a SellerInfoView's seller-link callback, and any other kind closes the scanner camera error
 * sheet.
 */
package ui.clicks;

import analytics.pageview.PageTracker;

import android.view.View;

import app.module3.ApiRegistry;

import app.scanner.ui.CameraErrorAnalyticsAction;

import com.miroro.glass.elritia.views.ScannerCameraErrorBottomSheetFragment;
import com.miroro.glass.ui.shared.marketplace.SellerInfoView;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind, since the cast happens only at click time and a mismatch throws
     * ClassCastException there.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SellerInfoView)target).getOnSellerLinkClicked().invoke(view);
                break;
                // Any kind other than 0 treats target as the scanner camera error sheet: the
                // "goBack" click is tracked before the sheet is dismissed.
                default:
                ScannerCameraErrorBottomSheetFragment.Companion companion = ScannerCameraErrorBottomSheetFragment.Companion;
                ScannerCameraErrorBottomSheetFragment that = (ScannerCameraErrorBottomSheetFragment)target;
                ApiRegistry.requireApi(PageTracker.class).trackViewEvent(view, "goBack", new CameraErrorAnalyticsAction(that));
                that.dismiss();
                break;
        }
    }
}
