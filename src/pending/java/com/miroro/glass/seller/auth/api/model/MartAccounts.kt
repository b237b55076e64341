package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * accountInfo has no default, so a payload without it cannot be constructed. isWfsSeller is read
 * from and written to the JSON key "isWFSSeller". upaId is typed Any?, so its JSON shape is not
 * fixed here.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MartAccounts(
    val upaId: @RawValue Any? = null,
    val orgId: String? = null,
    val displayName: String? = null,
    val partnerId: String? = null,
    val market: String? = null,
    val storeFrontId: String? = null,
    val role: String? = null,
    val accountInfo: MartAccountInfo,
    val goLiveDate: String? = null,
    val internationalSeller: Boolean = false,
    @Json(name = "isWFSSeller") val isWfsSeller: Boolean = false
) : Parcelable
