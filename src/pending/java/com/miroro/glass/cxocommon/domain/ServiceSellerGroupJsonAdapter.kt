package com.miroro.glass.cxocommon.domain

import B7.C_2
import B7.G_2
import B7.L_2
import B7.r_2
import B7.u_2
import D7.c_2

internal class ServiceSellerGroupJsonAdapter(
  moshi: G_2
) : r_2<ServiceSellerGroup>() {
  private val options: u_2.a_2 =
      u_2.a_2.a("checkoutableErrors", "id", "items", "name", "reservation")

  private val checkoutableErrorsAdapter: r_2<List<CheckoutableError>> =
      moshi.c(L_2.d(List::class.java, CheckoutableError::class.java), emptySet(),
      "checkoutableErrors")

  private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "id")

  private val itemsAdapter: r_2<List<LineItem>> =
      moshi.c(L_2.d(List::class.java, LineItem::class.java), emptySet(), "items")

  private val reservationAdapter: r_2<ServiceSlotReservation?> =
      moshi.c(ServiceSlotReservation::class.java, emptySet(), "reservation")

  override fun fromJson(reader: u_2): ServiceSellerGroup {
    reader.b()
    var checkoutableErrors: List<CheckoutableError>? = null
    var id: String? = null
    var items: List<LineItem>? = null
    var name: String? = null
    var reservation: ServiceSlotReservation? = null
    while (reader.hasNext()) {
      // Options index follows the names list order: 0 checkoutableErrors, 1 id, 2 items, 3 name, 4
      // reservation.
      when (reader.v(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.x()
          reader.skipValue()
        }
        // An explicit JSON null for a non-null field throws rather than falling back to the
        // default.
        0 -> checkoutableErrors = checkoutableErrorsAdapter.fromJson(reader)
            ?: throw c_2.l("checkoutableErrors", "checkoutableErrors", reader)
        1 -> id = stringAdapter.fromJson(reader)
            ?: throw c_2.l("id", "id", reader)
        2 -> items = itemsAdapter.fromJson(reader)
            ?: throw c_2.l("items", "items", reader)
        3 -> name = stringAdapter.fromJson(reader)
            ?: throw c_2.l("name", "name", reader)
        // reservation is nullable, so a JSON null is accepted here.
        4 -> reservation = reservationAdapter.fromJson(reader)
      }
    }
    reader.m()
    // Keys absent from the JSON take the same defaults as the constructor: empty lists and "".
    return ServiceSellerGroup(
        checkoutableErrors = checkoutableErrors ?: emptyList(),
        id = id ?: "",
        items = items ?: emptyList(),
        name = name ?: "",
        reservation = reservation
    )
  }

  /**
   * Every key is always written, including reservation as JSON null when it is absent.
   */
  override fun toJson(writer: C_2, value_: ServiceSellerGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.o("checkoutableErrors")
    checkoutableErrorsAdapter.toJson(writer, value_.checkoutableErrors)
    writer.o("id")
    stringAdapter.toJson(writer, value_.id)
    writer.o("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.o("name")
    stringAdapter.toJson(writer, value_.name)
    writer.o("reservation")
    reservationAdapter.toJson(writer, value_.reservation)
    writer.n()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServiceSellerGroup").append(')') }
}
