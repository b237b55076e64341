/*
 * Converts the JSON response of the GetAllNodesAroundMe query to and from its Kotlin model types,
 * with one adapter object per selection type. Parsing starts at Data, which reads nearByNodes
 * through NearByNodes. That reads a list of Node, and each Node pulls in GeoPoint, NodeTypeDetails
 * and a list of Capability, whose own point goes through GeoPoint1. Each fromJson matches field
 * names against its RESPONSE_NAMES, collects the values in local variables and builds the model
 * only after the loop ends, failing on a missing required field. Each toJson writes its fields in
 * a fixed order and relies on the caller or the obj() wrapper to open and close the JSON object.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformlocation.orchestration.graphql.generated.GetAllNodesAroundMe
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeAccessType
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.adapter.NodeAccessType_ResponseAdapter

object GetAllNodesAroundMe_ResponseAdapter {
  /**
   * Parses one capability: accessPointId and geoPoint must be present, while accessPointType may
   * be absent or null.
   */
  object Capability : Adapter<GetAllNodesAroundMe.Capability> {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson must keep the same order as this list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "accessPointId",
      "accessPointType",
      "geoPoint"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllNodesAroundMe.Capability {
      var accessPointId: String? = null
      var accessPointType: NodeAccessType? = null
      var geoPoint: GetAllNodesAroundMe.GeoPoint1? = null
      // Loops until selectName yields no index in RESPONSE_NAMES, so fields may arrive in any
      // order; a repeated field overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessPointId = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into Kotlin null instead of handing it to the enum
          // adapter.
          1 -> accessPointType = NodeAccessType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj() opens and closes the geoPoint object around GeoPoint1.fromJson, which only reads
          // the fields inside it.
          2 -> geoPoint = GeoPoint1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks throw NullPointerException when a required field never appeared, for example
      // a capability with no geoPoint key.
      return GetAllNodesAroundMe.Capability(
        accessPointId = accessPointId!!,
        accessPointType = accessPointType,
        geoPoint = geoPoint!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllNodesAroundMe.Capability
    ) {
      // All three keys are always written, with accessPointType emitted as JSON null when it is
      // null.
      writer.name("accessPointId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessPointId)
      writer.name("accessPointType")
      NodeAccessType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.accessPointType)
      writer.name("geoPoint")
      GeoPoint1.obj().toJson(writer, customScalarAdapters, value.geoPoint)
    }
  }

  /**
   * Root of the response: nearByNodes is optional, so a null or missing value yields Data with
   * nearByNodes = null rather than failing.
   */
  object Data : Adapter<GetAllNodesAroundMe.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nearByNodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllNodesAroundMe.Data {
      var nearByNodes: GetAllNodesAroundMe.NearByNodes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps obj(), so a JSON null is caught before any attempt to open an object.
          0 -> nearByNodes = NearByNodes.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAllNodesAroundMe.Data(
        nearByNodes = nearByNodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllNodesAroundMe.Data
    ) {
      writer.name("nearByNodes")
      NearByNodes.obj().nullable().toJson(writer, customScalarAdapters,
          value.nearByNodes)
    }
  }

  /**
   * Point of a Node, reading the same two required doubles as GeoPoint1, which serves Capability
   * instead; changing one adapter does not change the other.
   */
  object GeoPoint : Adapter<GetAllNodesAroundMe.GeoPoint> {
    val RESPONSE_NAMES: List<String> = listOf(
      "latitude",
      "longitude"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllNodesAroundMe.GeoPoint {
      var latitude: Double? = null
      var longitude: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both coordinates are required, so an object with only latitude fails here on longitude!!.
      return GetAllNodesAroundMe.GeoPoint(
        latitude = latitude!!,
        longitude = longitude!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllNodesAroundMe.GeoPoint
    ) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Separate adapter for the point inside Capability, matching GeoPoint field by field.
   */
  object GeoPoint1 : Adapter<GetAllNodesAroundMe.GeoPoint1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "latitude",
      "longitude"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllNodesAroundMe.GeoPoint1 {
      var latitude: Double? = null
      var longitude: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllNodesAroundMe.GeoPoint1(
        latitude = latitude!!,
        longitude = longitude!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllNodesAroundMe.GeoPoint1
    ) {
      writer.name("latitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Wraps the node list: nodes itself must be present and non-null, although the list may be
   * empty.
   */
  object NearByNodes : Adapter<GetAllNodesAroundMe.NearByNodes> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllNodesAroundMe.NearByNodes {
      var nodes: List<GetAllNodesAroundMe.Node>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies Node.obj() to each element, so every element
          // must be a non-null object.
          0 -> nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllNodesAroundMe.NearByNodes(
        nodes = nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllNodesAroundMe.NearByNodes
    ) {
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * A single node: id, isGlassEligible and geoPoint are required, and the other five fields accept
   * null or absence.
   */
  object Node : Adapter<GetAllNodesAroundMe.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "displayName",
      "type",
      "isGlassEligible",
      "radius",
      "geoPoint",
      "nodeTypeDetails",
      "capabilities"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllNodesAroundMe.Node {
      var id: String? = null
      var displayName: String? = null
      var type: String? = null
      var isGlassEligible: Boolean? = null
      var radius: Double? = null
      var geoPoint: GetAllNodesAroundMe.GeoPoint? = null
      var nodeTypeDetails: GetAllNodesAroundMe.NodeTypeDetails? = null
      var capabilities: List<GetAllNodesAroundMe.Capability>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isGlassEligible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> radius = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Uses GeoPoint rather than GeoPoint1, because GetAllNodesAroundMe.Node expects the
          // GeoPoint type.
          5 -> geoPoint = GeoPoint.obj().fromJson(reader, customScalarAdapters)
          6 -> nodeTypeDetails = NodeTypeDetails.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The whole capabilities array may be null because nullable() is applied last, but each
          // element inside a present array must be a capability object.
          7 -> capabilities = Capability.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing isGlassEligible throws here, since no default such as false is assumed.
      return GetAllNodesAroundMe.Node(
        id = id!!,
        displayName = displayName,
        type = type,
        isGlassEligible = isGlassEligible!!,
        radius = radius,
        geoPoint = geoPoint!!,
        nodeTypeDetails = nodeTypeDetails,
        capabilities = capabilities
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllNodesAroundMe.Node
    ) {
      // Writes the eight fields in the order of RESPONSE_NAMES, emitting null for optional values
      // that are absent.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("isGlassEligible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGlassEligible)
      writer.name("radius")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.radius)
      writer.name("geoPoint")
      GeoPoint.obj().toJson(writer, customScalarAdapters, value.geoPoint)
      writer.name("nodeTypeDetails")
      NodeTypeDetails.obj().nullable().toJson(writer, customScalarAdapters,
          value.nodeTypeDetails)
      writer.name("capabilities")
      Capability.obj().list().nullable().toJson(writer, customScalarAdapters, value.capabilities)
    }
  }

  /**
   * Details of a node's type: only id is required, while name and displayName may be null.
   */
  object NodeTypeDetails : Adapter<GetAllNodesAroundMe.NodeTypeDetails> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "displayName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllNodesAroundMe.NodeTypeDetails {
      var id: String? = null
      var name: String? = null
      var displayName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllNodesAroundMe.NodeTypeDetails(
        id = id!!,
        name = name,
        displayName = displayName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAllNodesAroundMe.NodeTypeDetails
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
