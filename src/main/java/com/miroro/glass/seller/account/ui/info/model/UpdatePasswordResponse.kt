/*
 * Moshi response model holding one required, non-null updatePassword value.
 */
package com.miroro.glass.seller.account.ui.info.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePasswordResponse(
    val updatePassword: UpdatedPassword
)
