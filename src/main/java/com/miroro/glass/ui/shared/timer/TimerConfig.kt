/*
 * Describes what a TimerView should show: either a countdown to an end timestamp, with an optional
 * callback, label, colours and accessibility string ids, or an expired state that carries no data.
 */
package com.miroro.glass.ui.shared.timer

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

sealed class TimerConfig {

  data class CountDownTimerConfig(val endTimestampUtcMillis: Long, val shouldOverrideExistingTimer: Boolean = true, @JvmField val onTimerFinishedCallback: (() -> Unit)?, @JvmField val itemName: String? = null, @JvmField val background: Drawable?, @JvmField val textColor: Int?, @StringRes val countdownTimerContentDescription: Int? = null, @StringRes val countdownTimerExpirationContentDescription: Int? = null) : TimerConfig()

  class ExpiredTimerConfig : TimerConfig()
}
