/*
 * Pairs a key string with a value string and is made Parcelable by @Parcelize.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalPolicyDetails(
    val key: String,
    val value: String
) : Parcelable
