/*
 * Fixed set of action categories; @Keep stops code shrinking from removing or renaming these
 * constants.
 */
package com.miroro.analytics.schema

import androidx.annotation.Keep

@Keep
enum class ActionCategEnum {
	ads,
	asyncEvent,
	error,
	log,
	message,
	metric,
	moduleView,
	onClick,
	overlayView,
	pageView,
	performanceMetric,
	referralSource,
	scroll,
	trace
}
