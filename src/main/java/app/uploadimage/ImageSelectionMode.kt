package app.uploadimage

/**
 * Where the upload view takes a new image from: the camera, the photo library, or a dialog that
 * offers both. Read from the view's XML attribute by constant name.
 */
enum class ImageSelectionMode {
    CAMERA,
    LIBRARY,
    CHOOSE;

    /** The attribute string of this mode, the form `valueOf` reads back. */
    val value: String
        get() = name

    companion object {
        /** The picker's default: the dialog to pick or capture an image. */
        @JvmField
        val PickImage = CHOOSE
    }
}
