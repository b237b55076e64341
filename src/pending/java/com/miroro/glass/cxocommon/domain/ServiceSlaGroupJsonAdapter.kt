package com.miroro.glass.cxocommon.domain

import B7.C_2
import B7.G_2
import B7.L_2
import B7.r_2
import B7.u_2
import D7.c_2

internal class ServiceSlaGroupJsonAdapter(
  moshi: G_2
) : r_2<ServiceSlaGroup>() {
  private val options: u_2.a_2 =
      u_2.a_2.a("deliveryDate", "sellerGroups")

  private val stringAdapter: r_2<String?> =
      moshi.c(String::class.java, emptySet(), "deliveryDate")

  private val sellerGroupsAdapter: r_2<List<ServiceSellerGroup>> =
      moshi.c(L_2.d(List::class.java, ServiceSellerGroup::class.java), emptySet(),
      "sellerGroups")

  override fun fromJson(reader: u_2): ServiceSlaGroup {
    reader.b()
    var deliveryDate: String? = null
    var sellerGroups: List<ServiceSellerGroup>? = null
    while (reader.hasNext()) {
      // Index 0 is deliveryDate and 1 is sellerGroups, following the options names list order.
      when (reader.v(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.x()
          reader.skipValue()
        }
        // deliveryDate is nullable, so a JSON null is allowed.
        0 -> deliveryDate = stringAdapter.fromJson(reader)
        // An explicit JSON null for sellerGroups throws; an absent key instead defaults to an
        // empty list below.
        1 -> sellerGroups = sellerGroupsAdapter.fromJson(reader)
            ?: throw c_2.l("sellerGroups", "sellerGroups", reader)
      }
    }
    reader.m()
    return ServiceSlaGroup(
        deliveryDate = deliveryDate,
        sellerGroups = sellerGroups ?: emptyList()
    )
  }

  /**
   * Both keys are always written; a null deliveryDate is emitted as a JSON null.
   */
  override fun toJson(writer: C_2, value_: ServiceSlaGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.o("deliveryDate")
    stringAdapter.toJson(writer, value_.deliveryDate)
    writer.o("sellerGroups")
    sellerGroupsAdapter.toJson(writer, value_.sellerGroups)
    writer.n()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ServiceSlaGroup").append(')') }
}
