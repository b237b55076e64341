/*
 * Wraps a text model, an image list and optional dialog data, exposing them through the
 * UploadImageViewModel interface.
 */
package app.uploadimage

data class DefaultUploadImageViewModel(
  val uploadImageViewUiTextModel: UploadImageViewUiTextModel,
  val uploadedImages: List<UploadImageItem>,
  val pickOrCaptureImageDialogData: PickOrCaptureImageDialogData?
) : UploadImageViewModel {
  /**
   * Returns the pick-or-capture dialog data, so it is null whenever no dialog data was supplied.
   */
  override val topBar: PickOrCaptureImageDialogData?
    get() = pickOrCaptureImageDialogData

  override val selectedImage: UploadImageViewUiTextModel
    get() = uploadImageViewUiTextModel

  override val images: List<UploadImageItem>
    get() = uploadedImages

  /**
   * Builds a fresh instance from all three arguments; nothing is carried over from the receiver.
   */
  override fun copyWith(
    uploadImageViewUiTextModel: UploadImageViewUiTextModel,
    uploadedImages: List<UploadImageItem>,
    pickOrCaptureImageDialogData: PickOrCaptureImageDialogData?
  ): DefaultUploadImageViewModel =
    DefaultUploadImageViewModel(uploadImageViewUiTextModel, uploadedImages, pickOrCaptureImageDialogData)
}
