package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for FulfillmentBadgeSla; keys that it does not know are skipped.
 */
class FulfillmentBadgeSlaJsonAdapter(moshi: Moshi) : JsonAdapter<FulfillmentBadgeSla>() {
    private val options: JsonReader.Options = JsonReader.Options.of("regular", "faster", "unscheduled")
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "regular")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "faster")
    @Volatile
    private var constructorCache: Constructor<FulfillmentBadgeSla>? = null

    override fun fromJson(reader: JsonReader): FulfillmentBadgeSla {
        reader.beginObject()
        var regular: Any? = null
        var faster: Boolean? = null
        var unscheduled: Boolean? = null
        // One bit per property, cleared when its key is read, even with a JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    regular = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    faster = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    unscheduled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -8) {
            FulfillmentBadgeSla(regular = regular, faster = faster, unscheduled = unscheduled)
        } else {
            val localConstructor = constructorCache ?: FulfillmentBadgeSla::class.java.getDeclaredConstructor(
                Any::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            localConstructor.newInstance(regular, faster, unscheduled, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FulfillmentBadgeSla?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regular")
        anyAdapter.toJson(writer, value_.regular)
        writer.name("faster")
        booleanAdapter.toJson(writer, value_.faster)
        writer.name("unscheduled")
        booleanAdapter.toJson(writer, value_.unscheduled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FulfillmentBadgeSla)"
}

