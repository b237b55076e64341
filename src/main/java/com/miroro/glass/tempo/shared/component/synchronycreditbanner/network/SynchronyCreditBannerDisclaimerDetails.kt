/*
 * Holds an optional disclaimer title and body text, each null when absent.
 */
package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SynchronyCreditBannerDisclaimerDetails(
  val disclaimerTitle: String? = null,
  val disclaimerBodyText: String? = null,
)
