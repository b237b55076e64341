/*
 * Converts the JSON response of the CheckCohortVerificationStatus operation to and from its nested
 * Kotlin classes, with one adapter object per level. Data holds DorreRia, DorreRia holds an
 * optional Check, and Check branches into an optional Verification and a list of Error, while
 * Verification branches into RedirectInfo, Details and ClientDetails. Each fromJson reads the
 * fields of an object that an enclosing obj() wrapper has already opened, stores them in locals by
 * their index in RESPONSE_NAMES, and builds the class once the fields run out. Each toJson writes
 * the same fields in the same order and also leaves the braces to obj(). A field read without
 * nullable() or a Nullable adapter is required, and its `!!` throws when the field never arrived.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.CheckCohortVerificationStatus
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.CheckDorreRiaErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaDecision
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaStatus
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.CheckDorreRiaErrorCode_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.DorreRiaDecision_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.DorreRiaStatus_ResponseAdapter

/**
 * Response adapters for [CheckCohortVerificationStatus]
 */
public object CheckCohortVerificationStatus_ResponseAdapter {
  /**
   * Reads the clientDetails object; clientId is required, while the two screen flags may be absent
   * or JSON null, and in either case they stay null.
   */
  public object ClientDetails : Adapter<CheckCohortVerificationStatus.ClientDetails> {
    /**
     * A name's position in this list is the index that selectName returns and the when branches
     * below match, so reordering the names without renumbering the branches would store values in
     * the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("clientId", "showDocUploadConsentScreen",
        "showPendingReviewScreen")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCohortVerificationStatus.ClientDetails {
      var clientId: String? = null
      var showDocUploadConsentScreen: Boolean? = null
      var showPendingReviewScreen: Boolean? = null
      // Loops until selectName yields an index outside the list, which is how the end of the
      // object is detected; a name seen twice overwrites the earlier value. Example:
      // {"clientId":"a","showPendingReviewScreen":true} yields 0 and then 2, which leaves
      // showDocUploadConsentScreen null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> showDocUploadConsentScreen = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> showPendingReviewScreen = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // clientId!! throws NullPointerException when the field was missing; a JSON null for
      // clientId already fails inside StringAdapter before reaching this point.
      return CheckCohortVerificationStatus.ClientDetails(
        clientId = clientId!!,
        showDocUploadConsentScreen = showDocUploadConsentScreen,
        showPendingReviewScreen = showPendingReviewScreen
      )
    }

    /**
     * Writes only the name-value pairs; the surrounding braces come from the obj() wrapper that
     * Verification applies to this adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckCohortVerificationStatus.ClientDetails,
    ) {
      writer.name("clientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.clientId)

      writer.name("showDocUploadConsentScreen")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.showDocUploadConsentScreen)

      writer.name("showPendingReviewScreen")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.showPendingReviewScreen)
    }
  }

  /**
   * Both url and cohortId are required strings read by StringAdapter, so a missing field makes
   * fromJson throw at the `!!` in the constructor call, and a JSON null fails while reading.
   */
  public object RedirectInfo : Adapter<CheckCohortVerificationStatus.RedirectInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "cohortId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCohortVerificationStatus.RedirectInfo {
      var url: String? = null
      var cohortId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cohortId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckCohortVerificationStatus.RedirectInfo(
        url = url!!,
        cohortId = cohortId!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckCohortVerificationStatus.RedirectInfo,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("cohortId")
      StringAdapter.toJson(writer, customScalarAdapters, value.cohortId)
    }
  }

  /**
   * status is the only required field here; decision goes through nullable() on its enum adapter
   * and the four strings go through NullableStringAdapter, so all five of them may be null.
   */
  public object Details : Adapter<CheckCohortVerificationStatus.Details> {
    public val RESPONSE_NAMES: List<String> = listOf("status", "decision", "provider",
        "verificationId", "lastVerifiedOn", "organization")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCohortVerificationStatus.Details {
      var status: DorreRiaStatus? = null
      var decision: DorreRiaDecision? = null
      var provider: String? = null
      var verificationId: String? = null
      var lastVerifiedOn: String? = null
      var organization: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // status has no nullable() wrapper, so a JSON null in this position fails while reading
          // rather than yielding null.
          0 -> status = DorreRiaStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> decision = DorreRiaDecision_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> verificationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> lastVerifiedOn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> organization = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status!! throws when the status field was absent from the object.
      return CheckCohortVerificationStatus.Details(
        status = status!!,
        decision = decision,
        provider = provider,
        verificationId = verificationId,
        lastVerifiedOn = lastVerifiedOn,
        organization = organization
      )
    }

