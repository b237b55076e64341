/*
 * Parcelable eyebrow text and its color, both kept as strings that default to empty.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Eyebrow(
    val text: String = "",
    val textColor: String = ""
) : Parcelable
