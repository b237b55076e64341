package com.miroro.glass.tempo.shared.component.skinnybanner.network

import moshi.Json
import moshi.JsonClass

import app.asset.NonNullAssetsProvider
import app.asset.TreeNode
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class SkinnyBannerConfig(
    @Json(name = "campaignsV1")
    val campaign: SkinnyBannerCampaign? = null,
) : BaseModel() {
    /**
     * Computed once, on first access, from the campaign as it stood then.
     */
    override val assets: List<TreeNode?> by lazy(NonNullAssetsProvider(campaign))
}
