/*
 * Converts the GetMetadataDetails response between JSON and Kotlin objects. Data reads the
 * dorreRia object and passes it to DorreRia, which reads getMetadataDetails through
 * GetMetadataDetails. That payload holds a fields list, where each Field carries its own Value
 * list, and an errors list decoded by Error. Each fromJson expects the reader inside its object,
 * loops on selectName until no listed name is left, then checks required fields with !!. Each
 * toJson writes names and values in RESPONSE_NAMES order into an object the caller has opened.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.MetaDataDetailsErrorCode_ResponseAdapter

public object GetMetadataDetails_ResponseAdapter {
  public object Data : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Data> {
    /**
     * selectName index 0 is "dorreRia", the only name this loop reads.
     */
    public val RESPONSE_NAMES: List<String> = listOf("dorreRia")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Data {
      var _dorreRia: com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.DorreRia? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // dorreRia is read with no nullable() wrapper, unlike getMetadataDetails, so a
          // JSON null is not handled the way the nested field's is.
          0 -> _dorreRia = DorreRia.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // dorreRia is required: a missing field leaves _dorreRia null and !! throws
      // NullPointerException, unlike getMetadataDetails one level down, which may be missing.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Data(
        dorreRia = _dorreRia!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Data,
    ) {
      // obj() opens and closes the nested object around DorreRia.toJson, inside the object the
      // caller already has open.
      writer.name("dorreRia")
      DorreRia.obj().toJson(writer, customScalarAdapters, value.dorreRia)
    }
  }

  public object DorreRia : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.DorreRia> {
    public val RESPONSE_NAMES: List<String> = listOf("getMetadataDetails")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.DorreRia {
      var _getMetadataDetails: com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.GetMetadataDetailsPayload? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a Kotlin null before obj() would try to open an object.
          0 -> _getMetadataDetails = GetMetadataDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // getMetadataDetails is optional: an absent field and a JSON null both give null.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.DorreRia(
        getMetadataDetails = _getMetadataDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.DorreRia,
    ) {
      writer.name("getMetadataDetails")
      GetMetadataDetails.obj().nullable().toJson(writer, customScalarAdapters, value.getMetadataDetails)
    }
  }

  public object GetMetadataDetails : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.GetMetadataDetailsPayload> {
    /**
     * Index 0 is fields and 1 is errors; the two lists may arrive in either order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("fields", "errors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.GetMetadataDetailsPayload {
      var _fields: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Field>? = null
      var _errors: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Error>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is decoded by Field inside its own object; with no nullable()
          // wrapper, the value must be an array and not null.
          0 -> _fields = Field.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _errors = Error.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both lists are required, so omitting either makes its !! throw NullPointerException, while
      // empty arrays give empty lists. For example,
      // {"errors":[],"fields":[{"name":null,"values":[]}]} selects 1, then 0, then -1, giving one
      // Field with a null name and no values, and no errors.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.GetMetadataDetailsPayload(
        fields = _fields!!,
        errors = _errors!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.GetMetadataDetailsPayload,
    ) {
      writer.name("fields")
      Field.obj().list().toJson(writer, customScalarAdapters, value.fields)
      writer.name("errors")
      Error.obj().list().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  public object Field : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Field> {
    /**
     * name is index 0 and values is index 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "values")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Field {
      var _name: String? = null
      var _values: List<com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Value>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // name accepts a JSON null, and it also stays null when the field is absent.
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _values = Value.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // values must be present or !! throws; an empty array is accepted.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Field(
        name = _name,
        values = _values!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Field,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("values")
      Value.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  public object Value : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Value> {
    /**
     * Index 0 is "value" and index 1 is "label".
     */
    public val RESPONSE_NAMES: List<String> = listOf("value", "label")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Value {
      var _value: String? = null
      var _label: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used here, not NullableStringAdapter, so a JSON null for value or
          // label fails instead of becoming null.
          0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both strings are required: a missing one leaves its variable null and its !! throws.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Value(
        value = _value!!,
        label = _label!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Value,
    ) {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  public object Error : Adapter<com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Error> {
    /**
     * code is index 0 and message is index 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Error {
      var _code: MetaDataDetailsErrorCode? = null
      var _message: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Decoding the code is left to MetaDataDetailsErrorCode_ResponseAdapter, and its result
          // must be non-null for the !! below.
          0 -> _code = MetaDataDetailsErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // code is required; message is optional and stays null when it is missing.
      return com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Error(
        code = _code!!,
        message = _message
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featureauth.orchestration.graphql.generated.GetMetadataDetails.Error,
    ) {
      writer.name("code")
      MetaDataDetailsErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
