package com.miroro.glass.tempo.shared.model

import app.base.BaseHolder
import app.tempo.module.TempoModule
import com.squareup.moshi.JsonClass

/**
 * The jumpstart cart module: its configs are either an item carousel or a product grid, named by
 * [configType].
 */
@JsonClass(generateAdapter = true)
class JumpstartCartModule(
    val configType: String,
    private val holder: BaseHolder,
) : TempoModule<BaseHolder>() {

    override fun getConfigs(): BaseHolder = holder

    /** Which kind of configs the module holds. */
    enum class ConfigType {
        ITEM_CAROUSEL,
        PRODUCT_GRID,
    }
}
