package app.uploadimage

/**
 * How the upload view orders its images; read from the view's XML attribute by constant name.
 * In Stack mode the items after the first are refreshed whenever the list changes.
 */
enum class ImageOrderMode {
    Stack;

    /** The attribute string of this mode, the form `valueOf` reads back. */
    val value: String
        get() = name
}
