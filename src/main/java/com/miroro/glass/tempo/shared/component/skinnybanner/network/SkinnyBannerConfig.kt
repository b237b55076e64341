/*
 * Holds the banner campaign read from JSON key campaignsV1 and derives its assets on demand.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.asset.NonNullAssetsProvider
import app.asset.TreeNode
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class SkinnyBannerConfig(
    @Json(name = "campaignsV1")
    val campaign: SkinnyBannerCampaign? = null,
) : BaseModel() {
    /**
     * Computed once on first access from campaign, which is a val and cannot change afterwards.
     */
    val assets: List<TreeNode?> by lazy(NonNullAssetsProvider(campaign))
}
