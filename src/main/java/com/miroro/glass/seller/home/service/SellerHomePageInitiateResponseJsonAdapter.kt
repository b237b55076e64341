/*
 * Maps SellerHomePageInitiateResponse to and from a JSON object with kpiList, adsList,
 * shortCutList and headerItem keys. Each value goes to an adapter that Moshi resolves from the
 * element or item type. fromJson collects the four values and marks the keys it saw in a bit mask.
 * It uses the plain constructor when all four appeared, or else a cached reflective constructor
 * that fills in defaults. toJson writes all four keys in declaration order.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SellerHomePageInitiateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerHomePageInitiateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kpiList", "adsList", "shortCutList", "headerItem")
  /**
   * Types.newParameterizedType builds List<KPI>, so Moshi supplies a list adapter whose elements
   * go through the KPI adapter.
   */
  private val kpiListAdapter: JsonAdapter<List<KPI>?> = moshi.adapter(Types.newParameterizedType(List::class.java, KPI::class.java), emptySet(), "kpiList")
  private val adsListAdapter: JsonAdapter<List<Ads>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Ads::class.java), emptySet(), "adsList")
  private val shortCutListAdapter: JsonAdapter<List<ShortCuts>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ShortCuts::class.java),
      emptySet(), "shortCutList")
  private val headerItemAdapter: JsonAdapter<HomeHeaderItem?> = moshi.adapter(HomeHeaderItem::class.java, emptySet(), "headerItem")

  @Volatile
  private var constructor: Constructor<SellerHomePageInitiateResponse>? = null

  override fun fromJson(reader: JsonReader): SellerHomePageInitiateResponse {
    reader.beginObject()
    var kpiList: List<KPI>? = null
    var adsList: List<Ads>? = null
    var shortCutList: List<ShortCuts>? = null
    var headerItem: HomeHeaderItem? = null
    // Bits 0 to 3 track kpiList, adsList, shortCutList and headerItem, in the order of options.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          kpiList = kpiListAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          adsList = adsListAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          shortCutList = shortCutListAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          headerItem = headerItemAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 leaves only the low four bits cleared. Example: JSON with just kpiList and headerItem
    // gives -1 and ~1 and ~8 = -10, so the reflective path runs. Every declared default is null,
    // so the missing lists still come out null.
    return if (mask == -16) {
      SellerHomePageInitiateResponse(kpiList, adsList, shortCutList, headerItem)
    } else {
      val localConstructor: Constructor<SellerHomePageInitiateResponse>? = this.constructor
      // Looked up once, then reused from the volatile field on later calls.
      val localConstructor1 = localConstructor ?: SellerHomePageInitiateResponse::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, List::class.java, HomeHeaderItem::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructor = it
      }
      localConstructor1.newInstance(kpiList, adsList, shortCutList, headerItem, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SellerHomePageInitiateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kpiList")
    kpiListAdapter.toJson(writer, value_.kpiList)
    writer.name("adsList")
    adsListAdapter.toJson(writer, value_.adsList)
    writer.name("shortCutList")
    shortCutListAdapter.toJson(writer, value_.shortCutList)
    writer.name("headerItem")
    headerItemAdapter.toJson(writer, value_.headerItem)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(52) { append("GeneratedJsonAdapter(SellerHomePageInitiateResponse)") }
  }
}
