package com.miroro.glass.registry.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A checked group of a [RegistryHome]. The home only carries its list: no file of the app reads a member
 * of one, so it has none, and its JSON object's keys are skipped.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class CheckedGroups : Parcelable
