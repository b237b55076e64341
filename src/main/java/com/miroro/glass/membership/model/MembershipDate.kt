/*
 * Moshi JSON model pairing an optional display string with an optional raw value, made Parcelable
 * via Parcelize.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class MembershipDate(
    val displayValue: String?,
    val value: String?
): Parcelable
