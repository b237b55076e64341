package com.miroro.glass.registry.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One checklist group of the registry home that the registrant has ticked, by its id and display
 * name. Both keys are optional.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CheckedGroups(
    val id: String?,
    val name: String?
) : Parcelable
