package app.uploadimage

/**
 * Copy of the config with the given limits or modes; what is not given keeps its current value
 * (the Kotlin form of [UploadImageViewConfig.copy$default]).
 */
fun UploadImageViewConfig.copy(
    maxImageSelection: Int = this.maxImageSelection,
    maxUploadImageSize: Long = this.maxUploadImageSize,
    imageSelectionMode: ImageSelectionMode = this.imageSelectionMode,
    imageOrderMode: ImageOrderMode = this.imageOrderMode,
): UploadImageViewConfig =
    UploadImageViewConfig(maxImageSelection, maxUploadImageSize, imageSelectionMode, imageOrderMode)
