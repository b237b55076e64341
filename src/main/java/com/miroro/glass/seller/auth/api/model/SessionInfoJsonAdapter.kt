/*
 * Reads and writes SessionInfo as a JSON object with Moshi, using separate adapters for strings,
 * the boolean flag, the free-form flavour value and the timestamp. fromJson tracks which of the
 * six fields appeared in a bit mask, with one bit per constructor parameter, and builds the object
 * directly when all six were present. Otherwise it passes the mask to a defaults constructor,
 * which is found by reflection when first needed and kept in a volatile field. toJson emits every
 * field in declaration order.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SessionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SessionInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "loginId",
            "isInternal",
            "flavour",
            "primaryMarketplace",
            "orgId",
            "lastRefreshTokenTimestamp"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "loginId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isInternal"
    )

    /**
     * Moshi's Object adapter yields maps, lists, strings, doubles, booleans or null, so flavour
     * holds whatever JSON shape arrived.
     */
    private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "flavour"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "lastRefreshTokenTimestamp"
    )

    override fun fromJson(reader: JsonReader): SessionInfo {
        reader.beginObject()

        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0: Int = 0.inv()

        var loginId: String? = null
        // The primitive fields start from false and 0L so they are never null after the loop. The
        // defaults path replaces any field whose bit is still set anyway.
        var isInternal: Boolean? = false
        var flavour: Any? = null
        var primaryMarketplace: String? = null
        var orgId: String? = null
        var lastRefreshTokenTimestamp: Long? = 0L

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    loginId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null for isInternal is rejected through Util.unexpectedNull instead
                    // of falling back to the default false.
                    isInternal =
                        booleanAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull(
                            "isInternal",
                            "isInternal",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    flavour = this.objectAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    primaryMarketplace = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    orgId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // The timestamp gets the same null rejection. Each branch clears the bit equal
                    // to 2 to the power of its option index.
                    lastRefreshTokenTimestamp =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastRefreshTokenTimestamp",
                            "lastRefreshTokenTimestamp",
                            reader
                        )
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffc0 has only the low six bits cleared, meaning every field was read. With
        // {"loginId":"a","orgId":"b"} the mask is 0xffffffee, so the bits for 2, 4, 8 and 32
        // remain set. isInternal, flavour, primaryMarketplace and the timestamp then take their
        // declared defaults through the constructor below.
        return if (mask0 == 0xffffffc0.toInt()) {
            SessionInfo(
                loginId,
                isInternal!!,
                flavour,
                primaryMarketplace,
                orgId,
                lastRefreshTokenTimestamp!!
            )
        } else {
            // The synthetic defaults constructor fills in the properties that were absent.
            val localConstructor: Constructor<SessionInfo> = this.constructorRef ?: SessionInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Any::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The final null fills the constructor marker parameter, and the mask tells the
            // synthetic constructor which arguments to replace with defaults.
            localConstructor.newInstance(
                loginId,
                isInternal,
                flavour,
                primaryMarketplace,
                orgId,
                lastRefreshTokenTimestamp,
                mask0,
                null
            )
        }
    }

    /**
     * Two threads may both look up the constructor. Volatile makes a stored reference visible to
     * other threads, and every lookup returns the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SessionInfo>? = null

    /**
     * Null values must go through a nullSafe wrapper. The nullable string fields and flavour are
     * handed to their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: SessionInfo?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("loginId")
        this.stringAdapter.toJson(writer, value_.loginId)

        writer.name("isInternal")
        this.booleanAdapter.toJson(writer, value_.isInternal)

        writer.name("flavour")
        objectAdapter.toJson(writer, value_.flavour)

        writer.name("primaryMarketplace")
        this.stringAdapter.toJson(writer, value_.primaryMarketplace)

        writer.name("orgId")
        this.stringAdapter.toJson(writer, value_.orgId)

        writer.name("lastRefreshTokenTimestamp")
        this.longAdapter.toJson(writer, value_.lastRefreshTokenTimestamp)

        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(SessionInfo)") }
}
