/*
 * JSON and Parcelable error pair whose code and message are both required non-null strings.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonClass

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Error(
    val code: String,
    val message: String
) : Parcelable
