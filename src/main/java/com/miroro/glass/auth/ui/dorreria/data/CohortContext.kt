package com.miroro.glass.auth.ui.dorreria.data

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * Holds all the relevant information regarding a specific cohort that matters to
 * the Identity Assurance service
 */
interface CohortContext: Parcelable {
    val verificationInfo: VerificationInfo
    val verificationFlowLaunchState: VerificationFlowLaunchState
    val sourceAnalytics: SourceAnalytics

    // 0 when there is no text for the current status
    @get:StringRes
    val statusTextRes: Int
    /**
     * Wraps this context in a Bundle under the key "cohortContext" so a screen can receive it as
     * an argument.
     */
    fun toBundle(): Bundle
}
