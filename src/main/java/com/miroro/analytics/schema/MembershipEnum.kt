/*
 * Membership states as constants; @Keep keeps them from removal or renaming.
 */
package com.miroro.analytics.schema

import androidx.annotation.Keep

@Keep
enum class MembershipEnum {
	ACTIVE,
	CANCELED,
	EXPIRED,
	PAUSED,
	TRIAL,
	UNKNOWN
}
