/*
 * Holds the texts for a pick-or-capture image dialog; each one is nullable and defaults to an
 * empty string.
 */
package app.uploadimage

data class PickOrCaptureImageDialogData(
  val title: String? = "",
  val message: String? = "",
  val pickImageText: String? = "",
  val captureImageText: String? = "",
  val cancelAddPhotoText: String? = "",
)
