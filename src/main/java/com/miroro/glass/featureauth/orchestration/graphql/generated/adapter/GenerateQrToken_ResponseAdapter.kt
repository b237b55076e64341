/*
 * Converts the JSON response of the GenerateQrToken operation to and from its Kotlin result types
 * using Apollo's streaming JsonReader and JsonWriter. Data is the entry point: it reads the
 * generateQrToken field through GenerateQrToken, which hands the errors array to Error and the
 * qrCode object to QrCode. Each nested adapter handles only the fields inside an object, and the
 * obj() wrapper at each call site opens and closes that object. Reading accepts fields in any
 * order, while writing always emits them in one fixed order.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGenerateQrTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.IdentityGenerateQrTokenErrorCode_ResponseAdapter

object GenerateQrToken_ResponseAdapter {
  object GenerateQrToken : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.GenerateQrTokenResult> {
    /**
     * Each position in this list is the index that selectName returns and the when branches below
     * match on, so reordering or inserting a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("errors", "expirationTime", "qrImage", "qrToken", "qrCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.GenerateQrTokenResult {
      var errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.Error>? = null
      var expirationTime: String? = null
      var qrImage: String? = null
      var qrToken: String? = null
      var qrCode: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.QrCode? = null
      // Recognised names fill their local variable in whatever order they arrive, and a repeated
      // name overwrites the earlier value. The loop ends once selectName returns an index outside
      // 0..4.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // errors is a non-null list of non-null Error objects, so each element is wrapped with
          // obj() and the list with list(), with no nullable() wrapper on either.
          0 -> errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          1 -> expirationTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> qrImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> qrToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The three strings above accept JSON null through NullableStringAdapter, but qrCode is
          // an object, so it needs obj() for its braces and nullable() to accept null.
          4 -> qrCode = QrCode.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errors is the only required field of this result: if the response lacks it, errors!!
      // throws a NullPointerException instead of building the result. The other four fields may
      // stay null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.GenerateQrTokenResult(
        errors = errors!!,
        expirationTime = expirationTime,
        qrImage = qrImage,
        qrToken = qrToken,
        qrCode = qrCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.GenerateQrTokenResult
    ) {
      // Writes only the name/value pairs, because the enclosing object is opened and closed by the
      // obj() wrapper that Data puts around this adapter. Each field is written even when its
      // value is null.
      writer.name("errors")
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("expirationTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.expirationTime)
      writer.name("qrImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.qrImage)
      writer.name("qrToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.qrToken)
      writer.name("qrCode")
      QrCode.obj().nullable().toJson(writer, customScalarAdapters, value.qrCode)
    }
  }

  object QrCode : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.QrCode> {
    /**
     * Both fields are required strings, so they are read with StringAdapter rather than the
     * nullable variant.
     */
    val RESPONSE_NAMES: List<String> = listOf("data", "svg")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.QrCode {
      var data: String? = null
      var svg: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> data = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> svg = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either data or svg is missing, the matching !! throws, so a QrCode is only built when
      // both fields are present.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.QrCode(
        data = data!!,
        svg = svg!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.QrCode
    ) {
      writer.name("data")
      StringAdapter.toJson(writer, customScalarAdapters, value.data)
      writer.name("svg")
      StringAdapter.toJson(writer, customScalarAdapters, value.svg)
    }
  }

  object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.Error> {
    /**
     * code is required and is decoded by its own enum adapter. message may be null or absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.Error {
      var code: IdentityGenerateQrTokenErrorCode? = null
      var message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = IdentityGenerateQrTokenErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code!! throws when an error entry arrives without a code, and that failure aborts parsing
      // of the whole errors list.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.Error(
        code = code!!,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.Error
    ) {
      writer.name("code")
      IdentityGenerateQrTokenErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Top-level adapter for the operation's data object. generateQrToken is non-nullable, so it is
   * read with obj() but without nullable(), and a missing field fails at the !! in the constructor
   * call.
   */
  object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.Data> {
    val RESPONSE_NAMES: List<String> = listOf("generateQrToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.Data {
      var generateQrToken: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.GenerateQrTokenResult? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> generateQrToken = GenerateQrToken.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.Data(
        generateQrToken = generateQrToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateQrToken.Data
    ) {
      // Mirrors fromJson by writing a single field that holds the nested result object, with obj()
      // supplying its braces.
      writer.name("generateQrToken")
      GenerateQrToken.obj().toJson(writer, customScalarAdapters, value.generateQrToken)
    }
  }
}
