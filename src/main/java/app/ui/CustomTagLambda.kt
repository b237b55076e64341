package app.ui

import com.miroro.glass.ui.shared.tag.CustomTag

/** Styling applied to each tag of a product tile's badge container. */
typealias CustomTagLambda = (CustomTag) -> Unit
