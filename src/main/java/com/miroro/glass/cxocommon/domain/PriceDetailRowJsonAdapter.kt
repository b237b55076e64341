/*
 * Moshi adapter between JSON objects and PriceDetailRow, covering 14 keys that map one to one to
 * the constructor parameters. fromJson reads the keys in any order and ignores unknown ones. It
 * records which keys appeared in a bit mask; if all of them appeared, it builds the row with the
 * normal constructor. Otherwise it calls the synthetic default-argument constructor, whose mask
 * makes absent properties take the defaults declared in PriceDetailRow, such as "" for label or
 * UNKNOWN for key. toJson writes all 14 properties in the fixed order of the options list.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cxo.fulfillment.I18nAdditionalInfo
import cxo.fulfillment.I18nDisplayValue
import cxo.fulfillment.I18nLabel
import cxo.fulfillment.PriceKey
import cxo.fulfillment.ProgramType
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * ```
 * GENERATED CODE FOR PriceDetailRow ADAPTER
 * ```
 */
class PriceDetailRowJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceDetailRow>() {

    /**
     * selectName returns the position in this list, so index 0 is label and index 13 is
     * minimumThresholdValue. The when branches below depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "displayValue", "value", "key", "additionalInfo", "additionalDisplayValue", "strikeOutDisplayValue", "strikeOutValue", "program", "i18nLabel", "i18nDisplayValue", "i18nAdditionalInfo", "i18nAdditionalLabels", "minimumThresholdValue")

    /**
     * Used for both label and displayValue. These two are non-null in PriceDetailRow, so fromJson
     * turns a JSON null for either key into an error instead of storing it.
     */
    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * The boxed Double type lets JSON null come through as null; it is shared by value and
     * strikeOutValue.
     */
    private val valueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    private val keyAdapter: JsonAdapter<PriceKey?> = moshi.adapter(PriceKey::class.java, emptySet(), "key")

