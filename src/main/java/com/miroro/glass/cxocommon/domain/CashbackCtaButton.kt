/*
 * Parcelable call-to-action button data: title, click-through, text and background colour, all
 * nullable strings.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashbackCtaButton(val buttonTitle: String?,
                             val buttonClickThrough: String?,
                             val ctaButtonTextColor: String?,
                             val ctaButtonBackgroundColor: String?) : Parcelable {

    /**
     * The no-arg form leaves every field null.
     */
    constructor() : this(null, null, null, null)
}
