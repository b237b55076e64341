/*
 * Writes an OrganizationIAP input object as its single id field and rejects any attempt to read it
 * from a response. No object braces are written, so the caller must open and close the enclosing
 * object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OrganizationIAP

object OrganizationIAP_InputAdapter : Adapter<OrganizationIAP> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrganizationIAP {
    // This type may appear only as an input, so decoding it always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrganizationIAP
  ) {
    // id is always written through the non-null StringAdapter, so the output object holds exactly
    // one field.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
