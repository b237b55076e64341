/*
 * Reads and writes the close object, which is an icon string and a show value that is also handled
 * as a string. fromJson records in a bitmask which of the two keys arrived. It then calls the
 * primary constructor, or the cached Kotlin defaults constructor when a key is missing.
 */
package com.miroro.glass.tempo.shared.component.walmartplusengagementnudge.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalmartPlusEngagementNudgeConfigs_CloseJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusEngagementNudgeConfigs.Close>() {

    private val options: JsonReader.Options = JsonReader.Options.of("icon", "show")

    /**
     * One String adapter serves both icon and show, for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_icon")

    @Volatile
    private var constructorRef: Constructor<WalmartPlusEngagementNudgeConfigs.Close>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusEngagementNudgeConfigs.Close {
        reader.beginObject()
        var icon: String? = null
        var show: String? = null
        // Bit 0 marks icon and bit 1 marks show; a bit still set after the loop means that key was
        // absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    show = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every property was read: use the primary constructor, otherwise the defaults constructor fills in the rest.
        val localInstance = if (mask == -4) {
            // mask == -4 means both bits were cleared, so both values came from the JSON, even if
            // either of them was null.
            WalmartPlusEngagementNudgeConfigs.Close(icon, show)
        } else {
            // Example: with only icon present, mask = -1 and not 1 = -2, so show takes its
            // declared default. The constructor is looked up once and then reused from
            // constructorRef.
            val localConstructor: Constructor<WalmartPlusEngagementNudgeConfigs.Close> =
                constructorRef ?: WalmartPlusEngagementNudgeConfigs.Close::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The trailing null fills the marker parameter, and mask selects which arguments are
            // replaced by defaults.
            localConstructor.newInstance(
                icon,
                show,
                mask,
                null
            )
        }
        return localInstance
    }

    /**
     * A null value throws; wrap the adapter with nullSafe to allow JSON null.
     */
    override fun toJson(writer: JsonWriter, value: WalmartPlusEngagementNudgeConfigs.Close?) {
        value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value._icon)
        writer.name("show")
        stringAdapter.toJson(writer, value.show)
        writer.endObject()
    }

    override fun toString(): String =
        StringFormat.build(61, "GeneratedJsonAdapter(WalmartPlusEngagementNudgeConfigs.Close)")
}
