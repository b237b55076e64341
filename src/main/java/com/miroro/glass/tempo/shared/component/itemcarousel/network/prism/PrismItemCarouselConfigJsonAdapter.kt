/*
 * Converts JSON objects to PrismItemCarouselConfig and back. fromJson matches each key against a
 * fixed option list and decodes its value with a child adapter obtained from Moshi at
 * construction. It also records in a bit mask which constructor properties were seen. When all
 * four were seen it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor, found by reflection once and cached. athModule is not a constructor parameter, so
 * it is assigned afterwards and only when its key was read.
 */
package com.miroro.glass.tempo.shared.component.itemcarousel.network.prism

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.common.network.CarouselContainer
import com.miroro.glass.tempo.shared.model.AdsBeaconInfo
import java.io.IOException
import java.lang.reflect.Constructor

internal class PrismItemCarouselConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrismItemCarouselConfig>() {
  /**
   * selectName returns the index in this list, so the order here must match the branches in
   * fromJson; athModule is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carouselContainers", "locationPinned",
      "locationPersonalized", "spBeaconInfo", "athModule")

  private val listAdapter: JsonAdapter<List<CarouselContainer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarouselContainer::class.java), emptySet(),
      "carouselContainers")

  /**
   * One String adapter serves locationPinned, locationPersonalized and athModule.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "locationPinned")

  private val adsBeaconInfoAdapter: JsonAdapter<AdsBeaconInfo?> = moshi.adapter(AdsBeaconInfo::class.java,
      emptySet(), "adsBeaconInfo")

  /**
   * Cached defaults constructor; it is volatile so a reference stored by one thread is seen by
   * others, and concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<PrismItemCarouselConfig>? = null

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): PrismItemCarouselConfig {
    var carouselContainers: List<CarouselContainer>? = null
    var locationPinned: String? = null
    var locationPersonalized: String? = null
    var adsBeaconInfo: AdsBeaconInfo? = null
    var athModule: String? = null
    var athModuleSet = false
    // Bits 0 to 3 stand for the four constructor properties; each starts set and is cleared when
    // its key is read, even if the value is JSON null.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carouselContainers = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          locationPinned = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          locationPersonalized = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          adsBeaconInfo = adsBeaconInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          athModule = stringAdapter.fromJson(reader)
          athModuleSet = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localResult: PrismItemCarouselConfig
    // Example: if only locationPinned is present, just bit 1 is cleared, giving 0xfffffffd, so
    // bits 0, 2 and 3 tell the defaults constructor to use defaults for the other three.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      localResult = PrismItemCarouselConfig(
          carouselContainers,
          locationPinned,
          locationPersonalized,
          adsBeaconInfo
      )
    } else {
      // Some parameters are missing, invoke the synthetic defaults constructor (cached)
      val localConstructor = this.constructorRef ?:
          PrismItemCarouselConfig::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, String::class.java, AdsBeaconInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localResult = localConstructor.newInstance(
          carouselContainers,
          locationPinned,
          locationPersonalized,
          adsBeaconInfo,
          mask0,
          null
      )
    }
    // An absent athModule key leaves the property as the constructor left it.
    if (athModuleSet) localResult.athModule = athModule

    return localResult
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value: PrismItemCarouselConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carouselContainers")
    listAdapter.toJson(writer, value.carouselContainers)
    writer.name("locationPinned")
    stringAdapter.toJson(writer, value.locationPinned)
    writer.name("locationPersonalized")
    stringAdapter.toJson(writer, value.locationPersonalized)
    writer.name("spBeaconInfo")
    adsBeaconInfoAdapter.toJson(writer, value.adsBeaconInfo)
    // athModule is written like the other keys, so reading this output back sets athModule
    // whenever the writer keeps that key.
    writer.name("athModule")
    stringAdapter.toJson(writer, value.athModule)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PrismItemCarouselConfig)"
}
