/*
 * PID values, one constant per listed platform, kept from being renamed by @Keep.
 */
package com.miroro.analytics.schema

import androidx.annotation.Keep

@Keep
enum class PIDEnum {
	ANDROID,
	IPAD,
	IPHONE,
	WEB
}
