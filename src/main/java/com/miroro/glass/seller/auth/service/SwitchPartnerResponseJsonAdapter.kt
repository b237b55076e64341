/*
 * Reads and writes SwitchPartnerResponse as a JSON object with the optional keys market,
 * martAccounts and permissions, using a string adapter and two list adapters obtained from moshi.
 * fromJson tracks in a bit mask which keys appeared; when all three did it calls the constructor
 * directly, otherwise it passes the mask to the default-argument constructor, found by reflection
 * on first use and cached in constructorRef. toJson writes the three names in the same order every
 * time.
 */
package com.miroro.glass.seller.auth.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import java.lang.reflect.Constructor

public class SwitchPartnerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SwitchPartnerResponse>() {
  /**
   * Positions in this list are the indices selectName returns, matching branches 0 to 2 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("market", "martAccounts",
      "permissions")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "market")

  /**
   * Built as List<MartAccount> so each element is decoded by the adapter moshi supplies for
   * MartAccount.
   */
  private val martAccountsAdapter: JsonAdapter<List<MartAccount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MartAccount::class.java),
      emptySet(), "martAccounts")

  private val permissionsAdapter: JsonAdapter<List<ResourceLevelAccess>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResourceLevelAccess::class.java),
      emptySet(), "permissions")

  @Volatile
  private var constructorRef: Constructor<SwitchPartnerResponse>? = null

  public override fun fromJson(reader: JsonReader): SwitchPartnerResponse {
    var market: String? = null
    var martAccounts: List<MartAccount>? = null
    var permissions: List<ResourceLevelAccess>? = null
    // Bit 0 stands for market, bit 1 for martAccounts and bit 2 for permissions; reading a key
    // clears its bit, and a repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          market = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          martAccounts = martAccountsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          permissions = permissionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning every key appeared. If only market came,
    // the mask is 0xfffffffe, so the reflective path runs and martAccounts and permissions take
    // their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      SwitchPartnerResponse(
          market = market,
          martAccounts = martAccounts,
          permissions = permissions
      )
    } else {
      val constructorRef = constructorRef ?:
          SwitchPartnerResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      constructorRef.newInstance(
          market,
          martAccounts,
          permissions,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SwitchPartnerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("market")
    stringAdapter.toJson(writer, value_.market)
    writer.name("martAccounts")
    martAccountsAdapter.toJson(writer, value_.martAccounts)
    writer.name("permissions")
    permissionsAdapter.toJson(writer, value_.permissions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SwitchPartnerResponse").append(')') }
}
