/*
 * Carries the upload screen's texts and focus position, without dialog data or image list.
 */
package app.uploadimage

data class UploadImageViewUiTextModel(
  val title: CharSequence? = null,
  val subtitle: CharSequence? = null,
  val tip: CharSequence? = null,
  val addImageActionText: CharSequence? = null,
  val errorMessage: CharSequence? = null,
  val focusPosition: Int? = null,
)
