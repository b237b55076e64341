/*
 * Outcome of a review submission: UNKNOWN, SUCCESS or FAILURE.
 */
package com.miroro.glass.ugc.api

import androidx.annotation.Keep

@Keep
enum class ReviewSubmittedStatus {
    UNKNOWN,
    SUCCESS,
    FAILURE
}
