/*
 * Screen state for image upload: texts, optional dialog data, uploaded images and a focus
 * position. Every field has a default, so a bare constructor call gives a state with null fields
 * and no images.
 */
package app.uploadimage

import viewstate.ViewState

data class UploadImageViewState(
  val title: CharSequence? = null,
  val subtitle: CharSequence? = null,
  val tip: CharSequence? = null,
  val addImageActionText: CharSequence? = null,
  val errorMessage: CharSequence? = null,
  val pickOrCaptureImageDialogData: PickOrCaptureImageDialogData? = null,
  val uploadedImages: List<UploadImageItem> = emptyList(),
  val focusPosition: Int? = null,
) : ViewState
