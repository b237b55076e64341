/*
 * A named list of GroupMember entries, both optional and null by default.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Group(
    val name: String? = null,
    val members: List<GroupMember>? = null,
)
