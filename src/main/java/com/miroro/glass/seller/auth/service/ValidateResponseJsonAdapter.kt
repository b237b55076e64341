/*
 * Reads and writes ValidateResponse as a JSON object with ten keys, all optional. fromJson walks
 * the object once, stores each recognised value in a local and clears that key's bit in mask0,
 * skipping unknown keys. After endObject the mask decides between the plain constructor, used only
 * when all ten keys appeared, and the reflective default-argument constructor, looked up on first
 * use and kept in constructorRef. toJson writes the ten names in declaration order through the
 * same field adapters.
 */
package com.miroro.glass.seller.auth.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.miroro.glass.seller.access.api.model.ResourceLevelAccess
import java.lang.reflect.Constructor

public class ValidateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateResponse>() {
  /**
   * selectName returns an index into this list, so its order must stay in step with branches 0 to
   * 9 and with the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth", "signature",
      "refreshAuthKey", "loginId", "principalId", "isInternal", "flavour", "market",
      "martAccounts", "permissions")

  /**
   * One string adapter serves all six String? fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "auth")

  /**
   * Built for the primitive boolean type; a JSON null for isInternal ends in an exception rather
   * than a stored value.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isInternal")

  /**
   * flavour has no fixed shape, so it is decoded into whatever Moshi's Any adapter builds, such as
   * maps, lists, strings, numbers or booleans.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "flavour")

  private val martAccountsAdapter: JsonAdapter<List<MartAccount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MartAccount::class.java),
      emptySet(), "martAccounts")

  private val permissionsAdapter: JsonAdapter<List<ResourceLevelAccess>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResourceLevelAccess::class.java),
      emptySet(), "permissions")

  @Volatile
  private var constructorRef: Constructor<ValidateResponse>? = null

  public override fun fromJson(reader: JsonReader): ValidateResponse {
    var auth: String? = null
    var signature: String? = null
    var refreshAuthKey: String? = null
    var loginId: String? = null
    var principalId: String? = null
    // Starts as false, not null, so the reflective constructor always receives a boolean; when the
    // key is absent bit 5 stays set and the Kotlin default is used instead.
    var isInternal: Boolean? = false
    var flavour: Any? = null
    var market: String? = null
    var martAccounts: List<MartAccount>? = null
    var permissions: List<ResourceLevelAccess>? = null
    // Bits 0 to 9 follow the key order in options: auth is bit 0 (0x1), isInternal bit 5 (0x20),
    // permissions bit 9 (0x200).
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          auth = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          signature = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          refreshAuthKey = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          loginId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          principalId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Only this field rejects an explicit JSON null; the others store null and still clear
          // their bit.
          isInternal = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInternal",
              "isInternal", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          flavour = anyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          market = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          martAccounts = martAccountsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          permissions = permissionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, so every key was seen. For JSON with only
    // auth and isInternal the mask is 0xffffffde and the else branch runs.
    return if (mask0 == 0xfffffc00.toInt()) {
      ValidateResponse(
          auth = auth,
          signature = signature,
          refreshAuthKey = refreshAuthKey,
          loginId = loginId,
          principalId = principalId,
          isInternal = isInternal!!,
          flavour = flavour,
          market = market,
          martAccounts = martAccounts,
          permissions = permissions
      )
    } else {
      // The parameter types mirror the data class in order, then the Int mask and the marker;
      // changing a field's type or position in ValidateResponse needs the same change here.
      val constructorRef = constructorRef ?:
          ValidateResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Any::class.java, String::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      constructorRef.newInstance(
          auth,
          signature,
          refreshAuthKey,
          loginId,
          principalId,
          isInternal,
          flavour,
          market,
          martAccounts,
          permissions,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including nulls; whether a null field's name appears depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("auth")
    stringAdapter.toJson(writer, value_.auth)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("refreshAuthKey")
    stringAdapter.toJson(writer, value_.refreshAuthKey)
    writer.name("loginId")
    stringAdapter.toJson(writer, value_.loginId)
    writer.name("principalId")
    stringAdapter.toJson(writer, value_.principalId)
    writer.name("isInternal")
    booleanAdapter.toJson(writer, value_.isInternal)
    writer.name("flavour")
    anyAdapter.toJson(writer, value_.flavour)
    writer.name("market")
    stringAdapter.toJson(writer, value_.market)
    writer.name("martAccounts")
    martAccountsAdapter.toJson(writer, value_.martAccounts)
    writer.name("permissions")
    permissionsAdapter.toJson(writer, value_.permissions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ValidateResponse").append(')') }
}
