/*
 * Indicator constants for a preferred store, including NOT_PRESENT and UNKNOWN fallback values.
 */
package com.miroro.glass.globalintentcenter.model

import androidx.annotation.Keep

@Keep
enum class GlobalPreferredStoreIndicator {
    PREFERRED,
    INFERRED,
    BOTH,
    NONE,
    NA1_BOTH,
    NA2_INFERRED,
    NA3_PREFERRED,
    NOT_PRESENT,
    UNKNOWN
}
