/*
 * Converts the get_homePage_initiate response between JSON and the Get_homePage_initiate model,
 * with one adapter per nesting level. Data reads the root key and passes its object to
 * Get_homePage_initiate, which reads the widgets array. Each Widget reads its cards through Card,
 * and each Card reads its tile list through CardTileList; obj() opens and closes each nested
 * object, and list() each array. The upper levels require their fields and fail when one is
 * missing, while every Card and CardTileList field is optional and defaults to null. Each toJson
 * writes its keys in RESPONSE_NAMES order, including null values.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ApplicableAccountStatusSeller
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CardType
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.WidgetType
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter.ApplicableAccountStatusSeller_ResponseAdapter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter.CardType_ResponseAdapter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter.WidgetType_ResponseAdapter

object Get_homePage_initiate_ResponseAdapter {
  object Data :
      Adapter<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Data> {
    /**
     * selectName returns the index of a name in this list, and the when branches below depend on
     * that index.
     */
    val RESPONSE_NAMES: List<String> = listOf("get_homePage_initiate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Data {
      var _get_homePage_initiate:
          com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Get_homePage_initiate? =
          null

      // Keys not listed in RESPONSE_NAMES stop the loop. A missing field fails below.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() is used here without nullable(), so this root object is required and has no null
          // path.
          0 -> _get_homePage_initiate = Get_homePage_initiate.obj().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Data(
          get_homePage_initiate = _get_homePage_initiate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Data
    ) {
      writer.name("get_homePage_initiate")
      // Writes the same key that fromJson expects, so a Data written here can be read back by this
      // adapter.
      Get_homePage_initiate.obj().toJson(writer, customScalarAdapters,
          value.get_homePage_initiate)
    }
  }

  object Get_homePage_initiate :
      Adapter<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Get_homePage_initiate> {
    /**
     * Only widgets is read at this level, and its index 0 matches branch 0 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("widgets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Get_homePage_initiate {
      var _widgets:
          List<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Widget>? =
          null

      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Widget reads each array element as its own object. Neither the elements nor the list
          // are wrapped in nullable(), so widgets is required and no element may be null.
          0 -> _widgets = Widget.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without widgets fails here with a NullPointerException. An empty array is
      // allowed and gives an empty list.
      return com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Get_homePage_initiate(
          widgets = _widgets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Get_homePage_initiate
    ) {
      writer.name("widgets")
      Widget.obj().list().toJson(writer, customScalarAdapters, value.widgets)
    }
  }

  object Widget :
      Adapter<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Widget> {
    /**
     * Indices 0 to 3 map to name, type, order and cards in the when below. Reordering this list
     * without also reordering the branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "type", "order", "cards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Widget {
      var _name: String? = null
      var _type: WidgetType? = null
      // This starts as null rather than an Int default such as 0, so the !! below can tell a
      // missing key from a real value.
      var _order: Int? = null
      var _cards:
          List<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Card?>? =
          null

      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // name, type and order are read with adapters that are not wrapped in nullable(), unlike
          // every field of Card.
          1 -> _type = WidgetType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _order = IntAdapter.fromJson(reader, customScalarAdapters)
          // The adapters nest from the inside out: Card reads one object, nullable() lets an
          // element be null, and list() reads the array. For example, [{...}, null] gives a
          // two-element list whose second entry is null, while the list itself must not be null.
          3 -> _cards = Card.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! turns a missing name, type, order or cards key into a NullPointerException.
      return com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Widget(
          name = _name!!,
          type = _type!!,
          order = _order!!,
          cards = _cards!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Widget
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and all four are always present
      // because these fields are non-null.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      WidgetType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("order")
      IntAdapter.toJson(writer, customScalarAdapters, value.order)
      writer.name("cards")
      Card.obj().nullable().list().toJson(writer, customScalarAdapters, value.cards)
    }
  }

  object Card :
      Adapter<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Card> {
    /**
     * Eighteen keys, indices 0 to 17, pair one-to-one with the when branches below. For example,
     * selectName returning 12 means order, which is read as a nullable Int.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "type", "callBack", "imgurl", "smallImageUrl",
        "bigImageUrl", "logoUrl", "text", "subText", "value", "clickurl", "updatedTimeStamp", "order",
        "linkLabel", "heading", "tooltipText", "applicableSellerAccountStatuses", "cardTileList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Card {
      // Every variable starts as null and nothing is checked after the loop, so a card missing any
      // key is still built, with null in that field.
      var _name: String? = null
      var _type: CardType? = null
      var _callBack: String? = null
      var _imgurl: String? = null
      var _smallImageUrl: String? = null
      var _bigImageUrl: String? = null
      var _logoUrl: String? = null
      var _text: String? = null
      var _subText: String? = null
      var _value: String? = null
      var _clickurl: String? = null
      var _updatedTimeStamp: String? = null
      var _order: Int? = null
      var _linkLabel: String? = null
      var _heading: String? = null
      var _tooltipText: String? = null
      var _applicableSellerAccountStatuses: List<ApplicableAccountStatusSeller?>? = null
      var _cardTileList:
          List<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.CardTileList?>? =
          null

      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so a JSON null type gives null and never
          // reaches CardType_ResponseAdapter.
          1 -> _type = CardType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _callBack = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _imgurl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _smallImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _bigImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _subText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _clickurl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _updatedTimeStamp = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // order is the only numeric field on a card, and NullableIntAdapter gives null for a
          // JSON null.
          12 -> _order = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _linkLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _tooltipText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both list fields apply nullable() twice: the inner one lets elements be null and the
          // outer one lets the whole list be null. So null gives null, [] gives an empty list, and
          // [null, x] gives a two-element list whose first entry is null.
          16 -> _applicableSellerAccountStatuses = ApplicableAccountStatusSeller_ResponseAdapter
              .nullable().list().nullable().fromJson(reader, customScalarAdapters)
          17 -> _cardTileList = CardTileList.obj().nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike Widget, no !! is used here, because all eighteen Card fields are nullable and
      // absent keys pass straight into the constructor.
      return com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Card(
          name = _name,
          type = _type,
          callBack = _callBack,
          imgurl = _imgurl,
          smallImageUrl = _smallImageUrl,
          bigImageUrl = _bigImageUrl,
          logoUrl = _logoUrl,
          text = _text,
          subText = _subText,
          value = _value,
          clickurl = _clickurl,
          updatedTimeStamp = _updatedTimeStamp,
          order = _order,
          linkLabel = _linkLabel,
          heading = _heading,
          tooltipText = _tooltipText,
          applicableSellerAccountStatuses = _applicableSellerAccountStatuses,
          cardTileList = _cardTileList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.Card
    ) {
      // Every key is written whether null or not, so the output always has all eighteen keys, and
      // fromJson reads them back in any order.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      CardType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("callBack")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.callBack)
      writer.name("imgurl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgurl)
      writer.name("smallImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.smallImageUrl)
      writer.name("bigImageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bigImageUrl)
      writer.name("logoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("subText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subText)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("clickurl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clickurl)
      writer.name("updatedTimeStamp")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedTimeStamp)
      writer.name("order")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.order)
      writer.name("linkLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkLabel)
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("tooltipText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tooltipText)
      writer.name("applicableSellerAccountStatuses")
      // The adapter chain mirrors the one used in fromJson, so a null list is written as JSON null
      // and a null element as a null array entry.
      ApplicableAccountStatusSeller_ResponseAdapter.nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.applicableSellerAccountStatuses)
      writer.name("cardTileList")
      CardTileList.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.cardTileList)
    }
  }

  object CardTileList :
      Adapter<com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.CardTileList> {
    /**
     * tileType is read as a plain nullable String, not through an enum adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("text", "value", "tooltipText", "tileType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.CardTileList {
      // All four fields are optional. For example, a tile object {"text": "a"} gives text "a" and
      // null for value, tooltipText and tileType.
      var _text: String? = null
      var _value: String? = null
      var _tooltipText: String? = null
      var _tileType: String? = null

      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tooltipText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.CardTileList(
          text = _text,
          value = _value,
          tooltipText = _tooltipText,
          tileType = _tileType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_initiate.CardTileList
    ) {
      // Writes all four keys in list order, with explicit nulls for fields that are not set.
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("tooltipText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tooltipText)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
    }
  }
}
