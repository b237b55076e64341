package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import B7.q_2
import B7.s_2

import enums.AdClickAction

import com.miroro.glass.tempo.shared.model.support.CallToAction

/**
 * All four properties default to null, so an empty JSON object still builds a Content.
 */
@s_2(generateAdapter = true)
data class Content(
    val title: List<HeaderTitle>? = null,
    val cta: CallToAction? = null,
    val perks: List<PerksPerk>? = null,
    @q_2(name = "memberState")
    val _memberState: String? = null
) {

    init {
        // Looks the raw member state up among the known values, ignoring case
        for (state in AdClickAction.values()) {
            if (state.name.equals(_memberState, true)) {
                break
            }
        }
    }
}
