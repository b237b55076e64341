/*
 * Converts PasskeyInitData to and from JSON, delegating each nested value to an adapter obtained
 * from the Moshi instance at construction. fromJson reads keys in any order and throws on an
 * explicit JSON null for any non-nullable property. It also clears a bit in mask0 for every
 * property that has a default. After the object ends, it throws if rp or challenge never appeared.
 * It then calls the primary constructor when every defaulted property was read, and otherwise the
 * reflective defaults constructor, which is cached after the first lookup.
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class PasskeyInitDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasskeyInitData>() {
  /**
   * The indices that selectName returns follow this order and equal the constructor parameter
   * positions, which are also the mask0 bit numbers; reordering one without the others breaks
   * decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rp", "user", "challenge",
      "pubKeyCredParams",
      "timeout", "authenticatorSelection", "attestation", "excludeCredentials", "allowCredentials"
  )

  private val rpAdapter: JsonAdapter<RelyingParty> = moshi.adapter(RelyingParty::class.java, emptySet(), "rp")

  private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")

  /**
   * One non-null String adapter serves both challenge and attestation.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "challenge")

  private val pubKeyCredParamsAdapter: JsonAdapter<List<PubKeyCredParam>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PubKeyCredParam::class.java), emptySet(), "pubKeyCredParams")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "timeout")

  private val authenticatorSelectionAdapter: JsonAdapter<AuthenticatorSelection> =
      moshi.adapter(AuthenticatorSelection::class.java, emptySet(), "authenticatorSelection")

  /**
   * Shared by excludeCredentials and allowCredentials.
   */
  private val credentialListAdapter: JsonAdapter<List<Credential>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Credential::class.java), emptySet(), "excludeCredentials")

  @Volatile
  private var cachedConstructor: Constructor<PasskeyInitData>? = null

  override fun fromJson(reader: JsonReader): PasskeyInitData {
    // 0 is only a placeholder: if timeout never appears, its mask bit stays set and the defaults
    // constructor substitutes 60 instead.
    var timeout = 0
    reader.beginObject()
    var mask0 = -1
    var localRp: RelyingParty? = null
    var localUser: User? = null
    var localChallenge: String? = null
    var pubKeyCredParams: List<PubKeyCredParam>? = null

    var authenticatorSelection: AuthenticatorSelection? = null
    var attestation: String? = null
    var excludeCredentials: List<Credential>? = null
    var allowCredentials: List<Credential>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // rp has no default and so no mask bit; its absence is caught after the loop by
        // missingProperty.
        0 -> {
          localRp = rpAdapter.fromJson(reader)
          if (localRp == null) {
            throw Util.unexpectedNull("rp", "rp", reader)
          }
        }
        // user is nullable, so a JSON null is accepted and still clears bit 1, which keeps the
        // explicit null instead of the default.
        1 -> {
          localUser = userAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          localChallenge = stringAdapter.fromJson(reader)
          if (localChallenge == null) {
            throw Util.unexpectedNull("challenge", "challenge", reader)
          }
        }
        // An explicit null throws even though a default exists; only a missing key falls back to
        // the empty list.
        3 -> {
          pubKeyCredParams = pubKeyCredParamsAdapter.fromJson(reader)
          if (pubKeyCredParams == null) {
            throw Util.unexpectedNull("pubKeyCredParams",
                "pubKeyCredParams", reader
            )
          }
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // timeout is read with the primitive int adapter, and a null result is reported as
          // unexpectedNull.
          timeout = intAdapter.fromJson(reader) ?: run {
            throw Util.unexpectedNull("timeout", "timeout", reader)
          }
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          authenticatorSelection = authenticatorSelectionAdapter.fromJson(reader)
          if (authenticatorSelection == null) {
            throw Util.unexpectedNull("authenticatorSelection",
                "authenticatorSelection", reader
            )
          }
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          attestation = stringAdapter.fromJson(reader)
          if (attestation == null) {
            throw Util.unexpectedNull("attestation", "attestation", reader)
          }
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          excludeCredentials = credentialListAdapter.fromJson(reader)
          if (excludeCredentials == null) {
            throw Util.unexpectedNull("excludeCredentials",
                "excludeCredentials",
                reader
            )
          }
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          allowCredentials = credentialListAdapter.fromJson(reader)
          if (allowCredentials == null) {
            throw Util.unexpectedNull("allowCredentials", "allowCredentials", reader)
          }
          mask0 = mask0 and (1 shl 8).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()

    // Bits 1 and 3 to 8 sum to 506, so clearing them all from -1 gives -507. Bits 0 and 2 belong
    // to rp and challenge and are never cleared, because their presence is checked with
    // missingProperty below instead.
    return if (mask0 == -507) {
      // Every parameter with a default was read, so the primary constructor can be called
      // directly
      @Suppress("UNCHECKED_CAST") PasskeyInitData(
          rp = localRp ?: throw Util.missingProperty("rp", "rp", reader),
          user = localUser,
          challenge = localChallenge
              ?: throw Util.missingProperty("challenge", "challenge", reader),
          pubKeyCredParams = pubKeyCredParams!!,
          timeout = timeout,
          authenticatorSelection = authenticatorSelection!!,
          attestation = attestation!!,
          excludeCredentials = excludeCredentials as MutableList<Credential>,
          allowCredentials = allowCredentials as MutableList<Credential>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val current = cachedConstructor
          ?: PasskeyInitData::class.java.getDeclaredConstructor(
              RelyingParty::class.java, User::class.java, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, AuthenticatorSelection::class.java,
              String::class.java, List::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { cachedConstructor = it }
      // Set bits in mask0 make the constructor ignore the nulls passed for those parameters and
      // use their defaults; for example, JSON with only rp, challenge and timeout 30 gives mask0
      // -17, so timeout is 30 while attestation becomes "none" and both lists are empty.
      val result = current.newInstance(
          localRp ?: throw Util.missingProperty("rp", "rp", reader),
          localUser,
          localChallenge ?: throw Util.missingProperty("challenge", "challenge", reader),
          pubKeyCredParams,
          timeout,
          authenticatorSelection,
          attestation,
          excludeCredentials,
          allowCredentials,
          mask0,
          null
      )
      result
    }
  }

  /**
   * Every property is written under its JSON name in declaration order, and a null user passes
   * through the nullable user adapter.
   */
  override fun toJson(writer: JsonWriter, value: PasskeyInitData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rp")
    rpAdapter.toJson(writer, value.rp)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("challenge")
    stringAdapter.toJson(writer, value.challenge)
    writer.name("pubKeyCredParams")
    pubKeyCredParamsAdapter.toJson(writer, value.pubKeyCredParams)
    writer.name("timeout")
    intAdapter.toJson(writer, value.timeout)
    writer.name("authenticatorSelection")
    authenticatorSelectionAdapter.toJson(writer, value.authenticatorSelection)
    writer.name("attestation")
    stringAdapter.toJson(writer, value.attestation)
    writer.name("excludeCredentials")
    credentialListAdapter.toJson(writer, value.excludeCredentials)
    writer.name("allowCredentials")
    credentialListAdapter.toJson(writer, value.allowCredentials)
    writer.endObject()
  }

  override fun toString(): String = StringFormat.build(37, "GeneratedJsonAdapter(PasskeyInitData)")
}
