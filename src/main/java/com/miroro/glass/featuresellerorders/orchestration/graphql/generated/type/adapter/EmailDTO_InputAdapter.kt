/*
 * Writes an EmailDTO input as name/value pairs inside an object opened by the caller, in a fixed
 * order: message and customerOrderId, then the optional itemId, productId and gtin, then itemName
 * and subject. Parsing is not supported and throws.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.EmailDTO

object EmailDTO_InputAdapter : Adapter<EmailDTO> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailDTO {
    // EmailDTO is only ever written by this adapter, so reading one is treated as an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmailDTO,
  ) {
    // message, customerOrderId, itemName and subject are non-optional Strings, so their keys are
    // written on every call; StringAdapter emits each as a JSON string.
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("customerOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerOrderId)

    // itemId, productId and gtin are Optional: Absent omits the key, while Present(null) sends an
    // explicit null, so the two cases produce different JSON.
    if (value.itemId is Optional.Present) {
      writer.name("itemId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemId)
    }
    if (value.productId is Optional.Present) {
      writer.name("productId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.productId)
    }
    if (value.gtin is Optional.Present) {
      writer.name("gtin")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gtin)
    }
    writer.name("itemName")
    StringAdapter.toJson(writer, customScalarAdapters, value.itemName)

    writer.name("subject")
    StringAdapter.toJson(writer, customScalarAdapters, value.subject)

  }
}
