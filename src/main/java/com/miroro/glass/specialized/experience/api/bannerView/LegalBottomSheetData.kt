/*
 * Parcelable legal bottom sheet content: a title, body text, and one link's title and URL, each
 * defaulting to empty.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegalBottomSheetData(
    val legalBottomTitle: String = "",
    val legalBottomText: String = "",
    val legalBottomLinkTitle: String = "",
    val legalBottomLinkUrl: String = ""
) : Parcelable
