/*
 * Converts BEBCardMessageStyle.BEBDualPriceDetails to and from JSON objects with four string keys:
 * text, isBold, textColor and isStrikeThrough. fromJson matches each key against a fixed name
 * list, stores the value in a local, clears that key's bit in a mask and skips names it does not
 * know. After the object ends, a fully cleared low four bits select the plain constructor.
 * Otherwise the cached defaults constructor receives the mask, so absent keys take their declared
 * defaults. toJson throws on a null value and writes all four keys in list order.
 */
package com.miroro.glass.tempo.shared.component.walmartPlusBeforeEventBanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BEBCardMessageStyle_BEBDualPriceDetailsJsonAdapter(moshi: Moshi): JsonAdapter<BEBCardMessageStyle.BEBDualPriceDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "isBold", "textColor", "isStrikeThrough")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    @kotlin.jvm.Volatile

    private var constructorRef: Constructor<BEBCardMessageStyle.BEBDualPriceDetails>? = null

    public override fun toString(): String {

        val sb = StringBuilder(61)

        sb.append("GeneratedJsonAdapter(").append("BEBCardMessageStyle.BEBDualPriceDetails").append(')')

        return sb.toString()

    }

    public override fun fromJson(reader: JsonReader): BEBCardMessageStyle.BEBDualPriceDetails? {

        reader.beginObject()



        var text: String? = null

        // isBold and isStrikeThrough are read through stringAdapter like the other keys, so each
        // is kept as a String.
        var isBold: String? = null

        var textColor: String? = null

        var isStrikeThrough: String? = null

        // Bits 0 to 3 follow the order of options and of the constructor parameters. A repeated
        // key overwrites the local and clears a bit that is already clear.
        var mask0 = -1

        while (reader.hasNext()) {



            when (reader.selectName(options)) {

                -1 -> {

                    // Unknown name, skip it.

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    text = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 1.inv()

                }

                1 -> {

                    isBold = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 2.inv()

                }

                2 -> {

                    textColor = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 4.inv()

                }

                3 -> {

                    isStrikeThrough = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 8.inv()

                }

            }

        }

        reader.endObject()



        val result: BEBCardMessageStyle.BEBDualPriceDetails

        // 0xfffffff0 is -1 with bits 0 to 3 cleared, meaning all four keys appeared. If
        // isStrikeThrough is missing, mask0 stays 0xfffffff8, which differs, so the reflective
        // path is taken.
        if (mask0 == 0xfffffff0.toInt()) {

            @Suppress("UNCHECKED_CAST")

            result = BEBCardMessageStyle.BEBDualPriceDetails(

                    text = text,

                    isBold = isBold,

                    textColor = textColor, 

                    isStrikeThrough = isStrikeThrough

            )

        } else {

            // The defaults constructor takes the four parameters, then the int mask, then a
            // DefaultConstructorMarker. This type list must match the primary constructor's order
            // exactly, or the lookup fails.
            val localConstructor: Constructor<BEBCardMessageStyle.BEBDualPriceDetails> = this.constructorRef ?: BEBCardMessageStyle.BEBDualPriceDetails::class.java.getDeclaredConstructor(

                    String::class.java, 

                    String::class.java,

                    String::class.java, 

                    String::class.java, 

                    Int::class.javaPrimitiveType,

                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }

            result = localConstructor.newInstance(

                    text, 

                    isBold,

                    textColor, 

                    isStrikeThrough, 

                    mask0,

                    null

            )

        }



        return result

    }

    public override fun toJson(writer: JsonWriter, value_: BEBCardMessageStyle.BEBDualPriceDetails?): Unit {

        if (value_ == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("text")

        stringAdapter.toJson(writer, value_.text)

        writer.name("isBold")

        stringAdapter.toJson(writer, value_.isBold)

        writer.name("textColor")

        stringAdapter.toJson(writer, value_.textColor)

        writer.name("isStrikeThrough")

        stringAdapter.toJson(writer, value_.isStrikeThrough)

        writer.endObject()

    }

}
