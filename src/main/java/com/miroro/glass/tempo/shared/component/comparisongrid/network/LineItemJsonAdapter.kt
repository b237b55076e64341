/*
 * Reads and writes LineItem as JSON for Moshi. fromJson fills four locals from whichever keys
 * appear and tracks them in mask0. It then builds the value through the primary constructor or, if
 * any key was missing, through a reflective defaults constructor cached in constructorRef. toJson
 * writes all four keys back in options order.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineItemJsonAdapter(moshi: Moshi) : JsonAdapter<LineItem>() {
    /**
     * Index order fixes both the when branch and the mask bit for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lineItemsTitle", "lineItemsDescription", "leftItem", "rightItem")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * One ItemInformation delegate serves both leftItem and rightItem.
     */
    private val itemInformationAdapter: JsonAdapter<ItemInformation?> = moshi.adapter(ItemInformation::class.java, emptySet(), "leftItem")
    /**
     * Holds the defaults constructor after its first lookup. If two threads miss at once, both
     * find the same constructor and either write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<LineItem>? = null
    override fun fromJson(reader: JsonReader?): LineItem {
        reader!!.beginObject()
        var mask0 = -1
        var title: String? = null
        var description: String? = null
        var leftItem: ItemInformation? = null
        var rightItem: ItemInformation? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    leftItem = itemInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    rightItem = itemInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark absent properties, which the defaults constructor fills in
        return if (mask0 == -16) {
            // Clearing bits 0 to 3 from -1 gives -16, the case where all four keys were read.
            LineItem(title, description, leftItem, rightItem)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // The parameters are the four properties, then the int mask and the marker type of
                // Kotlin's defaults constructor.
                constructor = LineItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, ItemInformation::class.java, ItemInformation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // With only rightItem present, mask0 is -1 & ~8 = -9, so bits 0 to 2 make title,
            // description and leftItem take their null defaults.
            constructor.newInstance(title, description, leftItem, rightItem, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter?, value_: LineItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in the order options lists the names.
        writer!!.beginObject()
        writer.name("lineItemsTitle")
        stringAdapter.toJson(writer, value_.title)
        writer.name("lineItemsDescription")
        stringAdapter.toJson(writer, value_.description)
        writer.name("leftItem")
        itemInformationAdapter.toJson(writer, value_.leftItem)
        writer.name("rightItem")
        itemInformationAdapter.toJson(writer, value_.rightItem)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 30 is the label's exact length.
        return buildString(30) { append("GeneratedJsonAdapter(LineItem)") }
    }
}
