package com.miroro.glass.seller.orders.ui.dravatix.model

import B7.C_2
import B7.G_2
import B7.L_2
import B7.r_2
import B7.u_2

public class SellerCarrierListResponseJsonAdapter(
  moshi: G_2
) : r_2<SellerCarrierListResponse>() {
  public override fun toString(): String = "GeneratedJsonAdapter(SellerCarrierListResponse)"

  private val options: u_2.a_2 = u_2.a_2.a("carriers")

  private val carriersAdapter: r_2<List<SellerCarrier>?> =
      moshi.c(L_2.d(List::class.java, SellerCarrier::class.java),
      setOf(), "carriers")

  /**
   * A missing "carriers" key leaves the list null; no default constructor is needed because the
   * field has no default value.
   */
  public override fun fromJson(reader: u_2): SellerCarrierListResponse {
    var result0: List<SellerCarrier>? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.v(options)) {
        0 -> {
          result0 = carriersAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are consumed and skipped so later keys still parse.
          reader.x()
          reader.skipValue()
        }
      }
    }
    reader.m()

    return SellerCarrierListResponse(
        carriers = result0
    )
  }

  public override fun toJson(writer: C_2, value_: SellerCarrierListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.b()
    writer.o("carriers")
    carriersAdapter.toJson(writer, value_.carriers)

    writer.n()
  }
}
