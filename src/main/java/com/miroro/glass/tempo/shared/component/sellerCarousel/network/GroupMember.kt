/*
 * Holds a group entry's key, text and SLA fields, all nullable and null by default.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupMember(
    val key: String? = null,
    val text: String? = null,
    val slaText: String? = null,
    val slaDate: Int? = null,
    val slaDateISO: String? = null
)
