/*
 * Converts SellerCarrierListResponse to and from a JSON object whose only key is carriers. The
 * array goes to a Moshi adapter for List<SellerCarrier>, which handles each element with the
 * adapter registered for SellerCarrier. Unknown keys are skipped.
 */
package com.miroro.glass.seller.orders.ui.dravatix.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

public class SellerCarrierListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerCarrierListResponse>() {
  public override fun toString(): String = "GeneratedJsonAdapter(SellerCarrierListResponse)"

  private val options: JsonReader.Options = JsonReader.Options.of("carriers")

  private val carriersAdapter: JsonAdapter<List<SellerCarrier>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SellerCarrier::class.java),
      setOf(), "carriers")

  public override fun fromJson(reader: JsonReader): SellerCarrierListResponse {
    var result0: List<SellerCarrier>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result0 = carriersAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing carriers key leaves result0 null; since the field has no default, the primary
    // constructor is used directly and no mask is kept.
    return SellerCarrierListResponse(
        carriers = result0
    )
  }

  /**
   * A null response is rejected, but a null carriers list is still written under its key.
   */
  public override fun toJson(writer: JsonWriter, value_: SellerCarrierListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("carriers")
    carriersAdapter.toJson(writer, value_.carriers)

    writer.endObject()
  }
}
