package com.miroro.glass.featuresellerhome.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.adapter.Get_homePage_initiate_ResponseAdapter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.selections.Get_homePage_initiateSelections
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ApplicableAccountStatusSeller
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CardType
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.WidgetType

/**
 * The home page layout: its widgets (header, KPIs, ads, shortcuts) and the cards of each. The
 * query takes no variables.
 */
class Get_homePage_initiate : Query<Get_homePage_initiate.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = Get_homePage_initiate_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.Query.type
    )
    .selections(Get_homePage_initiateSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // No variables.
  }

  data class Data(
    val get_homePage_initiate: Get_homePage_initiate
  ) : Query.Data

  data class Get_homePage_initiate(
    val widgets: List<Widget>
  )

  data class Widget(
    val name: String,
    val type: WidgetType,
    val order: Int,
    val cards: List<Card?>
  )

  data class Card(
    val name: String?,
    val type: CardType?,
    val callBack: String?,
    val imgurl: String?,
    val smallImageUrl: String?,
    val bigImageUrl: String?,
    val logoUrl: String?,
    val text: String?,
    val subText: String?,
    val value: String?,
    val clickurl: String?,
    val updatedTimeStamp: String?,
    val order: Int?,
    val linkLabel: String?,
    val heading: String?,
    val tooltipText: String?,
    val applicableSellerAccountStatuses: List<ApplicableAccountStatusSeller?>?,
    val cardTileList: List<CardTileList?>?
  )

  data class CardTileList(
    val text: String?,
    val value: String?,
    val tooltipText: String?,
    val tileType: String?
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT, as for the other home page operations.
     */
    const val OPERATION_ID: String = "9c4eee177ce823fa9a45fde56bb00af95f47a2dd1cdcd22e4197868037303258"

    val OPERATION_DOCUMENT: String
      get() = "query get_homePage_initiate { get_homePage_initiate { widgets { name type order cards { name type callBack imgurl smallImageUrl bigImageUrl logoUrl text subText value clickurl updatedTimeStamp order linkLabel heading tooltipText applicableSellerAccountStatuses cardTileList { text value tooltipText tileType } } } } }"

    const val OPERATION_NAME: String = "get_homePage_initiate"
  }
}
