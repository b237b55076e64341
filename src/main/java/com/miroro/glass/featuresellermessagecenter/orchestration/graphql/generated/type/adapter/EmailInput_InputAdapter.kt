/*
 * Writes an EmailInput as fields of a JSON request object, writing strings directly and handing
 * attachments to AttachmentInput_InputAdapter; reading one throws IllegalStateException. Each of
 * the eight fields is written only when its Optional is Present, in the fixed order of the checks
 * below. For example, subject = Present("Hi"), message = Present(null) and every other field
 * Absent yield message: null followed by subject: "Hi", with no other keys.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.EmailInput

object EmailInput_InputAdapter : Adapter<EmailInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EmailInput,
  ) {
    if (value.customerOrderNo is Optional.Present) {
      writer.name("customerOrderNo")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerOrderNo)
    }

    if (value.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.message)
    }

    if (value.subject is Optional.Present) {
      writer.name("subject")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subject)
    }

    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      // Read from right to left, the chain unwraps the Optional, allows a null list, writes a JSON
      // array, allows null elements and wraps each attachment in its own object; Present(listOf(a,
      // null)) becomes [{...}, null], and Present(null) becomes null.
      AttachmentInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.attachments)
    }

    if (value.itemId is Optional.Present) {
      writer.name("itemId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemId)
    }

    if (value.gtin is Optional.Present) {
      writer.name("gtin")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gtin)
    }

    if (value.productId is Optional.Present) {
      writer.name("productId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.productId)
    }

    if (value.itemTitle is Optional.Present) {
      writer.name("itemTitle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemTitle)
    }
  }
}
