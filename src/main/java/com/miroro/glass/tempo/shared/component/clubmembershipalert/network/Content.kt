/*
 * Holds a parsed content block: title pieces, a call to action, a perks list and the raw
 * memberState string. Each field defaults to null, so ContentJsonAdapter can fill any subset of
 * them.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import enums.MemberState as AdClickAction

import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class Content(
    val title: List<HeaderTitle>? = null,
    val cta: CallToAction? = null,
    val perks: List<PerksPerk>? = null,
    @Json(name = "memberState")
    val _memberState: String? = null
) {

    init {
        // Looks the raw member state up among the known values, ignoring case
        for (state in AdClickAction.values()) {
            // When _memberState is null, no name matches, so the loop runs over every value
            // without breaking.
            if (state.name.equals(_memberState, true)) {
                break
            }
        }
    }
}
