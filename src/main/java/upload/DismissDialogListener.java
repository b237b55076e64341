/*
 * Dialog button listener tied to an UploadImageController. Each click only dereferences the
 * controller's analytics field and takes no other dialog action.
 */
package upload;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final UploadImageController controller;

    public DismissDialogListener(UploadImageController uploadImageController) {
        this.controller = uploadImageController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.controller.analytics.getClass();
    }
}
