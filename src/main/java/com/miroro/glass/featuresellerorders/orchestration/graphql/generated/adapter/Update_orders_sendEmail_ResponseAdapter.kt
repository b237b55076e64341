/*
 * Parses and writes the response data of Update_orders_sendEmail, which has a single non-null
 * Boolean field. fromJson scans the object for update_orders_sendEmail and builds Data from it,
 * and toJson writes that one field back.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_sendEmail

object Update_orders_sendEmail_ResponseAdapter {
  object Data : Adapter<Update_orders_sendEmail.Data> {
    val RESPONSE_NAMES: List<String> = listOf("update_orders_sendEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Update_orders_sendEmail.Data {
      var update_orders_sendEmail: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> update_orders_sendEmail = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, the variable stays null and !! throws NullPointerException, so a
      // response without the field fails to parse instead of yielding a default.
      return Update_orders_sendEmail.Data(
        update_orders_sendEmail = update_orders_sendEmail!!
      )
    }

    /**
     * Only the name and value are written here, so the writer must already be inside an open
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Update_orders_sendEmail.Data,
    ) {
      writer.name("update_orders_sendEmail")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.update_orders_sendEmail)
    }
  }
}
