/*
 * Reads and writes PersonalizedItemDetails as a JSON object with a string id that must not be null
 * and two nullable lists. The list adapters come from Moshi for List<PersonalizedConfig> and
 * List<EditableInstruction>, so element parsing is left to whatever adapters Moshi has for those
 * types. fromJson tracks which keys appeared in a bitmask. When any key is missing, it calls the
 * defaults constructor found by reflection and cached in constructorRef.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class PersonalizedItemDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizedItemDetails>() {
    @Volatile
    var constructorRef: Constructor<PersonalizedItemDetails>? = null
    val instructionListAdapter: JsonAdapter<List<EditableInstruction>?>
    val options: JsonReader.Options = JsonReader.Options.of("personalizedConfigID", "personalizedConfigAttributes", "editableInstructionAttributes")
    val configListAdapter: JsonAdapter<List<PersonalizedConfig>?>
    val stringAdapter: JsonAdapter<String>

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "personalizedConfigID")
        // Types.newParameterizedType builds the generic List type, so Moshi returns an adapter for
        // this element type and not one for a raw List.
        configListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, PersonalizedConfig::class.java), emptySet(), "personalizedConfigAttributes")
        instructionListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, EditableInstruction::class.java), emptySet(), "editableInstructionAttributes")
    }

    override fun fromJson(reader: JsonReader): PersonalizedItemDetails {
        reader.beginObject()
        var personalizedConfigID: String? = null
        var personalizedConfigAttributes: List<PersonalizedConfig>? = null
        var editableInstructionAttributes: List<EditableInstruction>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var i = -1
        while (reader.hasNext()) {
            val v = reader.selectName(options)
            if (v != -1) {
                if (v == 0) {
                    personalizedConfigID = stringAdapter.fromJson(reader)
                    // Only the id rejects JSON null; a null list value is accepted and still marks
                    // its key as present.
                    if (personalizedConfigID == null) {
                        throw Util.unexpectedNull("personalizedConfigID", "personalizedConfigID", reader)
                    }
                    i = i and -2
                } else if (v == 1) {
                    personalizedConfigAttributes = configListAdapter.fromJson(reader)
                    i = i and -3
                } else if (v == 2) {
                    editableInstructionAttributes = instructionListAdapter.fromJson(reader)
                    i = i and -5
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -8 means all three keys appeared. The cast holds because bit 0 is cleared only after the
        // null check passes. For {"personalizedConfigID":"x"}, i is -2, so both lists take their
        // null defaults; with no id at all, the id defaults to an empty string.
        if (i == -8) {
            return PersonalizedItemDetails(personalizedConfigID as String, personalizedConfigAttributes, editableInstructionAttributes)
        }
        // Missing properties are filled in by the constructor that applies defaults.
        var constructor = constructorRef
        if (constructor == null) {
            // These parameter types must match the defaults constructor exactly: the three
            // properties, then the int mask, then the marker type.
            constructor = PersonalizedItemDetails::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        return constructor!!.newInstance(personalizedConfigID, personalizedConfigAttributes, editableInstructionAttributes, i, null)
    }

    override fun toJson(writer: JsonWriter, personalizedItemDetails: PersonalizedItemDetails?) {
        if (personalizedItemDetails == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personalizedConfigID")
        stringAdapter.toJson(writer, personalizedItemDetails.personalizedConfigID)
        // Null lists are passed to the list adapters unchanged, not skipped here.
        writer.name("personalizedConfigAttributes")
        configListAdapter.toJson(writer, personalizedItemDetails.personalizedConfigAttributes)
        writer.name("editableInstructionAttributes")
        instructionListAdapter.toJson(writer, personalizedItemDetails.editableInstructionAttributes)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(45, "GeneratedJsonAdapter(PersonalizedItemDetails)")
    }
}
