/*
 * Converts MartAccounts to and from JSON objects with Moshi, handing each value to a sub-adapter
 * picked by its type. fromJson matches keys to option indices and keeps each value in a local. It
 * clears one bit of an int mask for every defaultable property it sees, while accountInfo has no
 * bit and must be present and non-null. A fully cleared mask goes to the primary constructor;
 * anything else goes to the class's synthetic default-argument constructor, found by reflection
 * when first needed and cached in constructorRef.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MartAccountsJsonAdapter(moshi: Moshi) : JsonAdapter<MartAccounts>() {

    /**
     * A name's position here is the index selectName returns and, except for accountInfo at 7, the
     * mask bit cleared (goLiveDate, index 8, clears bit 8), so reordering names without
     * renumbering the when branches and masks mixes up properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "upaId",
        "orgId",
        "displayName",
        "partnerId",
        "market",
        "storeFrontId",
        "role",
        "accountInfo",
        "goLiveDate",
        "internationalSeller",
        "isWFSSeller"
    )

    /**
     * Moshi's adapter for Any accepts any JSON value, so upaId may come back as a String, Double,
     * Boolean, List or Map depending on the payload.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java,
        emptySet(), "upaId"
    )

    /**
     * This one adapter serves all seven String properties; "orgId" is just the name given at
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "orgId"
    )

    private val martAccountInfoAdapter: JsonAdapter<MartAccountInfo> =
        moshi.adapter(MartAccountInfo::class.java, emptySet(), "accountInfo")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "internationalSeller")

    override fun toString(): String = "GeneratedJsonAdapter(MartAccounts)"

    override fun fromJson(reader: JsonReader): MartAccounts {
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask = -1
        var upaId: Any? = null
        var orgId: String? = null
        var displayName: String? = null
        var partnerId: String? = null
        var market: String? = null
        var storeFrontId: String? = null
        var role: String? = null
        var accountInfo: MartAccountInfo? = null
        var goLiveDate: String? = null
        // false is only a placeholder: if the key is absent its mask bit stays set and the
        // synthetic constructor applies the class's own default instead.
        var internationalSeller: Boolean = false
        var isWFSSeller: Boolean = false

        reader.run {
            beginObject()
            while (hasNext()) {
                // A key repeated in the JSON overwrites the earlier value, and its mask bit is
                // simply cleared again.
                when (selectName(options)) {
                    0 -> {
                        upaId = nullableAnyAdapter.fromJson(reader)
                        mask = mask and 0xfffffffe.toInt()
                    }
                    1 -> {
                        orgId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffffd.toInt()
                    }
                    2 -> {
                        displayName = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffffb.toInt()
                    }
                    3 -> {
                        partnerId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffff7.toInt()
                    }
                    4 -> {
                        market = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xffffffef.toInt()
                    }
                    5 -> {
                        storeFrontId = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xffffffdf.toInt()
                    }
                    6 -> {
                        role = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xffffffbf.toInt()
                    }
                    7 -> {
                        // accountInfo has no mask bit, so it is required: a JSON null fails here,
                        // and an absent key fails later with missingProperty.
                        accountInfo = martAccountInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "accountInfo",
                                "accountInfo",
                                reader
                            )
                    }
                    8 -> {
                        goLiveDate = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffeff.toInt()
                    }
                    9 -> {
                        internationalSeller = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "internationalSeller",
                            "internationalSeller", reader
                        )
                        mask = mask and 0xfffffdff.toInt()
                    }
                    10 -> {
                        // The error names the Kotlin property isWfsSeller and the JSON key
                        // isWFSSeller, which differ in case.
                        isWFSSeller = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isWfsSeller",
                            "isWFSSeller", reader
                        )
                        mask = mask and 0xfffffbff.toInt()
                    }
                    -1 -> {
                        // selectName returns -1 without consuming an unknown name, so both the
                        // name and its value are skipped to keep the reader aligned.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // -1920 has bits 0-6 and 8-10 cleared and bit 7 set (bit 7 is never touched), so it
            // matches only when all ten defaultable keys appeared. If goLiveDate alone is missing,
            // bit 8 stays set, mask is -1664 and the else branch runs.
            return if (mask == -1920.toInt()) {
                // accountInfo is null-checked here because no mask bit tracks it.
                MartAccounts(
                    upaId = upaId,
                    orgId = orgId,
                    displayName = displayName,
                    partnerId = partnerId,
                    market = market,
                    storeFrontId = storeFrontId,
                    role = role,
                    accountInfo = accountInfo ?: throw Util.missingProperty(
                        "accountInfo",
                        "accountInfo",
                        reader
                    ),
                    goLiveDate = goLiveDate,
                    internationalSeller = internationalSeller,
                    isWfsSeller = isWFSSeller
                )
            } else {
                // Some properties were absent: use the synthetic defaults constructor.
                val localConstructor: Constructor<MartAccounts> = this@MartAccountsJsonAdapter.constructorRef
                    ?: MartAccounts::class.java.getDeclaredConstructor(
                        Any::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        MartAccountInfo::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Inside reader.run, this is the reader, hence the qualified this;
                        // concurrent first calls may each look up and store the constructor.
                        this@MartAccountsJsonAdapter.constructorRef = it
                    }

                // The mask tells the constructor which arguments to replace with defaults, and the
                // trailing null fills the marker parameter. For an empty JSON object mask stays -1
                // and accountInfo is null, so missingProperty is thrown while the arguments are
                // evaluated, before any instance exists.
                localConstructor.newInstance(
                    upaId,
                    orgId,
                    displayName,
                    partnerId,
                    market,
                    storeFrontId,
                    role,
                    accountInfo ?: throw Util.missingProperty("accountInfo", "accountInfo", reader),
                    goLiveDate,
                    internationalSeller,
                    isWFSSeller,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: MartAccounts?) {
        writer.run {
            if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            // Keys go out in the options order, and the property isWfsSeller is written as
            // isWFSSeller, the key fromJson reads.
            name("upaId")
            nullableAnyAdapter.toJson(writer, value_.upaId)
            name("orgId")
            nullableStringAdapter.toJson(writer, value_.orgId)
            name("displayName")
            nullableStringAdapter.toJson(writer, value_.displayName)
            name("partnerId")
            nullableStringAdapter.toJson(writer, value_.partnerId)
            name("market")
            nullableStringAdapter.toJson(writer, value_.market)
            name("storeFrontId")
            nullableStringAdapter.toJson(writer, value_.storeFrontId)
            name("role")
            nullableStringAdapter.toJson(writer, value_.role)
            name("accountInfo")
            martAccountInfoAdapter.toJson(writer, value_.accountInfo)
            name("goLiveDate")
            nullableStringAdapter.toJson(writer, value_.goLiveDate)
            name("internationalSeller")
            booleanAdapter.toJson(writer, value_.internationalSeller)
            name("isWFSSeller")
            booleanAdapter.toJson(writer, value_.isWfsSeller)
            endObject()
        }
    }

    @Volatile
    private var constructorRef: Constructor<MartAccounts>? = null
}
