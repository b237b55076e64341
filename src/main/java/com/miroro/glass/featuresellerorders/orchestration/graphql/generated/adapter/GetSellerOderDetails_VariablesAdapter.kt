/*
 * Serializes the variables of the GetSellerOderDetails operation to JSON and refuses to parse
 * them. Its one variable, params, is encoded through SearchParams_InputAdapter and is written only
 * when the caller supplied it.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.GetSellerOderDetails
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter.SearchParams_InputAdapter

object GetSellerOderDetails_VariablesAdapter : Adapter<GetSellerOderDetails> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails {
    // Variables only flow out in the request, so parsing them is always rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSellerOderDetails,
  ) {
    // An Absent value leaves the key out entirely, while Present(null) writes params: null,
    // because present() unwraps the Optional and nullable() encodes the null.
    if (value.params is Optional.Present) {
      writer.name("params")
      SearchParams_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.params)
    }
  }
}
