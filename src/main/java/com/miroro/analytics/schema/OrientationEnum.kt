/*
 * Orientation values, landscape or portrait; @Keep keeps them from being renamed under shrinking.
 */
package com.miroro.analytics.schema

import androidx.annotation.Keep

@Keep
enum class OrientationEnum {
	landscape, portrait
}
