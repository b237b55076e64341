/*
 * Converts AuthSessionInfo to and from a JSON object with five keys, using one shared string
 * adapter for the four text fields and a separate adapter for the nested sessionInfo. fromJson
 * reads keys in any order, skips unknown ones and tracks in a bit mask which optional fields
 * appeared. It then calls the plain constructor when all four appeared, or else a defaults
 * constructor found by reflection and cached for later calls. toJson always emits the five keys in
 * a fixed order.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthSessionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthSessionInfo>() {

    /**
     * Each name's position here is the case number matched in fromJson, so reordering these names
     * changes which field a value lands in.
     */
    private val options = JsonReader.Options.of(
        "auth",
        "signature",
        "refreshAuthKey",
        "sessionInfo",
        "principalId"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "auth")

    private val sessionInfoAdapter: JsonAdapter<SessionInfo> =
        moshi.adapter(SessionInfo::class.java, emptySet(), "sessionInfo")

    @Volatile
    private var constructorRef: Constructor<AuthSessionInfo>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AuthSessionInfo {
        // A bit still set in mask marks a parameter that takes its default value.
        var mask = -1
        var auth: String? = null
        var signature: String? = null
        var refreshAuthKey: String? = null
        var sessionInfo: SessionInfo? = null
        var principalId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    auth = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    signature = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    refreshAuthKey = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                // sessionInfo clears no mask bit; a JSON null for it fails at once, and an absent
                // key fails only after the whole object has been read.
                3 -> {
                    sessionInfo = sessionInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "sessionInfo", "sessionInfo", reader
                    )
                }
                4 -> {
                    principalId = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -24 is -1 with bits 1, 2, 4 and 16 cleared (1+2+4+16 = 23), so this branch runs only
        // when auth, signature, refreshAuthKey and principalId all appeared, even as JSON null.
        if (mask == -24 /*0xFFFFFFE8*/) {
            return AuthSessionInfo(
                auth = auth,
                signature = signature,
                refreshAuthKey = refreshAuthKey,
                sessionInfo = sessionInfo ?: throw Util.missingProperty("sessionInfo", "sessionInfo", reader),
                principalId = principalId
            )
        } else {
            // The defaults constructor takes the five values plus the mask and a marker; each bit
            // still set tells it to use that parameter's default instead of the value passed.
            val local = constructorRef ?: run {
                val ctor = AuthSessionInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    SessionInfo::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
                ctor
            }
            return local.newInstance(
                auth,
                signature,
                refreshAuthKey,
                sessionInfo ?: throw Util.missingProperty("sessionInfo", "sessionInfo", reader),
                principalId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthSessionInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // Null string fields reach the writer as null, so whether their keys appear in the output
        // depends on the writer's null handling.
        writer.name("auth")
        stringAdapter.toJson(writer, value.auth)

        writer.name("signature")
        stringAdapter.toJson(writer, value.signature)

        writer.name("refreshAuthKey")
        stringAdapter.toJson(writer, value.refreshAuthKey)

        writer.name("sessionInfo")
        sessionInfoAdapter.toJson(writer, value.sessionInfo)

        writer.name("principalId")
        stringAdapter.toJson(writer, value.principalId)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AuthSessionInfo").append(')')
    }
}
