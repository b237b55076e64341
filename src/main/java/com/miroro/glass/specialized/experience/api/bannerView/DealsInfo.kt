/*
 * Parcelable deal entry with image URL, text, optional color int, font weight and link; only the
 * color may be null.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import typography.FontWeight

@Parcelize
data class DealsInfo(
    val imageUrl: String,
    val dealsText: String,
    val dealsTextFontColor: Int?,
    val dealsTextFontWeight: FontWeight,
    val dealLink: String
): Parcelable
