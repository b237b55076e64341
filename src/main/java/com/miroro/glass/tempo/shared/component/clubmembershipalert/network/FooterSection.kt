/*
 * Holds a footer section: raw backgroundColor and memberState strings plus a list of FooterMessage
 * entries, all null by default. The init block compares each non-null string against the names of
 * the matching enum, ignoring case.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import enums.BackgroundColor
import enums.MemberState

@JsonClass(generateAdapter = true)
data class FooterSection(
    @Json(name = "backgroundColor")
    val _backgroundColor: String? = null,
    @Json(name = "memberState")
    val _memberState: String? = null,
    val message: List<FooterMessage>? = null
) {

    init {
        // Looks the raw values up among the known ones, ignoring case
        if (_memberState != null) {
            for (state in MemberState.values()) {
                // This scan runs only when the memberState key carried a non-null value; a null
                // value skips it entirely.
                if (state.name.equals(_memberState, true)) {
                    break
                }
            }
        }
        if (_backgroundColor != null) {
            for (color in BackgroundColor.values()) {
                if (color.name.equals(_backgroundColor, true)) {
                    break
                }
            }
        }

    }
}
