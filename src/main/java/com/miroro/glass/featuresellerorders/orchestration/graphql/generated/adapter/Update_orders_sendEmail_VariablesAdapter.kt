/*
 * Writes the single required variable of Update_orders_sendEmail, params, as a JSON object through
 * EmailDTO_InputAdapter. Parsing these variables is rejected.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_sendEmail
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter.EmailDTO_InputAdapter

object Update_orders_sendEmail_VariablesAdapter : Adapter<Update_orders_sendEmail> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Update_orders_sendEmail {
    // Only the outgoing direction exists, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Update_orders_sendEmail,
  ) {
    // The params key is written unconditionally and without nullable(), so the request always
    // carries a params object.
    writer.name("params")
    EmailDTO_InputAdapter.obj()
        .toJson(writer, customScalarAdapters, value.params)
  }
}
