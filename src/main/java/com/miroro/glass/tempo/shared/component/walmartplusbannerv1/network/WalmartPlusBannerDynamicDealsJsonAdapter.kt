/*
 * Converts WalmartPlusBannerDynamicDeals to and from a JSON object with five keys. fromJson
 * matches each key against the options table and reads it with the shared String or list adapter.
 * It also clears one bit per key it sees in a mask. When every key was seen it calls the
 * constructor directly; otherwise it calls, through reflection, a constructor that takes the mask
 * so that missing properties get their Kotlin defaults. That reflective constructor is found once
 * and kept in constructorRef. toJson writes the five keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

public class WalmartPlusBannerDynamicDealsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalmartPlusBannerDynamicDeals>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the indexes 0
     * to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemDataSource", "manualShelfId",
            "categoryId", "superShelfId", "list")

    /**
     * One nullable String adapter serves all four string keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "itemDataSource")

    /**
     * Built for the type MutableList<WalmartPlusBannerDeal>.
     */
    private val listAdapter: JsonAdapter<List<WalmartPlusBannerDeal>?> =
            moshi.adapter<List<WalmartPlusBannerDeal>?>(Types.newParameterizedType(MutableList::class.java,
            WalmartPlusBannerDeal::class.java), emptySet(), "list")

    public override fun toString(): String =
            StringFormat.build(51, "GeneratedJsonAdapter(WalmartPlusBannerDynamicDeals)")

    public override fun fromJson(reader: JsonReader): WalmartPlusBannerDynamicDeals {
        reader.beginObject()
        var itemDataSource: String? = null
        var manualShelfId: String? = null
        var categoryId: String? = null
        var superShelfId: String? = null
        var list: List<WalmartPlusBannerDeal>? = null
        // All bits start set, and each key read clears its own bit: bit 0 for itemDataSource up to
        // bit 4 for list. For example, reading only categoryId and list clears bits 2 and 4.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemDataSource = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and replaces the default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    manualShelfId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    categoryId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    superShelfId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not in options are consumed and dropped.
                    reader.skipValue()
                }
                4 -> {
                    list = listAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                else -> {
                }
            }
        }
        reader.endObject()
        // This value means bits 0 to 4 are all cleared, so every key was seen. If superShelfId was
        // missing, bit 3 stays set, the mask is 0xffffffe8, and the reflective path runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            WalmartPlusBannerDynamicDeals(itemDataSource = itemDataSource, manualShelfId =
                    manualShelfId, categoryId = categoryId, superShelfId =
                    superShelfId, list = list)
        } else {
            // This looks up the constructor that takes four Strings, a List, an Int mask and a
            // marker. It is stored on first use, and two threads racing here would only look it up
            // twice.
            val localConstructor: Constructor<WalmartPlusBannerDynamicDeals> =
                    constructorRef ?: WalmartPlusBannerDynamicDeals::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
            // For each bit still set in the mask, the constructor uses that parameter's default;
            // the marker argument is passed as null.
            localConstructor.newInstance(itemDataSource, manualShelfId, categoryId, superShelfId, list,
                    mask0, null)
        }
    }

    /**
     * A null value is rejected; callers must wrap the adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: WalmartPlusBannerDynamicDeals?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemDataSource")
        stringAdapter.toJson(writer, value_.itemDataSource)
        writer.name("manualShelfId")
        stringAdapter.toJson(writer, value_.manualShelfId)
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("superShelfId")
        stringAdapter.toJson(writer, value_.superShelfId)
        writer.name("list")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef:
            Constructor<WalmartPlusBannerDynamicDeals>? = null
}
