/*
 * Converts PaymentDetailsResponse to and from JSON objects with Moshi, handing each of its six
 * properties to an adapter for that property's own type. fromJson reads names in any order and
 * clears one bit of a mask per property it sees. Once the object ends, it calls the primary
 * constructor if all six were seen, or otherwise the Kotlin default-argument constructor found by
 * reflection. toJson writes all six names in a fixed order. The reflected constructor is cached in
 * a volatile field shared by every call on this adapter.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class PaymentDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentDetailsResponse>() {
  /**
   * Index i of these names is the branch number in fromJson and the bit cleared there, so
   * reordering names here means moving the branches and masks too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountSummary",
      "adjustmentAggregate", "refundAggregate", "saleAggregate", "wfs", "wmsc")

  /**
   * Each nested adapter is resolved once, when this adapter is built, and reused by every fromJson
   * and toJson call.
   */
  private val accountSummaryAdapter: JsonAdapter<AccountSummary> =
      moshi.adapter(AccountSummary::class.java, emptySet(), "accountSummary")

  private val adjustmentAggregateAdapter: JsonAdapter<AdjustmentAggregate> =
      moshi.adapter(AdjustmentAggregate::class.java, emptySet(), "adjustmentAggregate")

  private val refundAggregateAdapter: JsonAdapter<RefundAggregate> =
      moshi.adapter(RefundAggregate::class.java, emptySet(), "refundAggregate")

  private val saleAggregateAdapter: JsonAdapter<SaleAggregate> =
      moshi.adapter(SaleAggregate::class.java, emptySet(), "saleAggregate")

  private val wfsAdapter: JsonAdapter<Wfs> = moshi.adapter(Wfs::class.java, emptySet(),
      "wfs")

  private val wmscAdapter: JsonAdapter<Wmsc> = moshi.adapter(Wmsc::class.java, emptySet(),
      "wmsc")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; two threads racing may
   * each look it up, and the later write wins.
   */
  @Volatile
  private var cachedConstructor: Constructor<PaymentDetailsResponse>? = null

  override fun fromJson(reader: JsonReader): PaymentDetailsResponse {
    // Starts with all 32 bits set; bit i is cleared when property i is read. For example, reading
    // only accountSummary and wfs gives -1 and ~0x1 and ~0x10 = 0xffffffee.
    var mask0 = -1
    var accountSummary: AccountSummary? = null
    var adjustmentAggregate: AdjustmentAggregate? = null
    var refundAggregate: RefundAggregate? = null
    var saleAggregate: SaleAggregate? = null
    var wfs: Wfs? = null
    var wmsc: Wmsc? = null
    reader.beginObject()
    // A name that appears twice overwrites the earlier value, and its bit simply stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            accountSummary = accountSummaryAdapter.fromJson(reader)
            // The bit is cleared even when the JSON value is null, so an explicit null is kept
            // instead of being replaced by the default.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            adjustmentAggregate = adjustmentAggregateAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
            refundAggregate = refundAggregateAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        3 -> {
            saleAggregate = saleAggregateAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
          }
        4 -> {
            wfs = wfsAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }
        5 -> {
            wmsc = wmscAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown fields are skipped whole, nested objects included, so extra server fields
          // never fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has the low six bits clear, which happens only when every property was read: -1
    // and ~0x3f = 0xffffffc0.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PaymentDetailsResponse(
          accountSummary,
          adjustmentAggregate,
          refundAggregate,
          saleAggregate,
          wfs,
          wmsc
      )
    } else {
      // Reflectively invoke the synthetic constructor (defaults are used)
      val localConstructor: Constructor<PaymentDetailsResponse> = this.cachedConstructor ?:
          PaymentDetailsResponse::class.java.getDeclaredConstructor(
          AccountSummary::class.java,
          AdjustmentAggregate::class.java,
          RefundAggregate::class.java,
          SaleAggregate::class.java,
          Wfs::class.java,
          Wmsc::class.java,
          Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java
      ).also {
        this.cachedConstructor = it
      }
      // The mask tells the synthetic constructor which arguments to ignore: a set bit means use
      // the default, so values passed for absent properties do not matter. The trailing null fills
      // the marker parameter.
      localConstructor.newInstance(
          accountSummary,
          adjustmentAggregate,
          refundAggregate,
          saleAggregate,
          wfs,
          wmsc,
          mask0,
          null
      )
    }
  }

  /**
   * Moshi adapters reject a null value here; a caller that needs to write null must wrap this
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountSummary")
    accountSummaryAdapter.toJson(writer, value_.accountSummary)
    writer.name("adjustmentAggregate")
    adjustmentAggregateAdapter.toJson(writer, value_.adjustmentAggregate)
    writer.name("refundAggregate")
    refundAggregateAdapter.toJson(writer, value_.refundAggregate)
    writer.name("saleAggregate")
    saleAggregateAdapter.toJson(writer, value_.saleAggregate)
    writer.name("wfs")
    wfsAdapter.toJson(writer, value_.wfs)
    writer.name("wmsc")
    wmscAdapter.toJson(writer, value_.wmsc)
    writer.endObject()
  }

  /**
   * The capacity 44 only sizes the builder for the resulting text.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentDetailsResponse").append(')')
    }
}
