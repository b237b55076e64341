package com.miroro.glass.registry.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The category of a registry product: its path of category names and links, from the top
 * category down.
 */
@Parcelize
data class Category(
    val path: List<Path>?
) : Parcelable
