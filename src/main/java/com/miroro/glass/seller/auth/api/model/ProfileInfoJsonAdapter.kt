/*
 * Converts ProfileInfo to and from a JSON object with the single key martAccounts, whose value
 * goes through Moshi's adapter for a map from Market to MartAccounts. fromJson records the key's
 * presence in bit 0 of mask0. When the key is present it calls the primary constructor; otherwise
 * it calls the synthetic default-argument constructor, cached in constructorRef, which supplies
 * the class's empty map.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "martAccounts"
    )

    /**
     * Moshi builds a map adapter from this parameterized type, reading keys through whatever
     * adapter it has for Market.
     */
    private val mutableMapOfMarketMartAccountsAdapter: JsonAdapter<Map<Market, MartAccounts?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, Market::class.java,
                MartAccounts::class.java
            ), emptySet(), "martAccounts"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ProfileInfo)"

    override fun fromJson(reader: JsonReader): ProfileInfo {
        var martAccounts: Map<Market, MartAccounts?>? = null
        var mask0: Int = -1

        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null here is an error, not an empty map; only a real map clears
                        // bit 0.
                        martAccounts =
                            (mutableMapOfMarketMartAccountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "martAccounts",
                                "martAccounts", reader
                            ))
                        mask0 = mask0 and 1.inv()
                    }
                    -1 -> {
                        this.skipName()
                        this.skipValue()
                    }
                    else -> {
                    }
                }
            }
            this.endObject()

            // -2 is -1 with bit 0 cleared, meaning the key appeared, and the !! cannot fail since
            // the bit is cleared only after a non-null assignment.
            return if (mask0 == -2) {
                ProfileInfo(
                    martAccounts = martAccounts!!
                )
            } else {
                // The property was absent: use the synthetic defaults constructor.
                val localConstructor: Constructor<ProfileInfo> = constructorRef
                    ?: ProfileInfo::class.java.getDeclaredConstructor(
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }

                // With the key absent, martAccounts is null and mask0 is -1; bit 0 set makes the
                // constructor ignore that null and use emptyMap(), so {} yields a ProfileInfo with
                // no accounts.
                localConstructor.newInstance(martAccounts, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileInfo?) {
        writer.run {
            if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("martAccounts")
            mutableMapOfMarketMartAccountsAdapter.toJson(writer, value_.martAccounts)
            endObject()
        }
    }

    @Volatile
    private var constructorRef: Constructor<ProfileInfo>? = null
}
