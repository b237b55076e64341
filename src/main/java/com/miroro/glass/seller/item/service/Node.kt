/*
 * Holds a ship node identifier and its status, both required non-null strings.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Node(
        val shipNode: String,
        val status: String)
