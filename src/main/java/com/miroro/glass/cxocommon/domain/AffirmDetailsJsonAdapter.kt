/*
 * Converts AffirmDetails to and from a JSON object with Moshi. fromJson accepts keys in any order
 * and fills one local per property. It records in a bit mask which of the two defaulted properties
 * appeared, then builds the result through either the plain constructor or a reflective
 * constructor that fills in defaults. Property adapters are fetched once from the given Moshi
 * instance and reused on every call.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AffirmDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AffirmDetails>() {
    /**
     * A null root value is refused instead of being written. Keys are written with the same
     * spelling options expects, so this output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: AffirmDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMixedPromotionCart")
        booleanAdapter.toJson(writer, value_.isMixedPromotionCart)
        writer.name("affirmMessage")
        affirmMessageAdapter.toJson(writer, value_.affirmMessage)
        writer.name("affirmGroups")
        affirmGroupsAdapter.toJson(writer, value_.affirmGroups)
        writer.name("nonAffirmGroup")
        nonAffirmGroupAdapter.toJson(writer, value_.nonAffirmGroup)
        writer.endObject()
    }

    /**
     * Holds the defaults-aware constructor after its first reflective lookup, so later decodes
     * skip getDeclaredConstructor. Volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<AffirmDetails>? = null

    /**
     * Position in this list is the case number matched in fromJson: 0 isMixedPromotionCart through
     * 3 nonAffirmGroup.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isMixedPromotionCart",
        "affirmMessage", "affirmGroups", "nonAffirmGroup")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isMixedPromotionCart")

    private val affirmMessageAdapter: JsonAdapter<AffirmMessage> =
        moshi.adapter(AffirmMessage::class.java, emptySet(), "affirmMessage")

    private val affirmGroupsAdapter: JsonAdapter<List<AffirmGroup>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, AffirmGroup::class.java), emptySet(), "affirmGroups")

    private val nonAffirmGroupAdapter: JsonAdapter<NonAffirmGroup?> =
        moshi.adapter(NonAffirmGroup::class.java, emptySet(), "nonAffirmGroup")

    override fun fromJson(reader: JsonReader): AffirmDetails {
        var isMixedPromotionCart: Boolean? = null
        var affirmMessage: AffirmMessage? = null
        var affirmGroups: List<AffirmGroup>? = null
        var nonAffirmGroup: NonAffirmGroup? = null
        // Every bit starts set. Bits 2 and 3 are cleared when affirmGroups and nonAffirmGroup are
        // read. Example: with only affirmGroups present, -1 and 0x4.inv() gives 0xfffffffb, and
        // the still-set bit 3 makes nonAffirmGroup take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present-but-null value for a required property is rejected here; an absent one
                // is rejected later by missingProperty. A repeated key keeps its last value.
                0 -> {
                    isMixedPromotionCart =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isMixedPromotionCart", "isMixedPromotionCart", reader)
                }
                1 -> {
                    affirmMessage =
                        affirmMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "affirmMessage", "affirmMessage", reader)
                }
                2 -> {
                    affirmGroups = affirmGroupsAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed instead of the declared default.
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    nonAffirmGroup = nonAffirmGroupAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used
        if (mask0 == 0xfffffff3.toInt()) {
            // 0xfffffff3 is -1 with bits 2 and 3 cleared, so this branch runs only when both
            // defaulted keys appeared.
            return AffirmDetails(
                isMixedPromotionCart = isMixedPromotionCart ?: throw Util.missingProperty(
                    "isMixedPromotionCart", "isMixedPromotionCart", reader),
                affirmMessage = affirmMessage ?: throw Util.missingProperty("affirmMessage",
                    "affirmMessage", reader),
                affirmGroups = affirmGroups,
                nonAffirmGroup = nonAffirmGroup)
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<AffirmDetails> = this.constructorRef
                ?: AffirmDetails::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    AffirmMessage::class.java, List::class.java, NonAffirmGroup::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the parameter order, then the mask, then null for the marker
            // parameter. Set bits in mask0 choose which parameters use their defaults.
            return localConstructor.newInstance(
                isMixedPromotionCart ?: throw Util.missingProperty("isMixedPromotionCart",
                    "isMixedPromotionCart", reader),
                affirmMessage ?: throw Util.missingProperty("affirmMessage", "affirmMessage",
                    reader),
                affirmGroups,
                nonAffirmGroup,
                mask0,
                null)
        }
    }

    /**
     * Capacity 35 is the exact length: 21 prefix characters, 13 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AffirmDetails").append(')')
    }
}
