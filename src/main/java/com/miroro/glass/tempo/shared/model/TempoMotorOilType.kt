/*
 * Lists motor oil kinds, each with a type string equal to its constant name; @Keep stops shrinkers
 * from removing or renaming it.
 */
package com.miroro.glass.tempo.shared.model

import androidx.annotation.Keep

@Keep
enum class TempoMotorOilType(val type: String) {
    CONVENTIONAL("CONVENTIONAL"),
    FULL_SYNTHETIC("FULL_SYNTHETIC"),
    SYNTHETIC_BLEND("SYNTHETIC_BLEND"),
    UNKNOWN("UNKNOWN")
}
