/*
 * Parcelable label text and value with font weight and color string, defaulting to FontWeight.BOLD
 * and "#0071DC" when unset.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import typography.FontWeight

@Parcelize
data class Label(
    val labelText: String = "",
    val labelValue: String = "",
    val fontWeight: FontWeight = FontWeight.BOLD,
    val color: String = "#0071DC"
) : Parcelable
