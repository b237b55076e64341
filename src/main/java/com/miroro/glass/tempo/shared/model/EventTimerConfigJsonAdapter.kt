/*
 * Reads and writes EventTimerConfig JSON objects. Fifteen keys map to constructor parameters, and
 * a sixteenth, "athModule", maps to a property that is set after construction. fromJson keeps the
 * latest value for each key in locals and tracks which constructor keys appeared in mask0 and
 * whether athModule appeared in mask1. It then builds the object with the plain constructor when
 * every constructor key was seen, or otherwise with Kotlin's default-argument constructor found by
 * reflection and cached. Strings share one adapter and both links share one CallToAction adapter.
 * toJson writes all sixteen keys in the order of the options table.
 */
package com.miroro.glass.tempo.shared.model

import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for [EventTimerConfig].
 */
public class EventTimerConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventTimerConfig>() {

    /**
     * The positions in this list are the indices that selectName returns and that the when
     * branches below rely on. Inserting or reordering a key shifts every later branch and its mask
     * bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf("startTime", "endTime", "sunsetTime", "eventName", "preExpirationSubTextLong", "preExpirationSubTextShort", "postExpirationSubText", "titleTextColor", "defaultTextColor", "backgroundColor", "borderColor", "linkBeforeExpiry", "linkAfterExpiry", "eventNameFontWeight", "eventTimerConfigStyle", "athModule")
    )

    /**
     * One String adapter serves every string key, not only startTime.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startTime",
    )

    /**
     * Shared by linkBeforeExpiry and linkAfterExpiry.
     */
    private val ctaAdapter: JsonAdapter<CallToAction> = moshi.adapter(
        CallToAction::class.java,
        emptySet(),
        "linkBeforeExpiry",
    )

    /**
     * Filled the first time a missing key forces the reflective path. Concurrent first calls may
     * each look the constructor up, but every lookup finds the same constructor, so whichever
     * write lands last is fine.
     */
    @Volatile
    private var constructorCache: Constructor<EventTimerConfig>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EventTimerConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): EventTimerConfig {
        reader.beginObject()

        // Bits 0 to 14 of mask0 match the fifteen constructor parameters in declared order. Bit 0
        // of mask1 tracks athModule alone, because athModule is not a constructor parameter.
        var mask0: Int = -1
        var mask1: Int = -1
        var startTime: String? = null
        var endTime: String? = null
        var sunsetTime: String? = null
        var eventName: String? = null
        var preExpirationSubTextLong: String? = null
        var preExpirationSubTextShort: String? = null
        var postExpirationSubText: String? = null
        var titleTextColor: String? = null
        var defaultTextColor: String? = null
        var backgroundColor: String? = null
        var borderColor: String? = null
        var linkBeforeExpiry: CallToAction? = null
        var linkAfterExpiry: CallToAction? = null
        var _eventNameFontWeight: String? = null
        var _eventTimerConfigStyle: String? = null
        // Kept apart from the other locals because it is assigned to the built object rather than
        // passed to a constructor.
        var athModule: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startTime = stringAdapter.fromJson(reader)
                    // Option index n clears bit n, so 1.inv() clears bit 0. A repeated key
                    // overwrites the stored value but clears the same bit, and an explicit null
                    // still marks the key as present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    endTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sunsetTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    eventName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    preExpirationSubTextLong = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    preExpirationSubTextShort = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    postExpirationSubText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    titleTextColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    defaultTextColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    borderColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    linkBeforeExpiry = ctaAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    linkAfterExpiry = ctaAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    _eventNameFontWeight = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    _eventTimerConfigStyle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    athModule = stringAdapter.fromJson(reader)
                    // athModule clears bit 0 of mask1, not bit 15 of mask0, so it never affects
                    // which constructor is chosen.
                    mask1 = mask1 and 1.inv()
                }
            }
        }

        reader.endObject()

        // 0xffff8000 is -1 with the low fifteen bits cleared, which happens only when all fifteen
        // constructor keys were read. For example, JSON with only startTime and eventName clears
        // bits 0 and 3, giving 0xfffffff6, so the else branch runs.
        val result = if (mask0 == 0xffff8000.toInt()) {
            EventTimerConfig(
                startTime = startTime,
                endTime = endTime,
                sunsetTime = sunsetTime,
                eventName = eventName,
                preExpirationSubTextLong = preExpirationSubTextLong,
                preExpirationSubTextShort = preExpirationSubTextShort,
                postExpirationSubText = postExpirationSubText,
                titleTextColor = titleTextColor,
                defaultTextColor = defaultTextColor,
                backgroundColor = backgroundColor,
                borderColor = borderColor,
                linkBeforeExpiry = linkBeforeExpiry,
                linkAfterExpiry = linkAfterExpiry,
                _eventNameFontWeight = _eventNameFontWeight,
                _eventTimerConfigStyle = _eventTimerConfigStyle,
            )
        } else {
            // Not every field was present: use the synthetic defaults constructor with the mask
            val localConstructor = constructorCache ?: (
                EventTimerConfig::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        CallToAction::class.java,
                        CallToAction::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ),
                ).also { constructorCache = it }
            )
            // The arguments follow the declared parameter order, then mask0, then a null for the
            // marker. Each set bit among bits 0 to 14 makes Kotlin use that parameter's default,
            // which here is null.
            localConstructor.newInstance(
                startTime,
                endTime,
                sunsetTime,
                eventName,
                preExpirationSubTextLong,
                preExpirationSubTextShort,
                postExpirationSubText,
                titleTextColor,
                defaultTextColor,
                backgroundColor,
                borderColor,
                linkBeforeExpiry,
                linkAfterExpiry,
                _eventNameFontWeight,
                _eventTimerConfigStyle,
                mask0,
                null,
            )
        }

        // athModule lives on the base class and is only assigned when it was present in the JSON
        return if (mask1 != 0xfffffffe.toInt()) {
            // mask1 still at -1 means "athModule" was absent, so the object is returned with
            // athModule untouched.
            result
        } else {
            result.apply {
                // An explicit JSON null also reaches this branch and assigns null.
                this.athModule = athModule
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: EventTimerConfig?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Every key is written in the options order, ending with athModule. Whether null values
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("startTime")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("sunsetTime")
        stringAdapter.toJson(writer, value.sunsetTime)
        writer.name("eventName")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("preExpirationSubTextLong")
        stringAdapter.toJson(writer, value.preExpirationSubTextLong)
        writer.name("preExpirationSubTextShort")
        stringAdapter.toJson(writer, value.preExpirationSubTextShort)
        writer.name("postExpirationSubText")
        stringAdapter.toJson(writer, value.postExpirationSubText)
        writer.name("titleTextColor")
        stringAdapter.toJson(writer, value.titleTextColor)
        writer.name("defaultTextColor")
        stringAdapter.toJson(writer, value.defaultTextColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("borderColor")
        stringAdapter.toJson(writer, value.borderColor)
        writer.name("linkBeforeExpiry")
        ctaAdapter.toJson(writer, value.linkBeforeExpiry)
        writer.name("linkAfterExpiry")
        ctaAdapter.toJson(writer, value.linkAfterExpiry)
        writer.name("eventNameFontWeight")
        stringAdapter.toJson(writer, value._eventNameFontWeight)
        writer.name("eventTimerConfigStyle")
        stringAdapter.toJson(writer, value._eventTimerConfigStyle)
        writer.name("athModule")
        // The value is read from the property, so an athModule set after fromJson is written back
        // out.
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }
}
