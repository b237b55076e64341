/*
 * Market IDs as lowercase constants; @Keep keeps these names under code shrinking.
 */
package com.miroro.analytics.schema

import androidx.annotation.Keep

@Keep
enum class MarketIDEnum {
	ca, mx, us
}
