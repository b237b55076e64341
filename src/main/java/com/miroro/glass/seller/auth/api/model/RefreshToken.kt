/*
 * Parcelable, JSON-mapped set of three optional strings, each null unless supplied.
 */
package com.miroro.glass.seller.auth.api.model

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class RefreshToken(
    val authToken: String? = null,
    val signature: String? = null,
    val refreshAuthKey: String? = null
) : Parcelable
