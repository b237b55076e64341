package com.miroro.glass.payment.methods.api.data

import android.os.Parcelable

import com.miroro.analytics.schema.ContextEnum

import kotlinx.parcelize.Parcelize

/**
 * Analytics configuration for payment methods.
 *
 * @param analyticsExtras list of key-value pairs used as extra analytics fields.
 *
 * @param analyticsContext context enum value for analytic events
 */
@Parcelize
data class PaymentMethodsAnalyticsConfig(
    val analyticsExtras: List<Pair<String, Any>> = emptyList(),
    val analyticsContext: ContextEnum? = null,
): Parcelable
