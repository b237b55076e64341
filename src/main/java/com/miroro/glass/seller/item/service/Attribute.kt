/*
 * Holds one attribute description read from JSON by AttributeJsonAdapter. Every field defaults to
 * an empty string or an empty list, so a missing key yields "" or an empty list rather than null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

/**
 * The adapter calls the reordered constructor when every key is present, and otherwise calls the
 * primary one through reflection.
 */
@JsonClass(generateAdapter = true)
data class Attribute(
    val name: String = "",
    val requirementLevel: String = "",
    val closedList: String = "",
    val multiSelect: String = "",
    val minDataLength: String = "",
    val maxDataLength: String = "",
    val dataType: String = "",
    val validValues: List<String> = listOf()
) {
    // Same fields, with validValues taken before dataType.
    constructor(
        name: String,
        requirementLevel: String,
        closedList: String,
        multiSelect: String,
        minDataLength: String,
        maxDataLength: String,
        validValues: List<String>,
        dataType: String
    ) : this(
        name,
        requirementLevel,
        closedList,
        multiSelect,
        minDataLength,
        maxDataLength,
        dataType,
        validValues
    )
}
