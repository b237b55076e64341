package com.miroro.glass.platformtempo.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

/**
 * Each rawValue equals its constant name, so lookups compare the exact wire string.
 */
enum class NodeErrorCode(
  val rawValue: String,
) {
  ERROR_DELIVERY_NODE("ERROR_DELIVERY_NODE"),
  ERROR_LAT_LONG("ERROR_LAT_LONG"),
  ERROR_NO_GLASS_NODE_FOUND("ERROR_NO_GLASS_NODE_FOUND"),
  ERROR_PICKUP_NODE("ERROR_PICKUP_NODE"),
  ERROR_POSTAL_CODE("ERROR_POSTAL_CODE"),
  ERROR_RADIUS("ERROR_RADIUS"),
  ERROR_SHIPPING_ADDRESS("ERROR_SHIPPING_ADDRESS"),
  STORE_NOT_FOUND("STORE_NOT_FOUND"),
  UNEXPECTED_ERROR("UNEXPECTED_ERROR"),
  
  /**
   * Fallback value for any string that's not defined in the schema.
   */
  UNKNOWN__("UNKNOWN__")
  /**
   * UNKNOWN__ stays last and is left out of both type.values and knownValues.
   */
  ;

  companion object {
    /**
     * This list must track the known constants above; UNKNOWN__ is deliberately not part of it.
     */
    val type: EnumType = EnumType(
      name = "NodeErrorCode",
      values = listOf(
        "ERROR_DELIVERY_NODE",
      "ERROR_LAT_LONG",
      "ERROR_NO_GLASS_NODE_FOUND",
      "ERROR_PICKUP_NODE",
      "ERROR_POSTAL_CODE",
      "ERROR_RADIUS",
      "ERROR_SHIPPING_ADDRESS",
      "STORE_NOT_FOUND",
      "UNEXPECTED_ERROR"        
      )
    )

		/**
     * A list of all the values excluding UNKNOWN__
     */
    fun knownValues(): Array<NodeErrorCode> = arrayOf(
      ERROR_DELIVERY_NODE,
      ERROR_LAT_LONG,
      ERROR_NO_GLASS_NODE_FOUND,
      ERROR_PICKUP_NODE,
      ERROR_POSTAL_CODE,
      ERROR_RADIUS,
      ERROR_SHIPPING_ADDRESS,
      STORE_NOT_FOUND,
      UNEXPECTED_ERROR
      )

    /**
     * Returns the matching entry or UNKNOWN__ if it is a value not defined in the schema
     */
    fun safeValueOf(rawValue: String): NodeErrorCode = values().firstOrNull {
        // Exact, case-sensitive match over all entries, so "UNKNOWN__" itself resolves to
        // UNKNOWN__.
        it.rawValue == rawValue
      } ?: UNKNOWN__  }
}
