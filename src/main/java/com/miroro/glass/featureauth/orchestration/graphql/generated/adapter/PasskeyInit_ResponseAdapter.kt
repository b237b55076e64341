/*
 * Converts the JSON response of the PasskeyInit operation into its nested Kotlin models and back,
 * with one adapter object per nesting level. Data reads "passkey" through Passkey, which reads
 * "init" through Init. Init reads a nullable "result" through Result and a required "errors" list
 * through Error. Result in turn delegates to RelyingParty2, User, PubKeyCredParam,
 * ExcludeCredential, AuthenticatorSelection and AllowCredential. Every fromJson follows the same
 * pattern: locals start as null, a loop fills them by the index selectName returns, and the
 * constructor call enforces required fields with !!, while every toJson writes the fields back in
 * the fixed order of its RESPONSE_NAMES list.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "UNUSED_PARAMETER",
  "unused",
  "USELESS_CAST",
  "RemoveRedundantQualifierName",
)

package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyInit
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.Attestation
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.Attestation_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeyInitErrorCode_ResponseAdapter

/**
 * The nested adapters hold no state besides their constant RESPONSE_NAMES lists.
 */
object PasskeyInit_ResponseAdapter {

  /**
   * @see PasskeyInit.Data
   */
  object Data : Adapter<PasskeyInit.Data> {
    /**
     * Each name's position here is the index selectName returns, so it must match the branch
     * numbers in fromJson; "passkey" maps to 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("passkey")

    /**
     * Reads fields from an object the caller has already opened. The loop stops on the first
     * selectName result that is not a listed index, and a missing "passkey" key leaves the local
     * null, so the !! below throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.Data {
      var passkey: PasskeyInit.Passkey? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the nested adapter open and close the inner JSON object around
          // Passkey.fromJson; with no nullable() wrapper the value must be an object.
          0 -> passkey = Passkey.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a key appears twice, the later value overwrote the earlier one in the loop, so the last
      // occurrence wins.
      return PasskeyInit.Data(
        passkey = passkey!!
      )
    }

    /**
     * Writes only the name and value; opening and closing the surrounding object is left to the
     * caller, which is why parents wrap these adapters with obj().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.Data) {
      writer.name("passkey")
      Passkey.obj().toJson(writer, customScalarAdapters, value.passkey)
    }
  }

  /**
   * @see PasskeyInit.Passkey
   */
  object Passkey : Adapter<PasskeyInit.Passkey> {
    val RESPONSE_NAMES: List<String> = listOf("init")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.Passkey {
      var init: PasskeyInit.Init? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null pass through, so {"init": null} yields Passkey(init =
          // null); a missing "init" key gives the same result because the local starts as null.
          0 -> init = Init.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyInit.Passkey(
        init = init
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.Passkey) {
      writer.name("init")
      Init.obj().nullable().toJson(writer, customScalarAdapters, value.init)
    }
  }

  /**
   * @see PasskeyInit.Init
   */
  object Init : Adapter<PasskeyInit.Init> {
    /**
     * Index 0 is "result" and index 1 is "errors", matching the two branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("result", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.Init {
      var result: PasskeyInit.Result? = null
      var errors: List<PasskeyInit.Error>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> result = Result.obj().nullable().fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies Error.obj() to each element; without nullable(),
          // neither the array nor its elements may be null.
          1 -> errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // result may stay null, but errors!! throws when the key was absent, so a parsable response
      // must carry an errors array, even an empty one.
      return PasskeyInit.Init(
        result = result,
        errors = errors!!
      )
    }

    /**
     * Writes "result" before "errors" whatever the input order was; a null result is written as an
     * explicit JSON null, not omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.Init) {
      writer.name("result")
      Result.obj().nullable().toJson(writer, customScalarAdapters, value.result)
      writer.name("errors")
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  /**
   * @see PasskeyInit.Error
   */
  object Error : Adapter<PasskeyInit.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.Error {
      var code: PasskeyInitErrorCode? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The error code goes through the PasskeyInitErrorCode adapter directly, without obj(),
          // so it is read as a single value rather than an object.
          0 -> code = PasskeyInitErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code is required and message is optional: an error object with only "code" gives message =
      // null, while a missing "code" throws at code!!.
      return PasskeyInit.Error(
        code = code!!,
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.Error) {
      writer.name("code")
      PasskeyInitErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * @see PasskeyInit.Result
   */
  object Result : Adapter<PasskeyInit.Result> {
    /**
     * Nine names in a fixed order. Each name's index is its branch number in fromJson, and toJson
     * writes the fields in this same order, so a new field needs both an entry here and a matching
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("rp", "user", "challenge", "pubKeyCredParams", "timeout", "excludeCredentials", "authenticatorSelection", "attestation", "allowCredentials")

    /**
     * Only rp and challenge are required; the other seven fields end up null when absent or JSON
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.Result {
      var rp: PasskeyInit.RelyingParty1? = null
      var user: PasskeyInit.User? = null
      var challenge: String? = null
      var pubKeyCredParams: List<PasskeyInit.PubKeyCredParam>? = null
      var timeout: Int? = null
      var excludeCredentials: List<PasskeyInit.ExcludeCredential>? = null
      var authenticatorSelection: PasskeyInit.AuthenticatorSelection? = null
      var attestation: Attestation? = null
      var allowCredentials: List<PasskeyInit.AllowCredential>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // rp has no nullable() wrapper, so it must be a JSON object; RelyingParty2 decodes it
          // into a RelyingParty1 value.
          0 -> rp = RelyingParty2.obj().fromJson(reader, customScalarAdapters)
          1 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          // StringAdapter is the non-null string adapter, so a JSON null for challenge is rejected
          // here, and an absent key fails later at challenge!!.
          2 -> challenge = StringAdapter.fromJson(reader, customScalarAdapters)
          // The wrapper order matters: list().nullable() accepts a null array but not null
          // elements inside a present array.
          3 -> pubKeyCredParams = PubKeyCredParam.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> timeout = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> excludeCredentials = ExcludeCredential.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> authenticatorSelection = AuthenticatorSelection.obj().nullable().fromJson(reader, customScalarAdapters)
          // Attestation_ResponseAdapter is applied without obj(), so the attestation is read as a
          // single value rather than an object.
          7 -> attestation = Attestation_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> allowCredentials = AllowCredential.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a result holding only "rp" and "challenge" builds a Result with those two
      // set. user, pubKeyCredParams, timeout, excludeCredentials, authenticatorSelection,
      // attestation and allowCredentials are then all null.
      return PasskeyInit.Result(
        rp = rp!!,
        user = user,
        challenge = challenge!!,
        pubKeyCredParams = pubKeyCredParams,
        timeout = timeout,
        excludeCredentials = excludeCredentials,
        authenticatorSelection = authenticatorSelection,
        attestation = attestation,
        allowCredentials = allowCredentials
      )
    }

    /**
     * Null fields are written as explicit JSON nulls, so the output always contains all nine keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.Result) {
      writer.name("rp")
      RelyingParty2.obj().toJson(writer, customScalarAdapters, value.rp)
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("challenge")
      StringAdapter.toJson(writer, customScalarAdapters, value.challenge)
      writer.name("pubKeyCredParams")
      PubKeyCredParam.obj().list().nullable().toJson(writer, customScalarAdapters, value.pubKeyCredParams)
      writer.name("timeout")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.timeout)
      writer.name("excludeCredentials")
      ExcludeCredential.obj().list().nullable().toJson(writer, customScalarAdapters, value.excludeCredentials)
      writer.name("authenticatorSelection")
      AuthenticatorSelection.obj().nullable().toJson(writer, customScalarAdapters, value.authenticatorSelection)
      writer.name("attestation")
      Attestation_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.attestation)
      writer.name("allowCredentials")
      AllowCredential.obj().list().nullable().toJson(writer, customScalarAdapters, value.allowCredentials)
    }
  }

  /**
   * @see PasskeyInit.RelyingParty1
   */
  object RelyingParty2 : Adapter<PasskeyInit.RelyingParty1> {
    /**
     * Adapts the RelyingParty1 model even though the adapter is named RelyingParty2.
     */
    val RESPONSE_NAMES: List<String> = listOf("origin", "name", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.RelyingParty1 {
      var origin: String? = null
      var name: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> origin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only id is required; origin and name accept null or absence.
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyInit.RelyingParty1(
        origin = origin,
        name = name,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.RelyingParty1) {
      writer.name("origin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.origin)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @see PasskeyInit.User
   */
  object User : Adapter<PasskeyInit.User> {
    /**
     * All three keys are required and read with StringAdapter, yet the User object as a whole may
     * still be null because Result wraps it with nullable().
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.User {
      var id: String? = null
      var name: String? = null
      var displayName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the three keys is missing, the matching !! throws and the whole enclosing parse
      // fails.
      return PasskeyInit.User(
        id = id!!,
        name = name!!,
        displayName = displayName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  /**
   * @see PasskeyInit.PubKeyCredParam
   */
  object PubKeyCredParam : Adapter<PasskeyInit.PubKeyCredParam> {
    /**
     * Both fields are optional, so an element with only "type" yields alg = null.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "alg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.PubKeyCredParam {
      var type: String? = null
      var alg: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> alg = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyInit.PubKeyCredParam(
        type = type,
        alg = alg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.PubKeyCredParam) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("alg")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.alg)
    }
  }

  /**
   * @see PasskeyInit.ExcludeCredential
   */
  object ExcludeCredential : Adapter<PasskeyInit.ExcludeCredential> {
    /**
     * Both fields are optional strings, read in the order "id" then "type".
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.ExcludeCredential {
      var id: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyInit.ExcludeCredential(
        id = id,
        type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.ExcludeCredential) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @see PasskeyInit.AuthenticatorSelection
   */
  object AuthenticatorSelection : Adapter<PasskeyInit.AuthenticatorSelection> {
    /**
     * Both fields are read as plain nullable strings with no enum mapping, so any string value
     * passes through unchanged.
     */
    val RESPONSE_NAMES: List<String> = listOf("residentKey", "userVerification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.AuthenticatorSelection {
      var residentKey: String? = null
      var userVerification: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> residentKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userVerification = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyInit.AuthenticatorSelection(
        residentKey = residentKey,
        userVerification = userVerification
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.AuthenticatorSelection) {
      writer.name("residentKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.residentKey)
      writer.name("userVerification")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userVerification)
    }
  }

  /**
   * @see PasskeyInit.AllowCredential
   */
  object AllowCredential : Adapter<PasskeyInit.AllowCredential> {
    /**
     * Reads the same id/type shape as ExcludeCredential but builds an AllowCredential, so the two
     * lists keep distinct element types.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInit.AllowCredential {
      var id: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasskeyInit.AllowCredential(
        id = id,
        type = type
      )
    }

    /**
     * Writes id then type, with nulls written as explicit JSON nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyInit.AllowCredential) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
