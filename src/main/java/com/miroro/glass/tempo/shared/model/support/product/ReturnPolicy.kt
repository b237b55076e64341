package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

//{"returnable": false}
@JsonClass(generateAdapter = true)
data class ReturnPolicy(val returnable: Boolean? = null)
