/*
 * Click handler for the upload-image view that forwards the clicked view to its controller's add
 * action.
 */
package ui.uploadimage;

import android.view.View;

import com.miroro.glass.ui.shared.uploadimage.UploadImageView;

import upload.UploadImageViewController;

public final class UploadClickListener implements View.OnClickListener {
    public final UploadImageView view;

    public UploadClickListener(UploadImageView $receiver) {
        this.view = $receiver;
    }

    @Override
    public final void onClick(View it) {
        int defaultAction = UploadImageView.DEFAULT_INDEX;
        UploadImageViewController viewController = this.view.getViewController();
        // With no controller attached, the click does nothing.
        if (viewController != null) {
            viewController.onAddClicked(it);
        }
    }
}
