/*
 * Parcelable, JSON-mapped access data keyed by navigation section. The feature map defaults to
 * empty when absent.
 */
package com.miroro.glass.seller.access.model

import app.model.NavigationSection
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SellerAccessData(
    val feature: Map<NavigationSection, FeatureLevelAccess> = emptyMap(),
) : Parcelable
