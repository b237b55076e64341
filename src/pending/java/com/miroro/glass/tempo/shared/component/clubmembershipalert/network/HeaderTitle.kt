package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import B7.q_2
import B7.s_2

import parsers.ShouldShowCloseParser

/**
 * isItalics is kept as a raw string and passed to ShouldShowCloseParser on construction.
 */
@s_2(generateAdapter = true)
data class HeaderTitle(
    val text: String? = null,
    @q_2(name = "isItalics")
    val _isItalics: String? = null
) {

    init {
        ShouldShowCloseParser.parse(_isItalics)
    }
}
