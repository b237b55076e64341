/*
 * Maps DisplayDSPAd to and from JSON with Moshi, keeping one property adapter per value type, two
 * of them built for parameterized List types. fromJson reads keys in any order, stores each value
 * in a local, and tracks the seven keys it has seen in mask0. A full mask calls the primary
 * constructor directly, while any gap routes through the cached reflective defaults constructor.
 * toJson emits all seven keys in options order, writing clickTrackerLink under the name link.
 */
package com.miroro.glass.ads.api.models

import text.StringFormat
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DisplayDSPAdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DisplayDSPAd>() {
  /**
   * Positions 0 to 6 here are the selectName results handled in fromJson and map to bits 0x1
   * through 0x40, so reordering or inserting a key means shifting both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "templateId",
      "assets",
      "eventTrackers",
      "link",
      "metaData",
      "variantId",
      "availableVariantIds",
  )

  /**
   * Shared by templateId and variantId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "templateId")

  private val assetsAdapter: JsonAdapter<Assets?> = moshi.adapter(Assets::class.java, emptySet(),
      "assets")

  /**
   * Types.newParameterizedType keeps the element type, so list entries are read as EventTracker
   * rather than untyped values.
   */
  private val eventTrackersAdapter: JsonAdapter<List<EventTracker>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventTracker::class.java),
      emptySet(), "eventTrackers")

  private val linkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(),
      "clickTrackerLink")

  private val metaDataAdapter: JsonAdapter<DisplayMetaData?> =
      moshi.adapter(DisplayMetaData::class.java, emptySet(), "metaData")

  private val availableVariantIdsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableVariantIds")

  @Volatile
  private var constructorRef: Constructor<DisplayDSPAd>? = null

  public override fun fromJson(reader: JsonReader): DisplayDSPAd {
    var templateId: String? = null
    var assets: Assets? = null
    var eventTrackers: List<EventTracker>? = null
    // This local is named after the JSON key link and is passed on as clickTrackerLink.
    var link: Link? = null
    var metaData: DisplayMetaData? = null
    var variantId: String? = null
    var availableVariantIds: List<String>? = null
    // Each bit still set marks a field that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          templateId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          assets = assetsAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          eventTrackers = eventTrackersAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          link = linkAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          metaData = metaDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          variantId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          availableVariantIds = availableVariantIdsAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seven cleared bits turn -1 into -128. A payload with only templateId and assets clears 0x1
    // and 0x2, giving -4, so the defaults constructor fills the other five properties with null.
    if (mask0 == -128) {
      return DisplayDSPAd(
          templateId = templateId,
          assets = assets,
          eventTrackers = eventTrackers,
          clickTrackerLink = link,
          metaData = metaData,
          variantId = variantId,
          availableVariantIds = availableVariantIds,
      )
    } else {
      // Absent fields take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<DisplayDSPAd> = this.constructorRef
          ?: DisplayDSPAd::class.java.getDeclaredConstructor(String::class.java,
              Assets::class.java, List::class.java, Link::class.java, DisplayMetaData::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER!!).also {
            this.constructorRef = it
          }
      // Argument order mirrors the constructor's parameter order, followed by mask0 and a null
      // marker. A mismatch would fail with a reflection exception.
      return localConstructor.newInstance(
          templateId,
          assets,
          eventTrackers,
          link,
          metaData,
          variantId,
          availableVariantIds,
          mask0,
          null,
      )
    }
  }

  /**
   * A null value throws instead of producing JSON null. Callers that need null output use the
   * nullSafe wrapper named in the message.
   */
  public override fun toJson(writer: JsonWriter, value_: DisplayDSPAd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templateId")
    stringAdapter.toJson(writer, value_.templateId)
    writer.name("assets")
    assetsAdapter.toJson(writer, value_.assets)
    writer.name("eventTrackers")
    eventTrackersAdapter.toJson(writer, value_.eventTrackers)
    writer.name("link")
    linkAdapter.toJson(writer, value_.clickTrackerLink)
    writer.name("metaData")
    metaDataAdapter.toJson(writer, value_.metaData)
    writer.name("variantId")
    stringAdapter.toJson(writer, value_.variantId)
    writer.name("availableVariantIds")
    availableVariantIdsAdapter.toJson(writer, value_.availableVariantIds)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(34, "GeneratedJsonAdapter(DisplayDSPAd)")
}
