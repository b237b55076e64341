/*
 * Reads and writes PrismAsset JSON. Four keys go through one shared string adapter and "configs"
 * goes through a PrismConfig adapter. A bit mask of the keys seen decides whether fromJson uses
 * the plain constructor or a cached reflective defaults constructor.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import com.miroro.glass.tempo.shared.component.briravo.network.prism.PrismConfig
import java.lang.reflect.Constructor

public class PrismAssetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrismAsset>() {
  /**
   * Order must match the branches in fromJson: index 4 is configs, which clears bit 4 (0x10).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assetId", "assetLocaleId",
      "messageId", "servedBy", "configs")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "assetId")

  /**
   * Nested config objects are handled entirely by whatever adapter Moshi supplies for PrismConfig.
   */
  private val configAdapter: JsonAdapter<PrismConfig?> = moshi.adapter(PrismConfig::class.java,
      emptySet(), "configs")

  /**
   * Set on the first fromJson call that sees fewer than all five keys; later calls reuse it.
   */
  @Volatile private var cachedConstructor: Constructor<PrismAsset>? = null

  public override fun toString(): String = StringFormat.build(32, "GeneratedJsonAdapter(PrismAsset)")

  override fun fromJson(reader: JsonReader): PrismAsset {
    reader.beginObject()
    var mask0 = -1
    var assetId: String? = null
    var assetLocaleId: String? = null
    var messageId: String? = null
    var servedBy: String? = null
    var configs: PrismConfig? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not in options are dropped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          assetId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          assetLocaleId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          messageId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          servedBy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A repeated configs key replaces the earlier object; its bit is simply cleared again.
          configs = configAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // A body with only assetId and configs clears bits 0 and 4, leaving 0xffffffee rather than
    // 0xffffffe0, so construction goes through reflection.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PrismAsset(
        assetId = assetId,
        assetLocaleId = assetLocaleId,
        messageId = messageId,
        servedBy = servedBy,
        configs = configs
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PrismAsset> = this.cachedConstructor ?:
          PrismAsset::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, PrismConfig::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker;
      // each set bit gives that parameter its null default.
      return localConstructor.newInstance(
          assetId,
          assetLocaleId,
          messageId,
          servedBy,
          configs,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrismAsset?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always carries all five keys in declaration order, with nulls written however the
    // string and config adapters write them.
    writer.beginObject()
    writer.name("assetId")
    stringAdapter.toJson(writer, value_.assetId)
    writer.name("assetLocaleId")
    stringAdapter.toJson(writer, value_.assetLocaleId)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("servedBy")
    stringAdapter.toJson(writer, value_.servedBy)
    writer.name("configs")
    configAdapter.toJson(writer, value_.configs)
    writer.endObject()
  }
}
