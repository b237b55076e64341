/*
 * Moshi adapter that reads and writes Policy objects. fromJson matches each key against a fixed
 * options table, collects market and action into locals, skips unknown keys, and builds Policy
 * only after the object closes and market has been seen. toJson writes both keys in a fixed order
 * through the nested adapters and rejects a null Policy outright.
 */
package com.miroro.glass.seller.access.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class PolicyJsonAdapter(moshi: Moshi) : JsonAdapter<Policy>() {

    /**
     * selectName returns a position in this table: 0 for market, 1 for action, and -1 for anything
     * else.
     */
    val options: JsonReader.Options = JsonReader.Options.of("market", "action")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "market")
    val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "action")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Policy {
        reader.beginObject()
        var market: String? = null
        var actions: List<String>? = null

        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // An unknown key needs both skipName and skipValue so the reader lands on the next
            // key.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                market = stringAdapter.fromJson(reader)
                // An explicit JSON null for market fails here, whereas action is allowed to be
                // null.
                if (market == null) {
                    throw Util.unexpectedNull("market", "market", reader)
                }
            } else if (index == 1) {
                actions = listOfStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Reached when the object had no market key at all. A repeated key simply keeps its last
        // value.
        if (market == null) {
            throw Util.missingProperty("market", "market", reader)
        }
        return Policy(market, actions)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, policy: Policy?) {
        if (policy == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("market")
        stringAdapter.toJson(writer, policy.market)
        writer.name("action")
        // The action key is written even when the list is null, and the list adapter decides what
        // that value looks like.
        listOfStringAdapter.toJson(writer, policy.action)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 28 equals the text's length: 20 for GeneratedJsonAdapter, plus 6 for
        // Policy, plus 2 parentheses.
        return buildString(28) { append("GeneratedJsonAdapter(Policy)") }
    }
}
