/*
 * Top-level packages payload whose packagesV1 key maps to a PackagesListConfig; it also inherits
 * BaseModel's members.
 */
package com.miroro.glass.tempo.shared.component.packages.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class PackagesConfig(
    @Json(name = "packagesV1")
    val packages: PackagesListConfig? = null,
) : BaseModel(0)
