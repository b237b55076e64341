/*
 * Maps each raw GraphQL string of this carousel item-selection enum to a Kotlin constant, and
 * safeValueOf turns any unmatched string into UNKNOWN__, which the EnumType list and knownValues
 * leave out.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class TempoWM_GLASSMobileItemCarouselConfigsItemSelection(val rawValue: String) {

	/**
	 * UNKNOWN is a real schema value and is separate from the UNKNOWN__ fallback, so "UNKNOWN"
	 * maps here while "unknown" maps to UNKNOWN__.
	 */
	UNKNOWN("UNKNOWN"),

	items("items"),

	manualShelf("manualShelf"),

	none("none"),

	p13n("p13n"),

	richRelevance("richRelevance"),

	search("search"),

	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		val type = EnumType("TempoWM_GLASSMobileItemCarouselConfigsItemSelection", listOf("UNKNOWN", "items", "manualShelf", "none", "p13n", "richRelevance", "search"))

		fun knownValues(): Array<TempoWM_GLASSMobileItemCarouselConfigsItemSelection> =
			arrayOf(UNKNOWN, items, manualShelf, none, p13n, richRelevance, search)

		fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue} ?: UNKNOWN__
	}
}
