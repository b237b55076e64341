/*
 * Mart ID values; @Keep keeps them from being renamed under code shrinking.
 */
package com.miroro.analytics.schema

import androidx.annotation.Keep

@Keep
enum class MartIDEnum {
	b2b,
	b2c,
	b2g
}
