/*
 * Three named review approval states; @Keep stops shrinkers removing or renaming them.
 */
package com.miroro.glass.ugc.api

import androidx.annotation.Keep

@Keep
enum class ReviewApprovalStatus {

    APPROVED,

    STRIKETHROUGH,

    UNKNOWN__
}
