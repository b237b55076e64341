/*
 * Converts the JSON response of the GenerateToken operation to and from its Kotlin model classes.
 * Data reads the single "generateToken" field through the GenerateToken adapter. That adapter
 * reads four optional objects and a required "errors" list. Auth, LoginOptions and PhoneInfo each
 * rewind the buffered reader and hand the whole object to a fragment adapter. MultiFactorInfo
 * first reads its own field, then rewinds so its fragment adapter can read the same object again.
 * Missing required fields end in a NullPointerException from `!!`, and the writers emit every
 * field in a fixed order, with nulls written as JSON null.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.AuthFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.MultiFactorInfoFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragmentImpl_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentityGenerateTokenErrorCode_ResponseAdapter

object GenerateToken_ResponseAdapter {

  /**
   * @see [com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Data]
   */
  object Data: Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Data> {
    /**
     * The position of each name is the index that selectName returns, so this list must stay in
     * step with the `when` branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "generateToken",
    )

    /**
     * Loops until selectName returns something other than index 0, keeping the last
     * "generateToken" value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Data {
      var generateToken: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.GenerateTokenResult? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // This uses plain obj() without buffering, because the GenerateToken adapter reads its
          // fields in one pass and never rewinds.
          0 -> generateToken = GenerateToken.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no "generateToken" field, the variable is still null here and `!!`
      // throws a NullPointerException.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Data(
        generateToken = generateToken!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Data) {
      writer.name("generateToken")
      GenerateToken.obj().toJson(writer, customScalarAdapters, value.generateToken)
    }
  }

  /**
   * @see [com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.LoginOptions]
   */
  object LoginOptions: Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.LoginOptions> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.LoginOptions {
      reader.rewind()
      val fragment = LoginOptionsFragmentImpl_ResponseAdapter.LoginOptionsFragment.fromJson(reader, customScalarAdapters)
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.LoginOptions(
        loginOptionsFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.LoginOptions) {
      // No field name is written here, because the caller in GenerateToken.toJson has already
      // written "loginOptions". The fragment's fields fill that object directly.
      LoginOptionsFragmentImpl_ResponseAdapter.LoginOptionsFragment.toJson(writer, customScalarAdapters, value.loginOptionsFragment)
    }
  }

  /**
   * @see [com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Auth]
   */
  object Auth: Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Auth> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Auth {
      reader.rewind()
      val fragment = AuthFragmentImpl_ResponseAdapter.AuthFragment.fromJson(reader, customScalarAdapters)
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Auth(
        authFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Auth) {
      AuthFragmentImpl_ResponseAdapter.AuthFragment.toJson(writer, customScalarAdapters, value.authFragment)
    }
  }

  /**
   * @see [com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Error]
   */
  object Error: Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Error> {
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "message",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Error {
      var code: IdentityGenerateTokenErrorCode? = null
      var message: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // "code" is read as a non-null enum. "message" below goes through NullableStringAdapter,
          // so a JSON null there is allowed.
          0 -> code = IdentityGenerateTokenErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "code" makes `!!` throw. A missing "message" simply stays null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Error(
        code = code!!,
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Error) {
      writer.name("code")
      IdentityGenerateTokenErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("message")
      // The "message" key is written even when its value is null, and then it appears as JSON
      // null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * @see [com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.PhoneInfo]
   */
  object PhoneInfo: Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.PhoneInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.PhoneInfo {
      reader.rewind()
      val fragment = PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.fromJson(reader, customScalarAdapters)
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.PhoneInfo(
        phoneInfoFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.PhoneInfo) {
      PhoneInfoFragmentImpl_ResponseAdapter.PhoneInfoFragment.toJson(writer, customScalarAdapters, value.phoneInfoFragment)
    }
  }

  /**
   * @see [com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.MultiFactorInfo]
   */
  object MultiFactorInfo: Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.MultiFactorInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "loginMaskedEmailId",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.MultiFactorInfo {
      // The first pass only picks out "loginMaskedEmailId". For example,
      // {"loginMaskedEmailId":"a",…} sets it to "a", and without that key it stays null.
      var loginMaskedEmailId: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> loginMaskedEmailId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding goes back to the start of the buffered object, so the fragment adapter reads
      // every field again, including any already seen above.
      reader.rewind()
      val fragment = MultiFactorInfoFragmentImpl_ResponseAdapter.MultiFactorInfoFragment.fromJson(reader,
          customScalarAdapters)
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.MultiFactorInfo(
        loginMaskedEmailId = loginMaskedEmailId,
        multiFactorInfoFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.MultiFactorInfo) {
      writer.name("loginMaskedEmailId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginMaskedEmailId)
      // The fragment's fields go into the same JSON object, after "loginMaskedEmailId".
      MultiFactorInfoFragmentImpl_ResponseAdapter.MultiFactorInfoFragment.toJson(writer,
          customScalarAdapters, value.multiFactorInfoFragment)
    }
  }

  /**
   * @see [com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.GenerateTokenResult]
   */
  object GenerateToken: Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.GenerateTokenResult> {
    val RESPONSE_NAMES: List<String> = listOf(
      "auth",
      "loginOptions",
      "multiFactorInfo",
      "phoneInfo",
      "errors",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.GenerateTokenResult {
      var auth: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Auth? = null
      var loginOptions: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.LoginOptions? = null
      var multiFactorInfo: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.MultiFactorInfo? = null
      var phoneInfo: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.PhoneInfo? = null
      var errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.Error>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that Auth.fromJson can rewind it. nullable() turns a
          // JSON null into a Kotlin null.
          0 -> auth = Auth.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> loginOptions = LoginOptions.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> multiFactorInfo = MultiFactorInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> phoneInfo = PhoneInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // "errors" is read as a non-null array of non-null Error objects, without buffering,
          // because the Error adapter does not rewind.
          4 -> errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only "errors" is required, so a response without it throws at `errors!!`. The four object
      // fields stay null when they are absent or null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.GenerateTokenResult(
        auth = auth,
        loginOptions = loginOptions,
        multiFactorInfo = multiFactorInfo,
        phoneInfo = phoneInfo,
        errors = errors!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateToken.GenerateTokenResult) {
      // All five keys are always written in the same order as RESPONSE_NAMES. Null objects are
      // written as JSON null.
      writer.name("auth")
      Auth.obj(true).nullable().toJson(writer, customScalarAdapters, value.auth)

      writer.name("loginOptions")
      LoginOptions.obj(true).nullable().toJson(writer, customScalarAdapters, value.loginOptions)

      writer.name("multiFactorInfo")
      MultiFactorInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.multiFactorInfo)

      writer.name("phoneInfo")
      PhoneInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.phoneInfo)

      writer.name("errors")
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    }
  }
}
