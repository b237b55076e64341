/*
 * Holds one nullable status string, with a Moshi-generated JSON adapter.
 */
package com.miroro.glass.seller.account.ui.info.model

import com.squareup.moshi.JsonClass

@JsonClass(
generateAdapter = true
)
data class UpdatedPassword(
    val status: String?
)
