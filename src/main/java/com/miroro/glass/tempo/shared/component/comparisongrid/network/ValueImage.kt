/*
 * Holds an image's title, asset name and source, each defaulting to null.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueImage(val title: String? = null, val assetName: String? = null, val src: String? = null)
