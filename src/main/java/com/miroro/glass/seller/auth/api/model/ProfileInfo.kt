/*
 * Parcelable, JSON-mapped holder of MartAccounts entries keyed by Market, empty by default.
 */
package com.miroro.glass.seller.auth.api.model

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class ProfileInfo(val martAccounts: Map<Market,MartAccounts?> = emptyMap()): Parcelable
