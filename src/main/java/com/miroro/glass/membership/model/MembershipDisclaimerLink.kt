/*
 * Moshi JSON and Parcelize model for a disclaimer link; all three fields default to null when
 * absent.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class MembershipDisclaimerLink (
    val linkText: String? = null,
    val link: String? = null,
    val title: String? = null
) : Parcelable
