/*
 * Sealed hierarchy of API errors: a quota case that may carry step-up view data, and a step-up
 * failure with a code, alert type and result fields; neither reports details.
 */
package com.miroro.glass.auth.domain.rest

import app.result.ApiError

import com.miroro.glass.auth.service.wire.ViewDataStepUp

sealed class MelleRoFailure : ApiError {

    data class QuotaBeneath(
        override val message: String? = null,
        val viewDataStepUp: ViewDataStepUp? = null
    ) : MelleRoFailure() {
        fun message() = message
    }

    data class StepUpFailure(
        val code: String? = null,
        override val message: String? = null,
        val alertType: String? = null,
        val experianResultCode: String? = null,
        val experianResultDescription: String? = null
    ) : MelleRoFailure() {
        fun message() = message
    }

    /**
     * Each variant overrides this null with its own constructor message.
     */
    override val message: String? get() = null
    override val details: Map<String, Any?>? get() {
        return null
    }
}
