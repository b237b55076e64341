/*
 * Moshi model of a profile update whose two fields default to null.
 */
package com.miroro.glass.seller.account.ui.info.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfile(
    val profilePictureURL: String? = null,
    val status: String? = null
)
