/*
 * Plus-up status values; @Keep preserves the constant names that parcels store.
 */
package com.miroro.glass.membership.api

import androidx.annotation.Keep

@Keep
enum class MembershipPlusUpStatus {
    ACTIVE,
    CANCELED,
    EXPIRED,
    TRIAL,
    PAUSED,
    UNKNOWN;

    companion object { }
}
