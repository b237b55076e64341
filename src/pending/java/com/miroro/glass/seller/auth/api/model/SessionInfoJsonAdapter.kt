package com.miroro.glass.seller.auth.api.model

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2

import D7.c_2

import java.lang.reflect.Constructor

class SessionInfoJsonAdapter(moshi: G_2) : r_2<SessionInfo>() {

    private val options: u_2.a_2 =
        u_2.a_2.a(
            "loginId",
            "isInternal",
            "flavour",
            "primaryMarketplace",
            "orgId",
            "lastRefreshTokenTimestamp"
        )

    private val stringAdapter: r_2<String> = moshi.c(
        String::class.java,
        emptySet(),
        "loginId"
    )

    private val booleanAdapter: r_2<Boolean> = moshi.c(
        Boolean::class.java,
        emptySet(),
        "isInternal"
    )

    private val objectAdapter: r_2<Any?> = moshi.c(
        Any::class.java,
        emptySet(),
        "flavour"
    )

    private val longAdapter: r_2<Long> = moshi.c(
        Long::class.java,
        emptySet(),
        "lastRefreshTokenTimestamp"
    )

    override fun fromJson(reader: u_2): SessionInfo {
        reader.b()

        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0: Int = 0.inv()

        var loginId: String? = null
        // Start from the class defaults; the values only matter on the direct-constructor path
        // when the JSON supplied them.
        var isInternal: Boolean? = false
        var flavour: Any? = null
        var primaryMarketplace: String? = null
        var orgId: String? = null
        var lastRefreshTokenTimestamp: Long? = 0L

        while (reader.hasNext()) {
            when (reader.v(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values so parsing continues at
                    // the next name.
                    reader.x()
                    reader.skipValue()
                }
                0 -> {
                    loginId = this.stringAdapter.fromJson(reader)
                    // Each property clears its own bit: index n clears bit n, for example orgId at
                    // index 4 clears 16.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null for a non-null Boolean fails here, instead of falling back to
                    // the default false.
                    isInternal =
                        booleanAdapter.fromJson(
                            reader
                        ) ?: throw c_2.l(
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
                    // A JSON null is rejected, not read as 0; an absent key keeps the default 0.
                    lastRefreshTokenTimestamp =
                        longAdapter.fromJson(reader) ?: throw c_2.l(
                            "lastRefreshTokenTimestamp",
                            "lastRefreshTokenTimestamp",
                            reader
                        )
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.m()

        // 0xffffffc0 has the low six bits clear, meaning all six properties were present, so no
        // defaults are needed and the primary constructor is called directly.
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
                c_2.c
            ).also { this.constructorRef = it }
            // Cleared mask bits keep the parsed values; set bits make the constructor use the
            // property defaults.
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

    @Volatile
    private var constructorRef: Constructor<SessionInfo>? = null

    /**
     * Null values must go through a null-safe wrapper; this adapter only writes objects.
     */
    override fun toJson(writer: C_2, value_: SessionInfo?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()

        writer.o("loginId")
        this.stringAdapter.toJson(writer, value_.loginId)

        writer.o("isInternal")
        this.booleanAdapter.toJson(writer, value_.isInternal)

        // The runtime type of flavour decides how it is written, so it may not read back as the
        // same type.
        writer.o("flavour")
        objectAdapter.toJson(writer, value_.flavour)

        writer.o("primaryMarketplace")
        this.stringAdapter.toJson(writer, value_.primaryMarketplace)

        writer.o("orgId")
        this.stringAdapter.toJson(writer, value_.orgId)

        writer.o("lastRefreshTokenTimestamp")
        this.longAdapter.toJson(writer, value_.lastRefreshTokenTimestamp)

        writer.n()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(SessionInfo)") }
}
