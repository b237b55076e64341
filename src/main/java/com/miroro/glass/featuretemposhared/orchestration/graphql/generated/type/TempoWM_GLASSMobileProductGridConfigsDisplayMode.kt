/*
 * Maps the product grid display-mode strings to constants, with UNKNOWN__ as the fallback for any
 * other value.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class TempoWM_GLASSMobileProductGridConfigsDisplayMode(val rawValue: String) {

	fourColumnGrid("fourColumnGrid"),

	threeColumnGrid("threeColumnGrid"),

	twoColumnGrid("twoColumnGrid"),

	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		val type = EnumType("TempoWM_GLASSMobileProductGridConfigsDisplayMode", listOf("fourColumnGrid", "threeColumnGrid", "twoColumnGrid"))

		fun knownValues(): Array<TempoWM_GLASSMobileProductGridConfigsDisplayMode> =
			arrayOf(fourColumnGrid, threeColumnGrid, twoColumnGrid)

		/**
		 * The match is exact and case-sensitive, so "twoColumnGrid" gives twoColumnGrid, while
		 * "TwoColumnGrid" or "fiveColumnGrid" gives UNKNOWN__, which knownValues does not return.
		 */
		fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue} ?: UNKNOWN__
	}
}
