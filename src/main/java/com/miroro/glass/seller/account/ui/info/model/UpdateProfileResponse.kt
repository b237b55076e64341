/*
 * Moshi response model wrapping the updated profile in a required updateProfile field.
 */
package com.miroro.glass.seller.account.ui.info.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileResponse(
    val updateProfile: UpdateProfile
)
