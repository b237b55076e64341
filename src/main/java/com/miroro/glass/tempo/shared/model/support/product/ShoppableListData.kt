package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

// {"isVariantsPresent":true}
@JsonClass(generateAdapter = true)
data class ShoppableListData(
        val isVariantsPresent: Boolean = false
)
