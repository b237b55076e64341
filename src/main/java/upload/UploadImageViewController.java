/*
 * View controller for an UploadImageView and its view model. It also holds an image Uri and
 * handles add clicks and image removal by index.
 */
package upload;

import android.view.View;

import app.uploadimage.UploadImageViewModel;

import com.miroro.glass.ui.shared.uploadimage.UploadImageView;

import viewcomponent.ViewController;

public interface UploadImageViewController extends ViewController<UploadImageView, UploadImageViewModel>, UploadImageActions {
    void onAddClicked(View it);

    void removeImage(int index);
}
