/*
 * Channel values, one per constant, kept from removal or renaming by @Keep.
 */
package com.miroro.analytics.schema

import androidx.annotation.Keep

@Keep
enum class ChannelEnum {
	APP,
	WEB
}
