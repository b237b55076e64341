/*
 * Pairs a footer text with an optional CallToAction link; both default to null, so either key may
 * be missing.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.JsonClass

import com.miroro.glass.tempo.shared.model.support.CallToAction

@JsonClass(generateAdapter = true)
data class FooterMessage(
    val text: String? = null,
    val link: CallToAction? = null
)
