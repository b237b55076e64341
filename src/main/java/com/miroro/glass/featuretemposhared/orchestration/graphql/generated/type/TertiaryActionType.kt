/*
 * Maps the TertiaryActionType strings OPTIONS and REPLACE to constants. safeValueOf returns
 * UNKNOWN__ for any other string, and neither the EnumType name list nor knownValues includes that
 * value.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class TertiaryActionType(val rawValue: String) {

	OPTIONS("OPTIONS"),

	REPLACE("REPLACE"),

	UNKNOWN__("UNKNOWN__"),
	;

	companion object {
		val type = EnumType("TertiaryActionType", listOf("OPTIONS", "REPLACE"))

		fun knownValues(): Array<TertiaryActionType> =
			arrayOf(OPTIONS, REPLACE)

		fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue} ?: UNKNOWN__
	}
}
