/*
 * Converts BEBCardMessageStyle to and from JSON objects with the keys textColor, fontWeight and
 * athModule through Moshi. fromJson reads the keys in any order into locals and records in a
 * bitmask which constructor arguments appeared. It then builds the object through the plain
 * constructor, or, when some arguments were absent, through the Kotlin defaults constructor, which
 * it looks up once and caches. athModule is set on the built object afterwards, and toJson writes
 * all three keys back in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.walmartPlusBeforeEventBanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BEBCardMessageStyleJsonAdapter(moshi: Moshi): JsonAdapter<BEBCardMessageStyle>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textColor", "fontWeight", "athModule")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "textColor")

    /**
     * Filled on first use by the reflective lookup in fromJson. If two threads race, each finds
     * the same constructor and one write wins, so the only cost is a repeated lookup.
     */
    @kotlin.jvm.Volatile

    private var constructorRef: Constructor<BEBCardMessageStyle>? = null

    public override fun toString(): String {

        val sb = StringBuilder(41)

        sb.append("GeneratedJsonAdapter(").append("BEBCardMessageStyle").append(')')

        return sb.toString()

    }

    public override fun fromJson(reader: JsonReader): BEBCardMessageStyle? {

        reader.beginObject()

        var textColor: String? = null

        var fontWeight: String? = null

        var athModule: String? = null

        var athModuleSet = false

        // All bits start set. Bit 0 is cleared when textColor is read and bit 1 when fontWeight is
        // read, so a bit still set marks an argument left to its default.
        var mask0 = -1



        while (reader.hasNext()) {



            when (reader.selectName(options)) {

                -1 -> {

                    // Unknown name, skip it.

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    textColor = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()

                }

                1 -> {

                    fontWeight = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()

                }

                2 -> {

                    athModule = stringAdapter.fromJson(reader)

                    athModuleSet = true

                }

            }

        }

        reader.endObject()



        val result: BEBCardMessageStyle

        // Both constructor arguments were read only when exactly bits 0 and 1 are clear, that is,
        // -1 with those bits removed, 0xfffffffc. JSON with just textColor leaves 0xfffffffe, so
        // the other branch runs.
        if (mask0 == 0xfffffffc.toInt()) {

            @Suppress("UNCHECKED_CAST")

            result = BEBCardMessageStyle(

                    textColor = textColor,

                    fontWeight = fontWeight

            )

        } else {

            val localConstructor: Constructor<BEBCardMessageStyle> = this.constructorRef ?: BEBCardMessageStyle::class.java.getDeclaredConstructor(

                    String::class.java,

                    String::class.java,

                    Int::class.javaPrimitiveType,

                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }

            result = localConstructor.newInstance(

                    textColor,

                    fontWeight,

                    mask0,

                    null

            )

        }



        // athModule isn't a constructor parameter, so it is assigned after construction.

        if (athModuleSet) {

            result.athModule = athModule

        }



        return result

    }

    public override fun toJson(writer: JsonWriter, value_: BEBCardMessageStyle?): Unit {

        if (value_ == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("textColor")

        stringAdapter.toJson(writer, value_.textColor)

        writer.name("fontWeight")

        stringAdapter.toJson(writer, value_.fontWeight)

        writer.name("athModule")

        stringAdapter.toJson(writer, value_.athModule)

        writer.endObject()

    }

}
