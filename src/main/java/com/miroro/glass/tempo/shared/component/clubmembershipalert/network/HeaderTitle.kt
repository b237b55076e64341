/*
 * Holds one title fragment: its text and a raw isItalics string. Its init block passes that string
 * to ShouldShowCloseParser.parse on every construction.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import parsers.ShouldShowCloseParser

@JsonClass(generateAdapter = true)
data class HeaderTitle(
    val text: String? = null,
    @Json(name = "isItalics")
    val _isItalics: String? = null
) {

    init {
        ShouldShowCloseParser.parse(_isItalics)
    }
}
