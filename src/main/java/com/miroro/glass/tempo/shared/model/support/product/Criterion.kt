/*
 * Holds an optional name and value pair, both null by default.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Criterion(
    val name: String? = null,
    val value: String? = null
)
