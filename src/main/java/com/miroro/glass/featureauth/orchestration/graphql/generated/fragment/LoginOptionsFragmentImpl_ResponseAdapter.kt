/*
 * Converts the login-options fragment between its JSON form and Kotlin data classes, in both
 * directions, through Apollo Kotlin's Adapter interface. The outer LoginOptionsFragment adapter
 * handles seventeen top-level fields and hands the two nested phone objects to the PhoneNumber and
 * MaskedPhoneNumberDetails adapters declared beside it, wrapped with obj() and nullable(). Each
 * fromJson matches keys by name, so input order does not matter, keeps values in nullable locals
 * and builds the data class once the loop ends. Each toJson writes the fields back in one fixed
 * order, and enum-like fields go through the adapters in the shared type package.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LastLoginPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LastSignInPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginOption
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginPreference
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.LastLoginPreference_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.LastSignInPreference_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.LoginOption_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.LoginPreference_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.LoginType_ResponseAdapter

public object LoginOptionsFragmentImpl_ResponseAdapter {
  /**
   * Stateless singleton. The return and value types are spelled out in full because, inside this
   * object, the simple name LoginOptionsFragment would refer to the object itself rather than to
   * the data class it produces.
   */
  public object LoginOptionsFragment : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment> {
    /**
     * A name's position in this list is its branch number in fromJson's when, so inserting or
     * reordering a name means renumbering every branch after it; for example, "canUsePhoneOTP"
     * sits at index 9 and is handled by branch 9.
     */
    public val RESPONSE_NAMES: List<String> = listOf("loginId", "loginIdType", "emailId", "phoneNumber", "maskedPhoneNumberDetails", "loginPhoneLastFour", "loginMaskedEmailId", "loginPreference", "lastLoginPreference", "canUsePhoneOTP", "canUseEmailOTP", "canUsePassword", "hasRemainingFactors", "isPhoneConnected", "otherAccountsWithPhone", "signInPreference", "lastSignInPreference")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment {
      // Every field starts as null so that fromJson can tell which keys never appeared; the
      // required ones are checked with !! when the object is built.
      var loginId: String? = null
      var loginIdType: LoginType? = null
      var emailId: String? = null
      var phoneNumber: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.PhoneNumber? = null
      var maskedPhoneNumberDetails: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.MaskedPhoneNumberDetails? = null
      var loginPhoneLastFour: String? = null
      var loginMaskedEmailId: String? = null
      var loginPreference: LoginPreference? = null
      var lastLoginPreference: LastLoginPreference? = null
      // These Booleans are nullable only while parsing: canUsePhoneOTP, canUseEmailOTP,
      // canUsePassword and hasRemainingFactors must be present, and only isPhoneConnected may stay
      // null.
      var canUsePhoneOTP: Boolean? = null
      var canUseEmailOTP: Boolean? = null
      var canUsePassword: Boolean? = null
      var hasRemainingFactors: Boolean? = null
      var isPhoneConnected: Boolean? = null
      var otherAccountsWithPhone: Int? = null
      var signInPreference: LoginOption? = null
      var lastSignInPreference: LastSignInPreference? = null

      // selectName returns the index of the next key found in RESPONSE_NAMES, and any result
      // outside 0 to 16 leaves the loop, which ends the read. A key seen twice keeps its last
      // value because each branch simply reassigns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loginId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> loginIdType = LoginType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> emailId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes PhoneNumber read its own object braces, and nullable() turns a JSON null
          // into a null phoneNumber instead of calling the nested adapter.
          3 -> phoneNumber = PhoneNumber.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> maskedPhoneNumberDetails = MaskedPhoneNumberDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> loginPhoneLastFour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> loginMaskedEmailId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> loginPreference = LoginPreference_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Only the last-preference fields are wrapped in nullable(); loginPreference and
          // signInPreference use their adapters directly because both are required.
          8 -> lastLoginPreference = LastLoginPreference_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> canUsePhoneOTP = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> canUseEmailOTP = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> canUsePassword = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> hasRemainingFactors = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> isPhoneConnected = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> otherAccountsWithPhone = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          15 -> signInPreference = LoginOption_ResponseAdapter.fromJson(reader, customScalarAdapters)
          16 -> lastSignInPreference = LastSignInPreference_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required key (loginId, loginIdType, loginPreference, the four non-null Booleans
      // or signInPreference) leaves its local null, so the matching !! throws
      // NullPointerException, while the nullable fields simply stay null. For example, a response
      // with no canUsePassword fails here even when every other field is present.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment(
          loginId = loginId!!,
          loginIdType = loginIdType!!,
          emailId = emailId,
          phoneNumber = phoneNumber,
          maskedPhoneNumberDetails = maskedPhoneNumberDetails,
          loginPhoneLastFour = loginPhoneLastFour,
          loginMaskedEmailId = loginMaskedEmailId,
          loginPreference = loginPreference!!,
          lastLoginPreference = lastLoginPreference,
          canUsePhoneOTP = canUsePhoneOTP!!,
          canUseEmailOTP = canUseEmailOTP!!,
          canUsePassword = canUsePassword!!,
          hasRemainingFactors = hasRemainingFactors!!,
          isPhoneConnected = isPhoneConnected,
          otherAccountsWithPhone = otherAccountsWithPhone,
          signInPreference = signInPreference!!,
          lastSignInPreference = lastSignInPreference
      )
    }

    /**
     * Writes only name and value pairs into an object the caller has already opened, in the same
     * order as RESPONSE_NAMES. fromJson matches by name, so this order is not needed for reading
     * the output back.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment,
    ) {
      writer.name("loginId")
      StringAdapter.toJson(writer, customScalarAdapters, value.loginId)
      writer.name("loginIdType")
      LoginType_ResponseAdapter.toJson(writer, customScalarAdapters, value.loginIdType)
      writer.name("emailId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailId)
      writer.name("phoneNumber")
      // Uses the same obj().nullable() wrapping as fromJson, so a null phoneNumber is written as
      // JSON null and a non-null one as a nested object.
      PhoneNumber.obj().nullable().toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("maskedPhoneNumberDetails")
      MaskedPhoneNumberDetails.obj().nullable().toJson(writer, customScalarAdapters, value.maskedPhoneNumberDetails)
      writer.name("loginPhoneLastFour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginPhoneLastFour)
      writer.name("loginMaskedEmailId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.loginMaskedEmailId)
      writer.name("loginPreference")
      LoginPreference_ResponseAdapter.toJson(writer, customScalarAdapters, value.loginPreference)
      writer.name("lastLoginPreference")
      LastLoginPreference_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.lastLoginPreference)
      writer.name("canUsePhoneOTP")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canUsePhoneOTP)
      writer.name("canUseEmailOTP")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canUseEmailOTP)
      writer.name("canUsePassword")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canUsePassword)
      writer.name("hasRemainingFactors")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasRemainingFactors)
      writer.name("isPhoneConnected")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPhoneConnected)
      writer.name("otherAccountsWithPhone")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.otherAccountsWithPhone)
      writer.name("signInPreference")
      LoginOption_ResponseAdapter.toJson(writer, customScalarAdapters, value.signInPreference)
      writer.name("lastSignInPreference")
      LastSignInPreference_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.lastSignInPreference)
    }
  }

  /**
   * Follows the same read, collect and build pattern as the outer adapter for the three-field
   * masked phone object, and only loginPhoneLastFour is required.
   */
  public object MaskedPhoneNumberDetails :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.MaskedPhoneNumberDetails> {
    /**
     * Indices 0, 1 and 2 here must line up with the branches in fromJson below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("loginPhoneLastFour", "countryCode",
        "isoCountryCode")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.MaskedPhoneNumberDetails {
      var loginPhoneLastFour: String? = null
      var countryCode: String? = null
      var isoCountryCode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> loginPhoneLastFour = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isoCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // loginPhoneLastFour!! throws if the nested object lacked that key; countryCode and
      // isoCountryCode may be absent or null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.MaskedPhoneNumberDetails(
          loginPhoneLastFour = loginPhoneLastFour!!,
          countryCode = countryCode,
          isoCountryCode = isoCountryCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.MaskedPhoneNumberDetails,
    ) {
      // Emits only the three pairs, because the obj() wrapper in the outer adapter supplies the
      // surrounding braces.
      writer.name("loginPhoneLastFour")
      StringAdapter.toJson(writer, customScalarAdapters, value.loginPhoneLastFour)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("isoCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.isoCountryCode)
    }
  }

  /**
   * Mirrors MaskedPhoneNumberDetails, but the required field is number, so the two shapes share
   * countryCode and isoCountryCode yet do not parse the same input.
   */
  public object PhoneNumber :
      Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.PhoneNumber> {
    public val RESPONSE_NAMES: List<String> = listOf("number", "countryCode", "isoCountryCode")

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.PhoneNumber {
      var number: String? = null
      var countryCode: String? = null
      var isoCountryCode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isoCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing number fails the !! check, and since nothing here catches the exception, it also
      // aborts parsing of the whole enclosing LoginOptionsFragment.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.PhoneNumber(
          number = number!!,
          countryCode = countryCode,
          isoCountryCode = isoCountryCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.LoginOptionsFragment.PhoneNumber,
    ) {
      writer.name("number")
      StringAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("isoCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.isoCountryCode)
    }
  }
}
