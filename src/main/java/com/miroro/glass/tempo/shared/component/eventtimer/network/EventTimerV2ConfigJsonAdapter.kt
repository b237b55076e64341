/*
 * Converts EventTimerV2Config to and from JSON through Moshi. fromJson reads each known key into a
 * local and clears one bit of mask0 for every constructor parameter it sees. It then builds the
 * object with the primary constructor when all 17 were present, or otherwise through a cached
 * reflective default-argument constructor. athModule is not a constructor parameter, so it is
 * assigned on the built object only if its key appeared. toJson writes the same 18 keys in the
 * same order.
 */
package com.miroro.glass.tempo.shared.component.eventtimer.network

import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class EventTimerV2ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EventTimerV2Config>() {
    /**
     * The position of each name here is the number selectName returns in fromJson. That number
     * picks the when branch and, for positions 0 to 16, the mask0 bit. Reordering this list means
     * changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startTime",
        "endTime",
        "sunsetTime",
        "eventName",
        "preExpirationSubTextLong",
        "preExpirationSubTextShort",
        "postExpirationSubText",
        "titleTextColor",
        "defaultTextColor",
        "backgroundColor",
        "stickyTimer",
        "borderColor",
        "linkBeforeExpiry",
        "linkAfterExpiry",
        "timerState",
        "eventNameFontWeight",
        "eventTimerConfigStyle",
        "athModule"
    )

    /**
     * A single String adapter serves every string-typed key, not only startTime.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "startTime")

    private val stickyTimerAdapter: JsonAdapter<StickyTimer?> =
        moshi.adapter<StickyTimer?>(StickyTimer::class.java, emptySet(), "stickyTimer")

    private val callToActionAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter<CallToAction?>(CallToAction::class.java, emptySet(), "linkBeforeExpiry")

    @Volatile
    private var constructorRef: Constructor<EventTimerV2Config>? = null

    override fun fromJson(reader: JsonReader): EventTimerV2Config {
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
        var stickyTimer: StickyTimer? = null
        var borderColor: String? = null
        var linkBeforeExpiry: CallToAction? = null
        var linkAfterExpiry: CallToAction? = null
        var timerState: String? = null
        var eventNameFontWeight: String? = null
        var eventTimerConfigStyle: String? = null
        var athModule: String? = null
        // Separates an absent athModule key from one present with a JSON null, so that an absent
        // key leaves result.athModule as the object set it.
        var athModuleSet = false

        // All bits start set. Bit i is cleared when option i (0 to 16) is read. Any bit still set
        // tells the default-argument constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are discarded together with their value, so extra keys in the
                    // input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    startTime = this.stringAdapter.fromJson(reader)
                    // A key that is present counts as supplied even when its value is JSON null,
                    // and clears the bit just the same.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    endTime = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    sunsetTime = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    eventName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    preExpirationSubTextLong = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    preExpirationSubTextShort = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    postExpirationSubText = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    titleTextColor = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    defaultTextColor = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    backgroundColor = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    stickyTimer = this.stickyTimerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    borderColor = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    linkBeforeExpiry = this.callToActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    linkAfterExpiry = this.callToActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    timerState = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    eventNameFontWeight = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    eventTimerConfigStyle = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    // athModule clears no bit because the constructor has no parameter for it.
                    athModule = this.stringAdapter.fromJson(reader)
                    athModuleSet = true
                }
            }
        }

        reader.endObject()

        // -131072 is 0xFFFE0000, with bits 0 to 16 all cleared, meaning every constructor key
        // appeared and no defaults are needed. JSON that lacks only endTime leaves bit 1 set,
        // giving -131070, and takes the reflective path.
        val result = if (mask0 == -131072) {
            EventTimerV2Config(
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
                stickyTimer = stickyTimer,
                borderColor = borderColor,
                linkBeforeExpiry = linkBeforeExpiry,
                linkAfterExpiry = linkAfterExpiry,
                _timerState = timerState,
                _eventNameFontWeight = eventNameFontWeight,
                _eventTimerConfigStyle = eventTimerConfigStyle
            )
        } else {
            // Kotlin's default-argument constructor takes the 17 values, then an int mask, then a
            // marker parameter. Set mask bits make it substitute defaults for those positions.
            var constructor = constructorRef
            if (constructor == null) {
                constructor = EventTimerV2Config::class.java.getDeclaredConstructor(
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
                    StickyTimer::class.java,
                    String::class.java,
                    CallToAction::class.java,
                    CallToAction::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            }
            // mask0 selects which arguments are replaced by defaults, and null is passed for the
            // marker parameter.
            constructor.newInstance(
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
                stickyTimer,
                borderColor,
                linkBeforeExpiry,
                linkAfterExpiry,
                timerState,
                eventNameFontWeight,
                eventTimerConfigStyle,
                mask0,
                null
            )
        }
        // Assigned after construction because the constructor has no parameter for it.
        if (athModuleSet) {
            result.athModule = athModule
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: EventTimerV2Config?): Unit {
        // A null value is rejected here. Writing nullable values requires wrapping the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order, and the writer decides how null values are
        // emitted.
        writer.beginObject()
        writer.name("startTime")
        this.stringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        this.stringAdapter.toJson(writer, value_.endTime)
        writer.name("sunsetTime")
        this.stringAdapter.toJson(writer, value_.sunsetTime)
        writer.name("eventName")
        this.stringAdapter.toJson(writer, value_.eventName)
        writer.name("preExpirationSubTextLong")
        this.stringAdapter.toJson(writer, value_.preExpirationSubTextLong)
        writer.name("preExpirationSubTextShort")
        this.stringAdapter.toJson(writer, value_.preExpirationSubTextShort)
        writer.name("postExpirationSubText")
        this.stringAdapter.toJson(writer, value_.postExpirationSubText)
        writer.name("titleTextColor")
        this.stringAdapter.toJson(writer, value_.titleTextColor)
        writer.name("defaultTextColor")
        this.stringAdapter.toJson(writer, value_.defaultTextColor)
        writer.name("backgroundColor")
        this.stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("stickyTimer")
        this.stickyTimerAdapter.toJson(writer, value_.stickyTimer)
        writer.name("borderColor")
        this.stringAdapter.toJson(writer, value_.borderColor)
        writer.name("linkBeforeExpiry")
        this.callToActionAdapter.toJson(writer, value_.linkBeforeExpiry)
        writer.name("linkAfterExpiry")
        this.callToActionAdapter.toJson(writer, value_.linkAfterExpiry)
        writer.name("timerState")
        // The raw stored string is written rather than timerStateType. An unrecognised value
        // therefore survives a round trip, instead of being replaced by the BOTH fallback.
        this.stringAdapter.toJson(writer, value_._timerState)
        writer.name("eventNameFontWeight")
        this.stringAdapter.toJson(writer, value_._eventNameFontWeight)
        writer.name("eventTimerConfigStyle")
        this.stringAdapter.toJson(writer, value_._eventTimerConfigStyle)
        writer.name("athModule")
        // athModule is written even though it is not a constructor parameter. fromJson reads it
        // back through the assignment after construction.
        this.stringAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(40, "GeneratedJsonAdapter(EventTimerV2Config)")
}
