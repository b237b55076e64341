/*
 * Fixed set of application IDs; @Keep keeps them intact under code shrinking.
 */
package com.miroro.analytics.schema

import androidx.annotation.Keep

@Keep
enum class ApplIDEnum {
	bboa,
	bdoa,
	caoa,
	hwop,
	mxoa,
	samsmx,
	samsus,
	scoa,
	usoa,
	usphr
}
