/*
 * Wraps an optional Perk under the JSON key perk, defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerksPerk(
    val perk: Perk? = null
)
