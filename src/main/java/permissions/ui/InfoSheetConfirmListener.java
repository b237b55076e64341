/*
 * Click handler for the permissions info sheet's primary button. It tells the sheet's listener, if
 * one is set, and then always dismisses the sheet.
 */
package permissions.ui;

import android.view.View;

import glass.platform.permissions.api.PermissionsInfoBottomSheet2;
import glass.platform.permissions.views.PermissionsInfoBottomSheetImpl2;

public final class InfoSheetConfirmListener implements View.OnClickListener {
    public final PermissionsInfoBottomSheetImpl2 sheet;

    public InfoSheetConfirmListener(PermissionsInfoBottomSheetImpl2 $receiver) {
        this.sheet = $receiver;
    }

    @Override
    public final void onClick(View it) {
        PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetListener permissionsInfoBottomSheetListener = this.sheet.listener;
        // With no listener set, the callback is skipped but the sheet is still dismissed.
        if (permissionsInfoBottomSheetListener != null) {
            permissionsInfoBottomSheetListener.onPrimaryButtonClick();
        }
        // The listener is notified before the dismiss, while the sheet is still showing.
        this.sheet.dismiss();
    }
}
