/*
 * Maps SponsoredProduct to and from a JSON object with six string keys, all decoded and encoded by
 * one shared String adapter. fromJson matches each name against the options table by index, stores
 * the value in a local and clears the matching bit of mask0. Unknown keys are skipped, and a
 * repeated key overwrites the earlier value. When all six keys appeared the constructor is called
 * directly; otherwise Kotlin's defaults constructor is looked up once, cached in constructorRef
 * and given the mask.
 */
package com.miroro.glass.tempo.shared.model.support.product

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SponsoredProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SponsoredProduct>() {
  /**
   * The order of these names fixes the indices 0 to 5 that selectName returns and the when
   * branches rely on, so adding or reordering keys needs matching branch and mask changes.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("clickBeacon", "viewBeacon", "loadBeacon",
      "basketChangeBeacon", "spQs", "spTags")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "clickBeacon")

  @Volatile
  private var constructorRef: Constructor<SponsoredProduct>? = null

  public override fun fromJson(reader: JsonReader): SponsoredProduct {
    var mask0 = -1
    var clickBeacon: String? = null
    var viewBeacon: String? = null
    var loadBeacon: String? = null
    var basketChangeBeacon: String? = null
    var spQs: String? = null
    var spTags: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clickBeacon = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()

        }
        1 -> {
          viewBeacon = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          loadBeacon = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          basketChangeBeacon = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          spQs = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          spTags = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared; for example, with only clickBeacon and
    // spTags present mask0 is 0xffffffde, so bits 1 to 4 stay set and those four fields take their
    // defaults.
    return if (mask0 == 0xffffffc0.toInt()) {
      SponsoredProduct(clickBeacon, viewBeacon, loadBeacon, basketChangeBeacon, spQs, spTags)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SponsoredProduct> = this.constructorRef ?:
      SponsoredProduct::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the trailing
      // marker parameter.
      localConstructor.newInstance(
          clickBeacon,
          viewBeacon,
          loadBeacon,
          basketChangeBeacon,
          spQs,
          spTags,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SponsoredProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clickBeacon")
    stringAdapter.toJson(writer, value_.clickBeacon)
    writer.name("viewBeacon")
    stringAdapter.toJson(writer, value_.viewBeacon)
    writer.name("loadBeacon")
    stringAdapter.toJson(writer, value_.loadBeacon)
    writer.name("basketChangeBeacon")
    stringAdapter.toJson(writer, value_.basketChangeBeacon)
    writer.name("spQs")
    stringAdapter.toJson(writer, value_.spQs)
    writer.name("spTags")
    stringAdapter.toJson(writer, value_.spTags)
    writer.endObject()
  }

  /**
   * The capacity of 38 equals the 21 + 16 + 1 characters of the built text.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SponsoredProduct").append(')') }
}
