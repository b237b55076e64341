package com.miroro.glass.tempo.shared.model.support

import B7.s_2

/**
 * Missing color in JSON yields null through the default value.
 */
@s_2(generateAdapter = true)
data class EarlyAccessDividerColorToAction(
    val color: String? = null
)
