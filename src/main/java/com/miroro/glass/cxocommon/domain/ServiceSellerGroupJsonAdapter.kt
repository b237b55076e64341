/*
 * Converts ServiceSellerGroup to and from JSON with one child adapter per field type. List
 * adapters handle errors and items, one String adapter is shared by id and name, and a nullable
 * adapter handles the reservation. fromJson gathers values into local nullable variables and
 * rejects an explicit JSON null for the four non-null fields. It then fills in defaults for keys
 * that never appeared. toJson writes the five keys in declaration order and hands each value to
 * its adapter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class ServiceSellerGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceSellerGroup>() {
  /**
   * Positions in this list are the indices selectName returns, and the when branches in fromJson
   * depend on them.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("checkoutableErrors", "id", "items", "name", "reservation")

  private val checkoutableErrorsAdapter: JsonAdapter<List<CheckoutableError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutableError::class.java), emptySet(),
      "checkoutableErrors")

  /**
   * This adapter is typed non-null, yet reading a JSON null through it yields null. The callers in
   * fromJson turn that null into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val itemsAdapter: JsonAdapter<List<LineItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineItem::class.java), emptySet(), "items")

  private val reservationAdapter: JsonAdapter<ServiceSlotReservation?> =
      moshi.adapter(ServiceSlotReservation::class.java, emptySet(), "reservation")

  override fun fromJson(reader: JsonReader): ServiceSellerGroup {
    reader.beginObject()
    var checkoutableErrors: List<CheckoutableError>? = null
    var id: String? = null
    var items: List<LineItem>? = null
    var name: String? = null
    var reservation: ServiceSlotReservation? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Example: {"id": null} throws at the id branch, while an object with no id key at all
        // reaches the defaults below and gets an empty id.
        0 -> checkoutableErrors = checkoutableErrorsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("checkoutableErrors", "checkoutableErrors", reader)
        1 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> items = itemsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("items", "items", reader)
        3 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        // The reservation has no null check, so an explicit JSON null and a missing key both leave
        // it null.
        4 -> reservation = reservationAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // These fallbacks match the constructor defaults of ServiceSellerGroup, so {} yields a value
    // equal to ServiceSellerGroup().
    return ServiceSellerGroup(
        checkoutableErrors = checkoutableErrors ?: emptyList(),
        id = id ?: "",
        items = items ?: emptyList(),
        name = name ?: "",
        reservation = reservation
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceSellerGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkoutableErrors")
    checkoutableErrorsAdapter.toJson(writer, value_.checkoutableErrors)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("reservation")
    reservationAdapter.toJson(writer, value_.reservation)
    writer.endObject()
  }

  /**
   * The capacity of 40 is the exact length of the built text: 21 prefix characters, 18 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServiceSellerGroup").append(')') }
}
