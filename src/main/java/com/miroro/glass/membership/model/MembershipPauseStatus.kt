/*
 * Membership pause states; @Keep stops shrinking from removing or renaming these constants.
 */
package com.miroro.glass.membership.model

import androidx.annotation.Keep

@Keep
enum class MembershipPauseStatus {
    INITIATED,
    ACTIVE,
    INELIGIBLE,
    ELIGIBLE
}
