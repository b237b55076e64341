/*
 * Shared click listener where which picks the target: 0 treats target as the scanner error dialog,
 * dismissing it and logging a crossClick event; any other value treats it as a PagingFooterView
 * and runs its onClickAction.
 */
package app.scanner.error;

import android.view.View;

import app.seller.analytics.ScannerBottomSheetClickEvent;

import com.miroro.glass.seller.item.ui.error.SellerScannerErrorDialogFragment;
import com.miroro.glass.ui.shared.paging.PagingFooterView;

import app.module3.ApiRegistry;

import analytics.pageview.PageTracker;

public final class ScannerErrorClickListener implements View.OnClickListener {

    public final int which;

    public final Object target;

    public ScannerErrorClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A target whose type does not match which throws ClassCastException.
        switch(this.which) {
            case 0:
                int ignored = SellerScannerErrorDialogFragment.NO_VALUE;
                ((SellerScannerErrorDialogFragment) this.target).dismiss();
                // The event is attached to the clicked view and logged after the dismiss call.
                ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "crossClick", ScannerBottomSheetClickEvent.INSTANCE);
                return;
            default:
                ((PagingFooterView) this.target).onClickAction.invoke();
                return;
        }
    }
}
