/*
 * Fixed set of membership states, kept by name through code shrinking.
 */
package com.miroro.glass.membership.model

import androidx.annotation.Keep

@Keep
enum class WalmartPlusStatus {
    UNKNOWN,
    ACTIVE,
    EXPIRED,
    TRIAL,
    CANCELED,
    PAUSED
}
