/*
 * View state for image upload: a selected-image text model, top bar dialog data and an image list,
 * with copy producing a DefaultUploadImageViewModel. Copier.copy rebuilds a state from the given
 * text model and the old top bar. It takes the images from the old state when mask bit 2 is set
 * and from the argument otherwise.
 */
package app.uploadimage;

import java.util.List;

public interface UploadImageViewState {

    DefaultUploadImageViewModel copy(UploadImageViewUiTextModel iconWithMessage, List images, PickOrCaptureImageDialogData dialog);


    final class Copier {
        public static UploadImageViewState copy(UploadImageViewState state,
                                                UploadImageViewUiTextModel iconWithMessage,
                                                List images,
                                                int mask) {
            if ((mask & 2) != 0) images = state.getImages();
            return state.copy(iconWithMessage, images, state.getTopBar());
        }
    }

    UploadImageViewUiTextModel getSelectedImage();

    PickOrCaptureImageDialogData getTopBar();

    List<UploadImageItem> getImages();
}
