/*
 * Maps FulfilmentEnum schema strings to Kotlin constants, with UNKNOWN__ as the fallback for any
 * string the enum does not list.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class FulfilmentEnum(val rawValue: String) {
  Seller(rawValue = "Seller"),

  WFS(rawValue = "WFS"),

  Partner(rawValue = "Partner"),

  WFSGlobal(rawValue = "WFSGlobal"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("FulfilmentEnum", listOf("Seller","WFS","Partner","WFSGlobal"))

    fun knownValues(): Array<FulfilmentEnum> = arrayOf(Seller,WFS,Partner,WFSGlobal)

    /**
     * Matching is exact and case-sensitive, so "wfs" yields UNKNOWN__, not WFS.
     */
    fun safeValueOf(rawValue: String): FulfilmentEnum =
        values().firstOrNull{it.rawValue == rawValue} ?: UNKNOWN__
  }
}
