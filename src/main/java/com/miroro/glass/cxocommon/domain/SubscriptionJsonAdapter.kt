/*
 * Reads and writes Subscription as JSON through Moshi. fromJson skips unknown keys and clears bit
 * 0 of a mask when isSubscriptionTransactable appears. With the key present, it calls the
 * constructor directly. Otherwise it uses the default-argument constructor by reflection, cached
 * after the first lookup. toJson writes the single key through the nested Boolean adapter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isSubscriptionTransactable")

    private val isSubscriptionTransactableAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isSubscriptionTransactable")

    @Volatile
    private var constructorRef: Constructor<Subscription>? = null

    override fun fromJson(reader: JsonReader): Subscription {
        var isSubscriptionTransactable: Boolean? = null
        // All bits start as ones. While bit 0 stays set, it asks the synthetic constructor to
        // apply the parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                }
                0 -> {
                    isSubscriptionTransactable = isSubscriptionTransactableAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // If the key was read, mask0 is 0xfffffffe and the direct call passes the parsed value,
        // which may be null. If the key is absent, mask0 stays -1 and the reflective path applies
        // the declared default of null.
        if (mask0 == 0xfffffffe.toInt()) {
            return Subscription(
                    isSubscriptionTransactable = isSubscriptionTransactable
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the Boolean value,
            // an int mask, and the DefaultConstructorMarker.
            val localConstructor: Constructor<Subscription> = this.constructorRef ?:
                    Subscription::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
                this.constructorRef = it }
            // The arguments follow that signature: the value, then the mask, then a null marker.
            return localConstructor.newInstance(isSubscriptionTransactable, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Subscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isSubscriptionTransactable")
        isSubscriptionTransactableAdapter.toJson(writer, value_.isSubscriptionTransactable)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Subscription").append(')') }
}
