/*
 * Converts the JSON response of the location-update mutation into nested Kotlin data objects and
 * back, with one adapter object per level. Data holds the single root field,
 * UpdateLocationByStoreId holds the result, and Error, PickupNode and ShippingAddress hold its
 * nested parts. Each fromJson loops over the reader's keys, stores each matched value in a local
 * variable, and builds the object once the loop ends. Each toJson writes every field, nulls
 * included, in the order of its RESPONSE_NAMES list. Neither method opens or closes a JSON object
 * itself, so nested adapters are reached through obj(), which wraps that begin and end around
 * them.
 */
package com.miroro.glass.platformtempo.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformtempo.orchestration.graphql.generated.UpdateLocationByStoreIdMutation
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.NodeErrorCode
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.adapter.NodeErrorCode_ResponseAdapter

public object UpdateLocationByStoreIdMutation_ResponseAdapter {

  public object Data : Adapter<UpdateLocationByStoreIdMutation.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson depend on this exact order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateLocationByStoreId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateLocationByStoreIdMutation.Data {
      var _updateLocationByStoreId: UpdateLocationByStoreIdMutation.UpdateLocationByStoreId? = null
      // The loop ends on any selectName result that is not an index into RESPONSE_NAMES; if a key
      // appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object and nullable() turns a JSON null into a
          // Kotlin null, so a null value and a missing key both leave the field null.
          0 -> _updateLocationByStoreId =
              UpdateLocationByStoreId.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdateLocationByStoreIdMutation.Data(
        updateLocationByStoreId = _updateLocationByStoreId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateLocationByStoreIdMutation.Data,
    ) {
      // Only the field name is written here; the surrounding braces come from whatever adapter or
      // caller started the object.
      writer.name("updateLocationByStoreId")
      UpdateLocationByStoreId.obj().nullable().toJson(writer, customScalarAdapters,
          value.updateLocationByStoreId)
    }
  }

