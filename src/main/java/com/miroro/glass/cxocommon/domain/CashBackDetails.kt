/*
 * Parcelable cash-back program choice with an optional mobile country code and number.
 */
package com.miroro.glass.cxocommon.domain

import types.CashBackProgram
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CashBackDetails(val cashBackMobileCountryCode: String?,
                           val cashBackMobileNumber: String?,
                           val program: CashBackProgram) : Parcelable {

    /**
     * No-arg form: both numbers null, program UNKNOWN.
     */
    constructor() : this(null, null, CashBackProgram.UNKNOWN)
}
