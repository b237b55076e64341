package app.uploadimage

/**
 * The upload controller's model: the texts of the view, the dialog data and the images picked so
 * far. The controller turns it into an [UploadImageViewState] for the view.
 */
interface UploadImageViewModel {
    val topBar: PickOrCaptureImageDialogData?

    val selectedImage: UploadImageViewUiTextModel

    val images: List<UploadImageItem>

    fun copyWith(
        uploadImageViewUiTextModel: UploadImageViewUiTextModel,
        uploadedImages: List<UploadImageItem>,
        pickOrCaptureImageDialogData: PickOrCaptureImageDialogData?
    ): UploadImageViewModel
}

/**
 * Copy of the model with the given texts or images; what is not given keeps its current value,
 * and the dialog data always carries over.
 */
fun UploadImageViewModel.copy(
    selectedImage: UploadImageViewUiTextModel = this.selectedImage,
    images: List<UploadImageItem> = this.images,
): UploadImageViewModel = copyWith(selectedImage, images, topBar)
