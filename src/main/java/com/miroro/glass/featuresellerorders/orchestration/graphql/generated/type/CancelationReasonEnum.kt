/*
 * Maps the schema's cancellation-reason enum to Kotlin constants, each carrying its raw string,
 * plus UNKNOWN__ for strings that match no entry. The companion's type lists the schema names,
 * knownValues returns the known constants and safeValueOf turns an incoming string back into a
 * constant. A new value must be added as an entry, to type's list and to knownValues; without the
 * entry, safeValueOf maps it to UNKNOWN__.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type

import com.apollographql.apollo3.api.EnumType

enum class CancelationReasonEnum(
  rawValue: String
) {
  CUSTOMER_REQUESTED_SELLER_TO_CANCEL("CUSTOMER_REQUESTED_SELLER_TO_CANCEL"),

  SELLER_CANCEL_PRICING_ERROR("SELLER_CANCEL_PRICING_ERROR"),

  SELLER_CANCEL_OUT_OF_STOCK("SELLER_CANCEL_OUT_OF_STOCK"),

  SELLER_CANCEL_FRAUD_STOP_SHIPMENT("SELLER_CANCEL_FRAUD_STOP_SHIPMENT"),

  SELLER_CANCEL_ADDRESS_NOT_SERVICEABLE("SELLER_CANCEL_ADDRESS_NOT_SERVICEABLE"),

  MIRAKL_REFUND_45("MIRAKL_REFUND_45"),

  MIRAKL_REFUND_15("MIRAKL_REFUND_15"),

  MIRAKL_REFUND_19("MIRAKL_REFUND_19"),

  MIRAKL_REFUND_38("MIRAKL_REFUND_38"),

  MIRAKL_REFUND_34("MIRAKL_REFUND_34"),

  MIRAKL_REFUND_43("MIRAKL_REFUND_43"),

  MIRAKL_REFUND_49("MIRAKL_REFUND_49"),

  SELLER_REJECTION("SELLER_REJECTION"),

  CANCEL("CANCEL"),

  CANCEL_REQUESTED_BY_CUSTOMER("CANCEL_REQUESTED_BY_CUSTOMER"),

  Error_de_precio("Error_de_precio"),

  Agotado("Agotado"),

  Acuerdo_con_el_vendedor("Acuerdo_con_el_vendedor"),

  Por_el_operador_antes_del_envio("Por_el_operador_antes_del_envio"),

  Por_operador("Por_operador"),

  Por_sistema_autocancelacion("Por_sistema_autocancelacion"),

  /**
   * Fallback returned by safeValueOf; it is left out of type and knownValues, so it is not one of
   * the schema's listed values.
   */
  UNKNOWN__("UNKNOWN__");

  /**
   * Raw string for each entry; every raw value equals its constant name, including mixed-case ones
   * such as Agotado.
   */
  val rawValue: String

  init {
    this.rawValue = rawValue
  }

  companion object {
    val type: EnumType = EnumType(
      name = "CancelationReasonEnum",
      values = listOf(
        "CUSTOMER_REQUESTED_SELLER_TO_CANCEL",
        "SELLER_CANCEL_PRICING_ERROR",
        "SELLER_CANCEL_OUT_OF_STOCK",
        "SELLER_CANCEL_FRAUD_STOP_SHIPMENT",
        "SELLER_CANCEL_ADDRESS_NOT_SERVICEABLE",
        "MIRAKL_REFUND_45",
        "MIRAKL_REFUND_15",
        "MIRAKL_REFUND_19",
        "MIRAKL_REFUND_38",
        "MIRAKL_REFUND_34",
        "MIRAKL_REFUND_43",
        "MIRAKL_REFUND_49",
        "SELLER_REJECTION",
        "CANCEL",
        "CANCEL_REQUESTED_BY_CUSTOMER",
        "Error_de_precio",
        "Agotado",
        "Acuerdo_con_el_vendedor",
        "Por_el_operador_antes_del_envio",
        "Por_operador",
        "Por_sistema_autocancelacion")
    )

    /**
     * Returns a new array on each call, in declaration order, holding all 21 constants except
     * UNKNOWN__.
     */
    fun knownValues(): Array<CancelationReasonEnum> = arrayOf(
      CUSTOMER_REQUESTED_SELLER_TO_CANCEL,
        SELLER_CANCEL_PRICING_ERROR,
        SELLER_CANCEL_OUT_OF_STOCK,
        SELLER_CANCEL_FRAUD_STOP_SHIPMENT,
        SELLER_CANCEL_ADDRESS_NOT_SERVICEABLE,
        MIRAKL_REFUND_45,
        MIRAKL_REFUND_15,
        MIRAKL_REFUND_19,
        MIRAKL_REFUND_38,
        MIRAKL_REFUND_34,
        MIRAKL_REFUND_43,
        MIRAKL_REFUND_49,
        SELLER_REJECTION,
        CANCEL,
        CANCEL_REQUESTED_BY_CUSTOMER,
        Error_de_precio,
        Agotado,
        Acuerdo_con_el_vendedor,
        Por_el_operador_antes_del_envio,
        Por_operador,
        Por_sistema_autocancelacion)

    /**
     * Linear, case-sensitive scan of values(), which includes UNKNOWN__; for example, Agotado
     * returns Agotado, while AGOTADO returns UNKNOWN__, as does the literal string UNKNOWN__
     * because it matches that entry.
     */
    fun safeValueOf(rawValue: String): CancelationReasonEnum {
      return values().firstOrNull { it.rawValue == rawValue }
          ?: UNKNOWN__
    }
  }
}
