/*
 * Reads and writes CustomerChoicePrompt as a JSON object with keys isNudge and rank. fromJson
 * records which keys it saw in an int mask. When both are present it calls the primary constructor
 * directly. Otherwise it calls the four-argument constructor through reflection, and that
 * constructor swaps in defaults for the missing values. That constructor is found once and cached
 * in constructorRef for later calls.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerChoicePromptJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerChoicePrompt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isNudge", "rank")
    
    private val isNudgeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "isNudge")
    
    private val rankAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "rank")

    @Volatile
    private var constructorRef: Constructor<CustomerChoicePrompt>? = null

    override fun fromJson(reader: JsonReader): CustomerChoicePrompt {
        // These starting values are only placeholders for absent keys. The mask tells the
        // constructor to ignore them, and they keep the !! calls below from failing.
        var isNudge: Boolean? = false
        var rank: Int? = 0
        reader.beginObject()
        // Each bit still set in the mask marks a property absent from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isNudge = isNudgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNudge", "isNudge", reader)
                    // Seeing isNudge clears the 1 bit, and seeing rank clears the 2 bit. With both
                    // seen, the mask becomes -1 with bits 1 and 2 cleared, which is -4.
                    mask = mask and 1.inv()
                }

                1 -> {
                    rank = rankAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys appeared, so no defaults are needed. For example, with only rank
        // present the mask is -3, the 1 bit stays set, and isNudge becomes false.
        if (mask == -4) {
            return CustomerChoicePrompt(rank!!, isNudge!!)
        }
        var constructor = constructorRef
        if (constructor == null) {
            // The parameter types must match the secondary constructor exactly and in order:
            // Boolean, Int, Int, then the marker. If that constructor changes, this lookup throws
            // NoSuchMethodException.
            constructor = CustomerChoicePrompt::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        // The marker argument is null, and the arguments follow the same order as the lookup
        // above.
        return constructor.newInstance(isNudge, rank, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CustomerChoicePrompt?) {
        if (value == null) {
            // Writing a null CoverageInfo-style value is refused here too: a null prompt throws
            // unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isNudge")
        isNudgeAdapter.toJson(writer, value.isNudge)
        writer.name("rank")
        rankAdapter.toJson(writer, value.rank)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomerChoicePrompt)"
}
