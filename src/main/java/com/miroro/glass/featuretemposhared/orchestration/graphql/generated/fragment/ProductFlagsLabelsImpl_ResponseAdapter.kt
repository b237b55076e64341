/*
 * Converts the fragment between JSON and its data classes, with one adapter object per class. The
 * top-level adapter handles its two fields by handing them to the nested adapters. It wraps each
 * nested adapter with obj(), so the value is read or written as its own JSON object, and with
 * nullable(), so a JSON null maps to a null field. Each fromJson collects field values in local
 * variables while the reader offers names, then builds the object. Each toJson writes only names
 * and values, so an object must already be open around it.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress(
    "NAME_SHADOWING",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "RedundantExplicitType",
    "RedundantUnit",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "DEPRECATION",
    "ImportOrdering",
)
public object ProductFlagsLabelsImpl_ResponseAdapter {
  /**
   * @return
   * [com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.PreviouslyPurchased]
   */
  public object PreviouslyPurchased :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.PreviouslyPurchased> {
    /**
     * Order matters: selectName reports a match as its index in this list, and the when branch
     * below keys on that index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.PreviouslyPurchased {
      // Starts null, so a response without "text" yields a label whose text is null.
      var _text: String? = null

      // Runs once per field. For {"text": "x"}, the first selectName returns 0 and reads "x"; the
      // next call finds no more names, and the else branch ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If "text" appears twice, the later value overwrites the earlier one.
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.PreviouslyPurchased(
        text = _text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.PreviouslyPurchased,
    ) {
      // The name must be written before its value. No object is begun here, so this adapter runs
      // inside one opened by a wrapper such as obj().
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * @return [com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.CustomersPick]
   */
  public object CustomersPick :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.CustomersPick> {
    public val RESPONSE_NAMES: List<String> = listOf("text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.CustomersPick {
      var _text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same loop as above: any result other than 0 from selectName ends reading.
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.CustomersPick(
        text = _text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.CustomersPick,
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * @return [com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels]
   */
  public object ProductFlagsLabels :
      Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels> {
    /**
     * Index 0 maps to previouslyPurchased and index 1 to customersPick in the when below, so
     * reordering this list means reordering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("previouslyPurchased", "customersPick")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels {
      var _previouslyPurchased: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.PreviouslyPurchased? = null
      var _customersPick: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels.CustomersPick? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the inner adapter, and nullable()
          // returns null for a JSON null instead of calling it.
          0 -> _previouslyPurchased =
              PreviouslyPurchased.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _customersPick =
              CustomersPick.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels(
        previouslyPurchased = _previouslyPurchased,
        customersPick = _customersPick
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.ProductFlagsLabels,
    ) {
      // Null fields are still written, as a JSON null, because nullable() handles the null value
      // rather than skipping the name.
      writer.name("previouslyPurchased")
      PreviouslyPurchased.obj().nullable().toJson(writer, customScalarAdapters,
          value.previouslyPurchased)

      writer.name("customersPick")
      CustomersPick.obj().nullable().toJson(writer, customScalarAdapters,
          value.customersPick)
    }
  }
}
