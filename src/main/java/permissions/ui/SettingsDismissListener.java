/*
 * Click handler for the permissions settings sheet's cancel button. It notifies the listener when
 * one exists, then always dismisses.
 */
package permissions.ui;

import android.view.View;

import glass.platform.permissions.api.PermissionsSettingsBottomSheet2;
import glass.platform.permissions.views.PermissionsSettingsBottomSheetImpl2;

public final class SettingsDismissListener implements View.OnClickListener {
    public final PermissionsSettingsBottomSheetImpl2 sheet;

    public SettingsDismissListener(PermissionsSettingsBottomSheetImpl2 $receiver) {
        this.sheet = $receiver;
    }

    @Override
    public final void onClick(View it) {
        PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetListener permissionsSettingsBottomSheetListener = this.sheet.getListener();
        // When getListener returns null, only the dismiss below takes effect.
        if (permissionsSettingsBottomSheetListener != null) {
            permissionsSettingsBottomSheetListener.onCancelButtonClick();
        }
        this.sheet.dismiss();
    }
}
