/*
 * Parcelable holder of two optional attributes; the no-argument constructor leaves both null.
 */
package com.miroro.glass.ui.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class representing Vision Params attributes.
 */
@Parcelize
data class VisionParamsAttributes(
    val visionCenterApproved: Boolean?,
    val ageGroup: String?,
) : Parcelable {

    constructor() : this(
        null,
        null
    )
}
