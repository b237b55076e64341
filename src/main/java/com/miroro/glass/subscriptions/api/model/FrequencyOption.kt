package com.miroro.glass.subscriptions.api.model

/**
 * One delivery frequency that a subscription offers: every [value] [unitOfMeasure] (DAYS, WEEKS or
 * months otherwise), whether it starts selected, whether it is the most common choice, and the id
 * of the recommended frequency it stands for.
 */
data class FrequencyOption(
    val value: Int,
    val unitOfMeasure: String,
    val isSelected: Boolean = false,
    val isMostCommon: Boolean = false,
    val recommendedFrequencyId: String? = null
)