    /**
     * Emits the fields in RESPONSE_NAMES order and writes an explicit null for each absent
     * optional value rather than omitting the field.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckCohortVerificationStatus.Details,
    ) {
      writer.name("status")
      DorreRiaStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("decision")
      DorreRiaDecision_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.decision)

      writer.name("provider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)

      writer.name("verificationId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.verificationId)

      writer.name("lastVerifiedOn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastVerifiedOn)

      writer.name("organization")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.organization)
    }
  }

  /**
   * Reads one entry of the errors list: code is required and goes through the generated enum
   * adapter, while message is optional.
   */
  public object Error : Adapter<CheckCohortVerificationStatus.Error> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCohortVerificationStatus.Error {
      var code: CheckDorreRiaErrorCode? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The code goes through the enum adapter without nullable(), so a JSON null here fails
          // while reading.
          0 -> code = CheckDorreRiaErrorCode_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code!! throws when the code field was missing.
      return CheckCohortVerificationStatus.Error(
        code = code!!,
        message = message
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckCohortVerificationStatus.Error,
    ) {
      writer.name("code")
      CheckDorreRiaErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.code)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * All three branches are optional objects. Each is wrapped in obj(), which opens and closes its
   * braces, and in nullable(), so a JSON null or a missing field leaves that branch null.
   */
  public object Verification : Adapter<CheckCohortVerificationStatus.Verification> {
    public val RESPONSE_NAMES: List<String> = listOf("redirectInfo", "details", "clientDetails")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCohortVerificationStatus.Verification {
      var redirectInfo: CheckCohortVerificationStatus.RedirectInfo? = null
      var details: CheckCohortVerificationStatus.Details? = null
      var clientDetails: CheckCohortVerificationStatus.ClientDetails? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets RedirectInfo.fromJson start inside the object, which matches how the inner
          // adapters read.
          0 -> redirectInfo = RedirectInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> clientDetails = ClientDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckCohortVerificationStatus.Verification(
        redirectInfo = redirectInfo,
        details = details,
        clientDetails = clientDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckCohortVerificationStatus.Verification,
    ) {
      writer.name("redirectInfo")
      RedirectInfo.obj().nullable().toJson(writer, customScalarAdapters, value.redirectInfo)

      writer.name("details")
      Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)

      writer.name("clientDetails")
      ClientDetails.obj().nullable().toJson(writer, customScalarAdapters, value.clientDetails)
    }
  }

  /**
   * errors is required, but an empty array is accepted and gives an empty list; verification may
   * be null.
   */
  public object Check : Adapter<CheckCohortVerificationStatus.Check> {
    public val RESPONSE_NAMES: List<String> = listOf("verification", "errors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCohortVerificationStatus.Check {
      var verification: CheckCohortVerificationStatus.Verification? = null
      var errors: List<CheckCohortVerificationStatus.Error>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> verification = Verification.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list has no nullable() wrapper, so a JSON null for errors fails while reading;
          // Error reads each element inside that element's own braces.
          1 -> errors = Error.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // errors!! throws when the errors field never appeared, even if verification was read
      // successfully.
      return CheckCohortVerificationStatus.Check(
        verification = verification,
        errors = errors!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckCohortVerificationStatus.Check,
    ) {
      writer.name("verification")
      Verification.obj().nullable().toJson(writer, customScalarAdapters, value.verification)

      writer.name("errors")
      // Writes the errors array, and obj() wraps each Error in its own object braces.
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  /**
   * Wraps the single optional check field; an object without a check field gives a DorreRia whose
   * check is null.
   */
  public object DorreRia : Adapter<CheckCohortVerificationStatus.DorreRia> {
    public val RESPONSE_NAMES: List<String> = listOf("check")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCohortVerificationStatus.DorreRia {
      var check: CheckCohortVerificationStatus.Check? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> check = Check.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckCohortVerificationStatus.DorreRia(
        check = check
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckCohortVerificationStatus.DorreRia,
    ) {
      writer.name("check")
      Check.obj().nullable().toJson(writer, customScalarAdapters, value.check)
    }
  }

  /**
   * Root of the response data. dorreRia is required and not nullable.
   */
  public object Data : Adapter<CheckCohortVerificationStatus.Data> {
    /**
     * Holds a single name, so selectName yields 0 for dorreRia, and any other result ends the loop
     * at the end of the root object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("dorreRia")

    /**
     * Parses the operation's data. As with the nested adapters, it reads from inside a root object
     * that it does not open itself.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCohortVerificationStatus.Data {
      var dorreRia: CheckCohortVerificationStatus.DorreRia? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No nullable() wrapper here, so a JSON null for dorreRia fails while reading.
          0 -> dorreRia = DorreRia.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if dorreRia never appeared.
      return CheckCohortVerificationStatus.Data(
        dorreRia = dorreRia!!
      )
    }

    /**
     * Writes dorreRia without nullable(), so the dorreRia field is always written as an object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckCohortVerificationStatus.Data,
    ) {
      writer.name("dorreRia")
      DorreRia.obj().toJson(writer, customScalarAdapters,
          value.dorreRia)
    }
  }
}
