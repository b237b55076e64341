/*
 * Handles the back tap in the PIN bottom sheet: records a "back" event for the sheet through the
 * platform PageTracker, then ends the flow.
 */
package app.pin;

import android.view.View;

import com.miroro.glass.auth.ui.pin.PinFlowAsBottomSheet;

import analytics.pageview.PageTracker;

import app.module3.ApiRegistry;

public final class PinBackClickListener implements View.OnClickListener {
    public final PinFlowAsBottomSheet fragment;

    public PinBackClickListener(PinFlowAsBottomSheet bottomSheet) {
        this.fragment = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        PinFlowAsBottomSheet bottomSheet = this.fragment;
        bottomSheet.getClass();
        ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(bottomSheet, "back", NoOpResultHandler.INSTANCE);
        // Dismissed with true, whereas the close and dialog paths pass false.
        bottomSheet.dismissFlow(true);
    }
}
