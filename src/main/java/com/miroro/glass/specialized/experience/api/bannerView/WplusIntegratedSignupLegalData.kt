/*
 * Holds a banner's legal title, text and link as one parcelable value.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WplusIntegratedSignupLegalData(
    val legalTitle: String,
    val legalText: String,
    val legalTextLink: String,
): Parcelable {
    /**
     * Builds an instance with all three fields set to empty strings.
     */
    constructor() : this("","","")
}
