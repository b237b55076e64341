/*
 * Maps AffirmGroup.AffirmItemGroup to and from a JSON object with Moshi. toJson writes all seven
 * properties under fixed names. fromJson matches keys against options and fills nullable locals,
 * then requires every non-nullable property, throwing missingProperty for any that is absent. No
 * property has a default here, so no mask or reflective constructor is needed.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxoenums.IcuSkeletons

class AffirmGroup_AffirmItemGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AffirmGroup.AffirmItemGroup>() {
    override fun toJson(writer: JsonWriter, value_: AffirmGroup.AffirmItemGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The order of keys written here does not matter to fromJson, which accepts them in any
        // order.
        writer.beginObject()
        writer.name("defaultMode")
        defaultModeAdapter.toJson(writer, value_.defaultMode)
        writer.name("itemCount")
        itemCountAdapter.toJson(writer, value_.itemCount)
        writer.name("itemIds")
        itemIdsAdapter.toJson(writer, value_.itemIds)
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.name("flags")
        flagsAdapter.toJson(writer, value_.flags)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * Position in this list is the case number in fromJson: 0 defaultMode, 1 itemCount, 2 itemIds,
     * 3 label, 4 flags, 5 name, 6 message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultMode", "itemCount",
        "itemIds", "label", "flags", "name", "message")

    /**
     * Each property adapter is resolved once, when this adapter is constructed, and then reused
     * for every call.
     */
    private val defaultModeAdapter: JsonAdapter<IcuSkeletons> =
        moshi.adapter(IcuSkeletons::class.java, emptySet(), "defaultMode")

    private val itemCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "itemCount")

    private val itemIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "itemIds")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    private val flagsAdapter: JsonAdapter<List<AffirmPromotionFlag>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, AffirmPromotionFlag::class.java), emptySet(), "flags")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val messageAdapter: JsonAdapter<AffirmMessage> =
        moshi.adapter(AffirmMessage::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): AffirmGroup.AffirmItemGroup {
        var defaultMode: IcuSkeletons? = null
        var itemCount: Int? = null
        var itemIds: List<String>? = null
        var label: String? = null
        var flags: List<AffirmPromotionFlag>? = null
        var name: String? = null
        var message: AffirmMessage? = null
        reader.beginObject()
        // Unknown keys are skipped, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required property fails at once, naming the key and the reader
                // path. Only flags and name accept null.
                0 -> {
                    defaultMode = defaultModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defaultMode", "defaultMode", reader)
                }
                1 -> {
                    itemCount = itemCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "itemCount", "itemCount", reader)
                }
                2 -> {
                    itemIds = itemIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemIds",
                        "itemIds", reader)
                }
                3 -> {
                    label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                }
                // A null value and an absent key both leave flags null.
                4 -> {
                    flags = flagsAdapter.fromJson(reader)
                }
                5 -> {
                    name = nameAdapter.fromJson(reader)
                }
                6 -> {
                    message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                }
            }
        }
        reader.endObject()
        // The ?: throw checks run in argument order. If several required keys are missing, the
        // error names the first of defaultMode, itemCount, itemIds, label and message.
        return AffirmGroup.AffirmItemGroup(
            defaultMode = defaultMode ?: throw Util.missingProperty("defaultMode", "defaultMode",
                reader),
            itemCount = itemCount ?: throw Util.missingProperty("itemCount", "itemCount", reader),
            itemIds = itemIds ?: throw Util.missingProperty("itemIds", "itemIds", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            flags = flags,
            name = name,
            message = message ?: throw Util.missingProperty("message", "message", reader))
    }

    /**
     * Capacity 49 equals 21 prefix characters, plus 27 for the class name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AffirmGroup.AffirmItemGroup").append(')')
    }
}
