/*
 * Dialog button listener that, on click, asks the PermissionsFlowController platform API whether
 * camera permission is held. If it is, the listener opens the controller's picker with the stored
 * context.
 */
package upload;

import android.content.Context;
import android.content.DialogInterface;

import app.module3.ApiRegistry;
import app.permission.PermissionType;

import glass.platform.permissions.api.PermissionsFlowController;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final UploadImageController controller;
    public final Context context;

    public PermissionDialogListener(UploadImageController uploadImageController, Context context) {
        this.controller = uploadImageController;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        PermissionType[] permissionTypeArr = {PermissionType.CAMERA};
        this.controller.permissionsHelper.getClass();
        Object platformApi = ApiRegistry.getPlatformApi(PermissionsFlowController.class);
        // When hasPermissions returns false, the click ends here without calling launchPicker.
        if (((PermissionsFlowController) platformApi).hasPermissions(permissionTypeArr)) {
            this.controller.launchPicker(this.context);
        }
    }
}
