/*
 * Converts the GlobalAlertBanner GraphQL fragment between Apollo JSON streams and its Kotlin model
 * classes. The top-level adapter reads and writes four banner fields and hands nested objects to
 * the BannerHeading and BannerLink adapters. BannerLink hands its button to Button, and Button
 * hands its click target to ClickThrough, so one read walks the whole tree depth-first. Each
 * fromJson loops over reader.selectName with its own RESPONSE_NAMES list, stores each recognised
 * field in a local, and builds the model once the loop ends. Each toJson writes the same fields in
 * the same order as name/value pairs, and none of the singleton adapters keeps any state.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonLinkType
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoCommonLinkType_ResponseAdapter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter.TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GlobalAlertBannerImpl_ResponseAdapter {
    /**
     * All four fields are nullable, so a response lacking any of them still yields a
     * GlobalAlertBanner with those properties left null.
     */
    object GlobalAlertBanner :
        Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner> {
        /**
         * selectName returns an index into this list, and the when below maps 0 to
         * bannerBackgroundColor through 3 to bannerIconStyle. Reordering or inserting a name here
         * without renumbering the branches sends values into the wrong field.
         */
        val RESPONSE_NAMES: List<String> = listOf(
        "bannerBackgroundColor",
      "bannerHeading",
      "bannerLink",
      "bannerIconStyle",
        )

        override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner {
        // Locals start at null so that a field absent from the JSON stays null in the result; a
        // field that appears twice keeps its last value.
        var bannerBackgroundColor: String? = null
        var bannerHeading: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerHeading? = null
        var bannerLink: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerLink? = null
        var bannerIconStyle: TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle?
        = null
        // The loop continues while selectName returns 0..3; any other result ends it, and the
        // model is built from whatever was collected up to that point.
        while(true) {
          when(reader.selectName(RESPONSE_NAMES)) {
            0 -> bannerBackgroundColor = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
            // obj() makes the BannerHeading adapter open and close the nested JSON object around
            // its field reads, and nullable() turns a JSON null into a null heading without
            // entering the object.
            1 -> bannerHeading =
                BannerHeading.obj().nullable().fromJson(reader,
                customScalarAdapters)
            2 -> bannerLink =
                BannerLink.obj().nullable().fromJson(reader, customScalarAdapters)
            // The icon style is an enum decoded by its own type adapter, and nullable() allows a
            // JSON null for it.
            3 -> bannerIconStyle =
                TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner(
          bannerBackgroundColor = bannerBackgroundColor,
          bannerHeading = bannerHeading,
          bannerLink = bannerLink,
          bannerIconStyle = bannerIconStyle
        )
      }

        /**
         * Writes only names and values, so the caller opens and closes the enclosing object, while
         * the obj() wrappers open and close nested ones. The field order matches RESPONSE_NAMES,
         * so output read back through fromJson maps each name to the same index.
         */
        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner
      ) {
        writer.name("bannerBackgroundColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
            value.bannerBackgroundColor)
        writer.name("bannerHeading")
        // A null heading is written as JSON null rather than as an empty object, because
        // nullable() checks for null before obj() would open one.
        BannerHeading.obj().nullable().toJson(writer, customScalarAdapters,
            value.bannerHeading)
        writer.name("bannerLink")
        BannerLink.obj().nullable().toJson(writer, customScalarAdapters,
            value.bannerLink)
        writer.name("bannerIconStyle")
        TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle_ResponseAdapter.nullable().toJson(writer,
            customScalarAdapters, value.bannerIconStyle)
      }
    }

    /**
     * Decodes two optional strings and is reached through BannerHeading.obj() in the top-level
     * adapter above.
     */
    object BannerHeading :
        Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerHeading> {
        /**
         * Index 0 is text and index 1 is textColor; keep this list in step with the when branches
         * below.
         */
        val RESPONSE_NAMES: List<String> = listOf(
        "text",
      "textColor",
        )

        override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerHeading {
        var text: String? = null
        var textColor: String? = null
        // Same loop shape as the top-level adapter: input {"textColor":"x"} sets only textColor,
        // so the result has text as null.
        while(true) {
          when(reader.selectName(RESPONSE_NAMES)) {
            0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerHeading(
          text = text,
          textColor = textColor
        )
      }

        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerHeading
      ) {
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("textColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
      }
    }

    /**
     * Holds an optional Button and an optional textColor; the button is decoded by the Button
     * adapter wrapped in obj() and nullable().
     */
    object BannerLink :
        Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerLink> {
        /**
         * textColor also appears in BannerHeading's list, but each adapter has its own list, so
         * the name maps to index 1 in both.
         */
        val RESPONSE_NAMES: List<String> = listOf(
        "button",
      "textColor",
        )

        override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerLink {
        var button: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.Button? = null
        var textColor: String? = null
        while(true) {
          when(reader.selectName(RESPONSE_NAMES)) {
            0 -> button = Button.obj().nullable().fromJson(reader,
                customScalarAdapters)
            1 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerLink(
          button = button,
          textColor = textColor
        )
      }

        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.BannerLink
      ) {
        writer.name("button")
        // A null button is written as JSON null, mirroring the nullable read in fromJson.
        Button.obj().nullable().toJson(writer, customScalarAdapters, value.button)
        writer.name("textColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
      }
    }

    /**
     * Unlike the adapters above, both fields here are required: title uses the plain StringAdapter
     * and clickThrough uses obj() without nullable().
     */
    object Button :
        Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.Button> {
        val RESPONSE_NAMES: List<String> = listOf(
        "title",
      "clickThrough",
        )

        override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.Button {
        var title: String? = null
        var clickThrough: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.ClickThrough? = null
        while(true) {
          when(reader.selectName(RESPONSE_NAMES)) {
            // Not wrapped in nullable(), so this field expects a JSON string rather than null.
            0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> clickThrough = ClickThrough.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The !! assertions throw NullPointerException when title or clickThrough never appeared.
        // Nothing in the enclosing BannerLink or GlobalAlertBanner fromJson catches it, so a
        // Button missing either field fails the whole read instead of producing a partial value.
        return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.Button(
          title = title!!,
          clickThrough = clickThrough!!
        )
      }

        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.Button
      ) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("clickThrough")
        ClickThrough.obj().toJson(writer, customScalarAdapters, value.clickThrough)
      }
    }

    /**
     * Pairs a TempoCommonLinkType with a string value, and both are required.
     */
    object ClickThrough :
        Adapter<com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.ClickThrough> {
        val RESPONSE_NAMES: List<String> = listOf(
        "type",
      "value",
        )

        override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
      ): com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.ClickThrough {
        var type: TempoCommonLinkType? = null
        var value: String? = null
        while(true) {
          when(reader.selectName(RESPONSE_NAMES)) {
            // The link type is decoded by the enum's own adapter with no nullable(), so JSON null
            // is not accepted as a type.
            0 -> type = TempoCommonLinkType_ResponseAdapter.fromJson(reader, customScalarAdapters)
            1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // As in Button, each !! throws if its field was missing: an object with "type" but no
        // "value" raises NullPointerException out through every enclosing fromJson.
        return com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.ClickThrough(
          type = type!!,
          value = value!!
        )
      }

        override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.miroro.glass.featuretemposhared.orchestration.graphql.generated.fragment.GlobalAlertBanner.ClickThrough
      ) {
        writer.name("type")
        // Here `value` is the ClickThrough parameter and value.value is its string field; the
        // backticks only quote the parameter name.
        TempoCommonLinkType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
      }
    }
}
