/*
 * Parcelable, JSON-mapped item: name has no default and must be passed, while the other three
 * default to null.
 */
package com.miroro.glass.seller.auth.api.model

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class SearchItem(
    val name: String?,
    val displayName: String? = null,
    val id: String? = null,
    val accountStatus: String? = null
) : Parcelable
