/*
 * Converts PerksPerk to and from a JSON object holding one key, perk, whose value goes through the
 * Perk adapter obtained from the same Moshi. fromJson records in mask0 whether perk appeared, then
 * picks either the plain constructor or a cached reflective one that applies defaults for absent
 * properties. toJson always writes the perk name.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import text.StringFormat

class PerksPerkJsonAdapter(moshi: Moshi) : JsonAdapter<PerksPerk>() {

    private val options: JsonReader.Options = JsonReader.Options.of("perk")
    private val perkAdapter: JsonAdapter<Perk?> = moshi.adapter<Perk?>(Perk::class.java, emptySet(), "perk")

    @Volatile
    private var constructorCache: Constructor<PerksPerk>? = null

    override fun fromJson(reader: JsonReader): PerksPerk? {
        var perk: Perk? = null
        // Bit 1 stays set while perk has not been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    perk = this.perkAdapter.fromJson(reader)
                    mask0 = (mask0 and 1.inv())
                }
            }
        }
        reader.endObject()
        // -2 means the perk key was seen. With no perk key, mask0 stays -1 and the reflective
        // constructor receives it, so perk takes its declared default of null.
        if (mask0 == -2) {
            return PerksPerk(perk)
        } else {

            val ctor: Constructor<PerksPerk> = this.constructorCache ?: PerksPerk::class.java.getDeclaredConstructor(
                    Perk::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

            return ctor.newInstance(
                    perk,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PerksPerk?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("perk")
        this.perkAdapter.toJson(writer, value_.perk)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(31, "GeneratedJsonAdapter(PerksPerk)")
    }
}
