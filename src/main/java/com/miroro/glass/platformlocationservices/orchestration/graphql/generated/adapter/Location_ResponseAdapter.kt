package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.NodeErrorCode
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.adapter.NodeErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

// @generated
//  This file was automatically generated and should not be edited.

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantVisibilityModifier", "MemberVisibilityCanBePrivate",
    "CanBeVal", "PrivatePropertyName")
object Location_ResponseAdapter {
  object Data : Adapter<com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Data> {
    val RESPONSE_NAMES: List<String> = listOf("location")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Data {
      var _location: com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Location? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _location = Location_ResponseAdapter.Location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Data(
        location = _location
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Data
    ) {
      writer.name("location")
      Location_ResponseAdapter.Location.obj().nullable().toJson(writer,
          customScalarAdapters, value.location)
    }
  }

  object Error : Adapter<com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Error {
      var _code: NodeErrorCode? = null
      var _message: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NodeErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Error(
        code = _code!!,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Error
    ) {
      writer.name("code")
      NodeErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object Location : Adapter<com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
      "errors",
      "status",
      "nodeId",
      "postalCode",
      "pickupNode",
      "shippingAddress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Location {
      var _errors: List<com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Error>? = null
      var _status: Boolean? = null
      var _nodeId: String? = null
      var _postalCode: String? = null
      var _pickupNode: com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.PickupNode? = null
      var _shippingAddress: com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.ShippingAddress? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errors = Location_ResponseAdapter.Error.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _status = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _pickupNode = Location_ResponseAdapter.PickupNode.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _shippingAddress = Location_ResponseAdapter.ShippingAddress.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Location(
        errors = _errors,
        status = _status,
        nodeId = _nodeId,
        postalCode = _postalCode,
        pickupNode = _pickupNode,
        shippingAddress = _shippingAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.Location
    ) {
      writer.name("errors")
      Location_ResponseAdapter.Error.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.errors)
      writer.name("status")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("nodeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nodeId)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("pickupNode")
      Location_ResponseAdapter.PickupNode.obj().nullable().toJson(writer,
          customScalarAdapters, value.pickupNode)
      writer.name("shippingAddress")
      Location_ResponseAdapter.ShippingAddress.obj().nullable().toJson(writer,
          customScalarAdapters, value.shippingAddress)
    }
  }

  object PickupNode : Adapter<com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.PickupNode> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodeId",
      "hubNodeId",
      "accessType",
      "accessPointId",
      "displayName",
      "addressLineOne",
      "city",
      "stateOrProvinceCode",
      "postalCode",
      "storeBrandFormat"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.PickupNode {
      var _nodeId: String? = null
      var _hubNodeId: String? = null
      var _accessType: String? = null
      var _accessPointId: String? = null
      var _displayName: String? = null
      var _addressLineOne: String? = null
      var _city: String? = null
      var _stateOrProvinceCode: String? = null
      var _postalCode: String? = null
      var _storeBrandFormat: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodeId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hubNodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _accessType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _accessPointId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _addressLineOne = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _stateOrProvinceCode = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _storeBrandFormat = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.PickupNode(
        nodeId = _nodeId!!,
        hubNodeId = _hubNodeId,
        accessType = _accessType,
        accessPointId = _accessPointId,
        displayName = _displayName,
        addressLineOne = _addressLineOne,
        city = _city!!,
        stateOrProvinceCode = _stateOrProvinceCode!!,
        postalCode = _postalCode!!,
        storeBrandFormat = _storeBrandFormat
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.PickupNode
    ) {
      writer.name("nodeId")
      StringAdapter.toJson(writer, customScalarAdapters, value.nodeId)
      writer.name("hubNodeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hubNodeId)
      writer.name("accessType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessType)
      writer.name("accessPointId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessPointId)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("addressLineOne")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLineOne)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("stateOrProvinceCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateOrProvinceCode)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("storeBrandFormat")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeBrandFormat)
    }
  }

  object ShippingAddress : Adapter<com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.ShippingAddress> {
    val RESPONSE_NAMES: List<String> = listOf(
      "addressLineOne",
      "addressLineTwo",
      "city",
      "stateOrProvinceCode",
      "postalCode",
      "countryCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.ShippingAddress {
      var _addressLineOne: String? = null
      var _addressLineTwo: String? = null
      var _city: String? = null
      var _stateOrProvinceCode: String? = null
      var _postalCode: String? = null
      var _countryCode: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addressLineOne = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _addressLineTwo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _stateOrProvinceCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.ShippingAddress(
        addressLineOne = _addressLineOne,
        addressLineTwo = _addressLineTwo,
        city = _city!!,
        stateOrProvinceCode = _stateOrProvinceCode!!,
        postalCode = _postalCode!!,
        countryCode = _countryCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location.ShippingAddress
    ) {
      writer.name("addressLineOne")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLineOne)
      writer.name("addressLineTwo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLineTwo)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("stateOrProvinceCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateOrProvinceCode)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("countryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    }
  }
}