  public object UpdateLocationByStoreId :
      Adapter<UpdateLocationByStoreIdMutation.UpdateLocationByStoreId> {
    /**
     * Indices 0 to 5 of this list map to the six branches in fromJson; reordering the list without
     * the branches would assign values to the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "errors",
      "status",
      "nodeId",
      "postalCode",
      "pickupNode",
      "shippingAddress"
    )

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateLocationByStoreIdMutation.UpdateLocationByStoreId {
      // Every local starts as null and every field of the result is nullable, so a response with
      // none of these keys still yields an object with all fields null.
      var _errors: List<UpdateLocationByStoreIdMutation.Error?>? = null
      var _status: Boolean? = null
      var _nodeId: String? = null
      var _postalCode: String? = null
      var _pickupNode: UpdateLocationByStoreIdMutation.PickupNode? = null
      var _shippingAddress: UpdateLocationByStoreIdMutation.ShippingAddress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out, the chain accepts elements that are objects or null,
          // collects them from a JSON array, and allows the array itself to be null, matching
          // List<Error?>?; for [null, {"code":...}] the list gets a null first entry and then one
          // Error.
          0 -> _errors = Error.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _status = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _nodeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _pickupNode = PickupNode.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _shippingAddress = ShippingAddress.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! is applied here, so partial responses build without error at this level; failures
      // can still come from required fields inside the nested adapters.
      return UpdateLocationByStoreIdMutation.UpdateLocationByStoreId(
        errors = _errors,
        status = _status,
        nodeId = _nodeId,
        postalCode = _postalCode,
        pickupNode = _pickupNode,
        shippingAddress = _shippingAddress
      )
    }

    override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateLocationByStoreIdMutation.UpdateLocationByStoreId,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and null values are still written
      // with their name, so the output always has all six keys.
      writer.name("errors")
      Error.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.errors)
      writer.name("status")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("nodeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nodeId)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("pickupNode")
      PickupNode.obj().nullable().toJson(writer, customScalarAdapters,
          value.pickupNode)
      writer.name("shippingAddress")
      ShippingAddress.obj().nullable().toJson(writer, customScalarAdapters,
          value.shippingAddress)
    }
  }

  public object Error : Adapter<UpdateLocationByStoreIdMutation.Error> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateLocationByStoreIdMutation.Error {
      var _code: NodeErrorCode? = null
      // NullableAnyAdapter accepts any JSON value here, so message can hold a string, number,
      // boolean, map or list rather than only text.
      var _message: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code goes through the enum's own adapter rather than a string adapter, so the Kotlin
          // value is a NodeErrorCode.
          0 -> _code = NodeErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes code mandatory: an error object without a code key leaves _code null, and
      // construction throws NullPointerException.
      return UpdateLocationByStoreIdMutation.Error(
        code = _code!!,
        message = _message
      )
    }

    override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateLocationByStoreIdMutation.Error,
    ) {
      writer.name("code")
      NodeErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("message")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  public object PickupNode : Adapter<UpdateLocationByStoreIdMutation.PickupNode> {
    /**
     * Four of these nine names (nodeId, city, stateOrProvinceCode, postalCode) are read with the
     * non-null StringAdapter and later asserted with !!; the other five may be absent or null.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "nodeId",
      "hubNodeId",
      "accessType",
      "accessPointId",
      "displayName",
      "addressLineOne",
      "city",
      "stateOrProvinceCode",
      "postalCode"
    )

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateLocationByStoreIdMutation.PickupNode {
      var _nodeId: String? = null
      var _hubNodeId: String? = null
      var _accessType: String? = null
      var _accessPointId: String? = null
      var _displayName: String? = null
      var _addressLineOne: String? = null
      var _city: String? = null
      var _stateOrProvinceCode: String? = null
      var _postalCode: String? = null
      while (true) {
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
          else -> break
        }
      }
      // A pickup node missing any required key fails here; for example
      // {"nodeId":"a","city":"b","postalCode":"c"} has no stateOrProvinceCode, so its !! throws
      // NullPointerException even though the other fields were read.
      return UpdateLocationByStoreIdMutation.PickupNode(
        nodeId = _nodeId!!,
        hubNodeId = _hubNodeId,
        accessType = _accessType,
        accessPointId = _accessPointId,
        displayName = _displayName,
        addressLineOne = _addressLineOne,
        city = _city!!,
        stateOrProvinceCode = _stateOrProvinceCode!!,
        postalCode = _postalCode!!
      )
    }

    /**
     * The four required fields are passed to StringAdapter directly, so they are written as
     * strings and never as JSON null, while the optional ones go through NullableStringAdapter.
     */
    override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateLocationByStoreIdMutation.PickupNode,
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
    }
  }

  /**
   * Follows the same pattern as PickupNode without node identifiers: the two address lines are
   * optional, and the last three fields are required.
   */
  public object ShippingAddress : Adapter<UpdateLocationByStoreIdMutation.ShippingAddress> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "addressLineOne",
      "addressLineTwo",
      "city",
      "stateOrProvinceCode",
      "postalCode"
    )

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateLocationByStoreIdMutation.ShippingAddress {
      var _addressLineOne: String? = null
      var _addressLineTwo: String? = null
      var _city: String? = null
      var _stateOrProvinceCode: String? = null
      var _postalCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addressLineOne = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _addressLineTwo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _stateOrProvinceCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // city, stateOrProvinceCode and postalCode are asserted non-null, so a shipping address
      // lacking any of them throws NullPointerException rather than returning a partial object.
      return UpdateLocationByStoreIdMutation.ShippingAddress(
        addressLineOne = _addressLineOne,
        addressLineTwo = _addressLineTwo,
        city = _city!!,
        stateOrProvinceCode = _stateOrProvinceCode!!,
        postalCode = _postalCode!!
      )
    }

    /**
     * Writes all five keys in list order, with null address lines written as JSON null.
     */
    override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateLocationByStoreIdMutation.ShippingAddress,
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
    }
  }
}