    /**
     * Used for additionalInfo, additionalDisplayValue, strikeOutDisplayValue and
     * minimumThresholdValue, even though only the first name is passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "additionalInfo")

    private val programAdapter: JsonAdapter<ProgramType?> = moshi.adapter(ProgramType::class.java, emptySet(), "program")

    private val i18nLabelAdapter: JsonAdapter<I18nLabel?> = moshi.adapter(I18nLabel::class.java, emptySet(), "i18nLabel")

    private val i18nDisplayValueAdapter: JsonAdapter<I18nDisplayValue?> = moshi.adapter(I18nDisplayValue::class.java, emptySet(), "i18nDisplayValue")

    private val i18nAdditionalInfoAdapter: JsonAdapter<I18nAdditionalInfo?> = moshi.adapter(I18nAdditionalInfo::class.java, emptySet(), "i18nAdditionalInfo")

    /**
     * Built as the parameterized type List<I18nLabel>, so each element is decoded by Moshi's
     * adapter for I18nLabel.
     */
    private val i18nAdditionalLabelsAdapter: JsonAdapter<List<I18nLabel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, I18nLabel::class.java), emptySet(), "i18nAdditionalLabels")

    @Volatile
    private var constructorRef: Constructor<PriceDetailRow>? = null

    override fun fromJson(reader: JsonReader): PriceDetailRow? {
        var label: String? = null
        var displayValue: String? = null
        var value: Double? = null
        var key: PriceKey? = null
        var additionalInfo: String? = null
        var additionalDisplayValue: String? = null
        var strikeOutDisplayValue: String? = null
        var strikeOutValue: Double? = null
        var program: ProgramType? = null
        var i18nLabel: I18nLabel? = null
        var i18nDisplayValue: I18nDisplayValue? = null
        var i18nAdditionalInfo: I18nAdditionalInfo? = null
        var i18nAdditionalLabels: List<I18nLabel>? = null
        var minimumThresholdValue: String? = null

        // Each of the 14 keys owns one bit, from 0x1 for label up to 0x2000 for
        // minimumThresholdValue. A key's bit is cleared whenever that key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"label": null} throws, but an object with no label key leaves bit 0x1 set,
                    // so the constructor default "" is used.
                    label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    displayValue = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayValue", "displayValue", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    value = valueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // An absent key keeps the default PriceKey.UNKNOWN through the mask, while an
                    // explicit "key": null clears bit 0x8 and stores null.
                    key = keyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    additionalInfo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    additionalDisplayValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    strikeOutDisplayValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    strikeOutValue = valueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    program = programAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    i18nLabel = i18nLabelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    i18nDisplayValue = i18nDisplayValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    i18nAdditionalInfo = i18nAdditionalInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    i18nAdditionalLabels = i18nAdditionalLabelsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    minimumThresholdValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                -1 -> {
                    // The name has to be consumed before skipValue, which discards the whole
                    // value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFF with the low 14 bits cleared is 0xFFFFC000. In this case label and
        // displayValue were set, because their bits are only cleared after a non-null read, so the
        // !! below cannot fail.
        return if (mask0 == 0xffffc000.toInt()) {
            PriceDetailRow(
                label = label!!,
                displayValue = displayValue!!,
                value = value,
                key = key,
                additionalInfo = additionalInfo,
                additionalDisplayValue = additionalDisplayValue,
                strikeOutDisplayValue = strikeOutDisplayValue,
                strikeOutValue = strikeOutValue,
                program = program,
                i18nLabel = i18nLabel,
                i18nDisplayValue = i18nDisplayValue,
                i18nAdditionalInfo = i18nAdditionalInfo,
                i18nAdditionalLabels = i18nAdditionalLabels,
                minimumThresholdValue = minimumThresholdValue,
            )
        } else {
            // The synthetic constructor takes the 14 properties in declaration order, then the int
            // mask, then the marker. This type list must change whenever a PriceDetailRow
            // parameter is added, removed or reordered.
            val localConstructor: Constructor<PriceDetailRow> = this.constructorRef
            ?: PriceDetailRow::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                PriceKey::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                ProgramType::class.java,
                I18nLabel::class.java,
                I18nDisplayValue::class.java,
                I18nAdditionalInfo::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }

            // A missing label is passed as null here, but because bit 0x1 is still set, the
            // constructor replaces it with the default.
            localConstructor.newInstance(
                label,
                displayValue,
                value,
                key,
                additionalInfo,
                additionalDisplayValue,
                strikeOutDisplayValue,
                strikeOutValue,
                program,
                i18nLabel,
                i18nDisplayValue,
                i18nAdditionalInfo,
                i18nAdditionalLabels,
                minimumThresholdValue,
                mask0,
                null
            )

        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PriceDetailRow?
    ) {
        // Null properties are handed to the writer as nulls; whether they show up in the output
        // depends on the writer's serializeNulls setting. A null row throws unless the adapter is
        // wrapped with nullSafe().
        if (value != null) {
            writer.beginObject()
            writer.name("label")
            labelAdapter.toJson(writer, value.label)
            writer.name("displayValue")
            labelAdapter.toJson(writer, value.displayValue)
            writer.name("value")
            valueAdapter.toJson(writer, value.value)
            writer.name("key")
            keyAdapter.toJson(writer, value.key)
            writer.name("additionalInfo")
            stringAdapter.toJson(writer, value.additionalInfo)
            writer.name("additionalDisplayValue")
            stringAdapter.toJson(writer, value.additionalDisplayValue)
            writer.name("strikeOutDisplayValue")
            stringAdapter.toJson(writer, value.strikeOutDisplayValue)
            writer.name("strikeOutValue")
            valueAdapter.toJson(writer, value.strikeOutValue)
            writer.name("program")
            programAdapter.toJson(writer, value.program)
            writer.name("i18nLabel")
            i18nLabelAdapter.toJson(writer, value.i18nLabel)
            writer.name("i18nDisplayValue")
            i18nDisplayValueAdapter.toJson(writer, value.i18nDisplayValue)
            writer.name("i18nAdditionalInfo")
            i18nAdditionalInfoAdapter.toJson(writer, value.i18nAdditionalInfo)
            writer.name("i18nAdditionalLabels")
            i18nAdditionalLabelsAdapter.toJson(writer, value.i18nAdditionalLabels)
            writer.name("minimumThresholdValue")
            stringAdapter.toJson(writer, value.minimumThresholdValue)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(PriceDetailRow)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("PriceDetailRow")
        append(')')
    }
}
