/*
 * Models a seller grid module: a title read from the sellerTitle key, a subtitle, a count kept as
 * a string, and a list of sellers.
 */
package com.miroro.glass.tempo.shared.component.sellerGrid.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.component.sellerCarousel.network.Seller

@JsonClass(generateAdapter = true)
data class SellerGridConfig(
    @Json(name = "sellerTitle")  val title: String? = null,
    val subTitle: String? = null,
    val totalCount: String? = null,
    val sellers: List<Seller>? = null,
    val athModule: String? = null
) : BaseModel(0)
