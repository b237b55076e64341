/*
 * Parcelable value pairing a profile id with an optional label, so it can travel in a Bundle or
 * Intent.
 */
package com.miroro.glass.ui.shared

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class representing Vision Params.
 */
@Parcelize
data class VisionParams(
    val profileId: String,
    val profileLabel: String?
) : Parcelable {

    override fun toString(): String = "VisionParams(profileId=$profileId$profileLabel)"
}
