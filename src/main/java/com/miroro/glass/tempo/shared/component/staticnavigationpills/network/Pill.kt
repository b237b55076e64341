/*
 * Holds a pill's optional title and click-through target, both null when absent from the JSON.
 */
package com.miroro.glass.tempo.shared.component.staticnavigationpills.network

import com.squareup.moshi.JsonClass

import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough

@JsonClass(generateAdapter = true)
data class Pill(
  val title: String? = null,
  val clickThrough: ClickThrough? = null,
)
