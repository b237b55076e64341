/*
 * Holds one pagination entry: a number, a url and active and gap flags, all nullable.
 */
package com.miroro.glass.ugc.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class Previous(
    val num: Int?,
    val url: String?,
    val active: Boolean?,
    val gap: Boolean?
) : Parcelable
