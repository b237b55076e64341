/*
 * Holds the parsed navPills list and a lazily computed filteredPills. filteredPills keeps only
 * pills with a non-empty title and a non-empty clickThrough value, and is empty when the list is
 * null.
 */
package com.miroro.glass.tempo.shared.component.staticnavigationpills.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class StaticNavigationPillsConfig(
  @Json(name = "navPills") val _navPills: List<NavPill>? = null,
) : BaseModel(0) {
  val filteredPills: List<NavPill> by lazy {
    _navPills?.filterNotNull()?.filter {
      it.navPill.title.isNullOrEmpty().not() && it.navPill.clickThrough?.value.isNullOrEmpty().not()
    } ?: emptyList()
  }
}
