/*
 * Groups registry list items into eight category lists, each defaulting to an empty list, so JSON
 * that lacks a category still yields a complete object that Android can parcel.
 */
package com.miroro.glass.registry.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RegistriesByCategory(
    val eventRegistries: List<RegistryListItem> = emptyList(),
    val babyRegistries: List<RegistryListItem> = emptyList(),
    val weddingRegistries: List<RegistryListItem> = emptyList(),
    val riseRegistries: List<RegistryListItem> = emptyList(),
    val teacherRegistries: List<RegistryListItem> = emptyList(),
    val wishlistRegistries: List<RegistryListItem> = emptyList(),
    val holidayWishlistRegistries: List<RegistryListItem> = emptyList(),
    val birthdayWishlistRegistries: List<RegistryListItem> = emptyList()
) : Parcelable
