/*
 * Converts BasketSwitch to and from JSON. Both properties have defaults, so fromJson marks in a
 * bit mask which keys it met. If both came, it calls the primary constructor; otherwise Kotlin's
 * default-argument constructor, looked up by reflection once and cached, uses the mask to apply
 * the defaults. The list goes through an adapter Moshi builds for List of SwitchOption, and toJson
 * writes both keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class BasketSwitchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BasketSwitch>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "collapsed",
        "switchOptions",
    )
    /**
     * A JSON null for collapsed is turned into an unexpectedNull error below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "collapsed")
    private val listAdapter: JsonAdapter<List<SwitchOption>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SwitchOption::class.java,
        ),
        emptySet(),
        "switchOptions",
    )

    @Volatile
    private var constructorRef: Constructor<BasketSwitch>? = null

    override fun fromJson(reader: JsonReader): BasketSwitch {
        // Starting at false keeps the `!!` and the primitive boolean parameter of the reflective
        // call from meeting null.
        var collapsed: Boolean? = false
        var switchOptions: List<SwitchOption>? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    collapsed = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "collapsed", "collapsed",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    switchOptions = listAdapter.fromJson(reader)
                    // An explicit JSON null also clears bit 1, so the list stays null instead of
                    // taking its default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. Example: {"collapsed": true} leaves the
        // mask at 0xfffffffe, so the else branch runs and switchOptions takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return BasketSwitch(
                switchOptions = switchOptions,
                collapsed = collapsed!!,
            )
        } else {
            // Parameter types must match exactly: primitive boolean, raw List, then the int mask
            // and Moshi's marker class.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: BasketSwitch::class.java.getDeclaredConstructor(
                java.lang.Boolean.TYPE,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                collapsed,
                switchOptions,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BasketSwitch?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collapsed")
        booleanAdapter.toJson(writer, value.collapsed)
        writer.name("switchOptions")
        listAdapter.toJson(writer, value.switchOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BasketSwitch)"
}
