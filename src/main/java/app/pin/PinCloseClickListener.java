/*
 * Handles the close tap in the PIN bottom sheet. After logging a "close" event, it checks which
 * navigation destination is current: on the create, confirm, loading or success PIN screens it
 * shows a PinNotCreatedDialog whose negative button ends the flow, and on any other destination it
 * ends the flow at once.
 */
package app.pin;

import android.view.View;

import com.miroro.glass.auth.R;
import com.miroro.glass.auth.ui.pin.PinFlowAsBottomSheet;
import com.miroro.glass.auth.ui.pin.PinNotCreatedDialog;

import analytics.pageview.PageTracker;

import app.module3.ApiRegistry;

import kotlin.collections.CollectionsKt;

public final class PinCloseClickListener implements View.OnClickListener {
    public final PinFlowAsBottomSheet fragment;

    public PinCloseClickListener(PinFlowAsBottomSheet bottomSheet) {
        this.fragment = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        PinFlowAsBottomSheet bottomSheet = this.fragment;
        // getClass() throws NullPointerException here if the sheet is null, before any tracking.
        bottomSheet.getClass();
        ApiRegistry.getPlatformApi(PageTracker.class).trackFragmentEvent(bottomSheet, "close", NoOpResultHandler.INSTANCE);
        androidx.navigation.NavBackStackEntry currentEntry = bottomSheet.getCurrentBackStackEntry();
        // destinationId is null when there is no current entry; null is never in the list, so that
        // case dismisses directly.
        Integer destinationId = currentEntry != null ? Integer.valueOf(currentEntry.getDestination().getId()) : null;
        // Closing from one of these screens first shows the "PIN not created" dialog
        if (CollectionsKt.contains((Iterable) CollectionsKt.listOf(new Integer[]{
                Integer.valueOf(R.id.createPinFragment),
                Integer.valueOf(R.id.confirmPinFragment),
                Integer.valueOf(R.id.createPinLoadingFragment),
                Integer.valueOf(R.id.createPinSuccessFragment)}), destinationId)) {
            PinFlowDialogListener listener = new PinFlowDialogListener(bottomSheet);
            PinNotCreatedDialog dialog = new PinNotCreatedDialog();
            // PinFlowDialogListener calls dismissFlow(false) on the sheet.
            dialog.negativeClickListener = listener;
            dialog.show(bottomSheet.getChildFragmentManager(), bottomSheet.getTAG());
        } else {
            bottomSheet.dismissFlow(false);
        }
    }
}
