/*
 * Pairs required lists of checked groups and item ids, readable by Moshi and parcelable on
 * Android.
 */
package com.miroro.glass.registry.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RegistryHome(
    val checkedGroups: List<CheckedGroups>,
    val itemIds: List<String>
): Parcelable
