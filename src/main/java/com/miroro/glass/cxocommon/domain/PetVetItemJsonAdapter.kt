/*
 * Converts PetVetItem to and from a JSON object through Moshi. fromJson matches each key against
 * options and stores the value in a local. It also clears that key's bit in mask0, and it skips
 * unknown keys. When all ten keys were present it calls the normal constructor. Otherwise it calls
 * the reflected default-arguments constructor, cached in constructorRef, and that constructor uses
 * mask0 to fill in defaults for the absent keys. toJson writes all ten names in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PetVetItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PetVetItem>() {

    /**
     * The cache is filled by the first object that lacks a key. If two threads race, both look up
     * the same constructor and store equal values.
     */
    @Volatile
    private var constructorRef: Constructor<PetVetItem>? = null

    /**
     * Each name's position is the index that selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "petId",
        "petName",
        "prescriberClinicId",
        "clinicName",
        "prescriberName",
        "vetPhone",
        "quantity",
        "prescriptionId",
        "refillStatus",
        "prescribedQuantity",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "petId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "prescriberClinicId")
    /**
     * Int::class.java is the primitive int and serves the non-null quantity. The javaObjectType
     * below is the boxed Integer, which can hold null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "prescriptionId")

    override fun fromJson(reader: JsonReader): PetVetItem {
        reader.beginObject()
        // All bits start set. Bit i is cleared once the key at options index i has been read, so
        // bit 0 tracks petId and bit 9 tracks prescribedQuantity.
        var mask0 = -1
        var petId: String = ""
        var petName: String = ""
        var prescriberClinicId: String? = null
        var clinicName: String? = null
        var prescriberName: String? = null
        var vetPhone: String? = null
        var quantity = 0
        var prescriptionId: Int? = null
        var refillStatus: String? = null
        var prescribedQuantity: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property throws. A missing key instead
                    // leaves its bit set, so the default empty string is used.
                    petId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petId", "petId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    petName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petName", "petName", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    prescriberClinicId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    clinicName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    prescriberName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    vetPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // An explicit null for quantity also throws. If the key is absent, quantity
                    // falls back to the default of 0.
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    prescriptionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    refillStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    prescribedQuantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options. Both the name and its value
                    // must be consumed before the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The expected total comes from clearing bits 0 through 9 of -1, which gives -1 and not
        // 0x3FF, that is -1024.
        reader.endObject()
        // Every bit cleared means every property was read; otherwise the synthetic
        // default-arguments constructor fills in the missing ones.
        if (mask0 == -1024) {
            return PetVetItem(
                petId = petId,
                petName = petName,
                prescriberClinicId = prescriberClinicId,
                clinicName = clinicName,
                prescriberName = prescriberName,
                vetPhone = vetPhone,
                quantity = quantity,
                prescriptionId = prescriptionId,
                refillStatus = refillStatus,
                prescribedQuantity = prescribedQuantity,
            )
        }
        // The parameters are the ten property types, then the Int mask, then the marker. A set bit
        // among bits 0 to 9 makes that parameter take its default. For example, JSON holding only
        // petName leaves mask0 at -3, so every property except petName gets its default.
        val localConstructor: Constructor<PetVetItem> = this.constructorRef
            ?: PetVetItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Arguments must match the parameter order above. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            petId,
            petName,
            prescriberClinicId,
            clinicName,
            prescriberName,
            vetPhone,
            quantity,
            prescriptionId,
            refillStatus,
            prescribedQuantity,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PetVetItem?) {
        // This adapter handles only non-null values. The null case is left to the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("petId")
        stringAdapter.toJson(writer, value_.petId)
        writer.name("petName")
        stringAdapter.toJson(writer, value_.petName)
        writer.name("prescriberClinicId")
        nullableStringAdapter.toJson(writer, value_.prescriberClinicId)
        writer.name("clinicName")
        nullableStringAdapter.toJson(writer, value_.clinicName)
        writer.name("prescriberName")
        nullableStringAdapter.toJson(writer, value_.prescriberName)
        writer.name("vetPhone")
        nullableStringAdapter.toJson(writer, value_.vetPhone)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("prescriptionId")
        nullableIntAdapter.toJson(writer, value_.prescriptionId)
        writer.name("refillStatus")
        nullableStringAdapter.toJson(writer, value_.refillStatus)
        writer.name("prescribedQuantity")
        nullableIntAdapter.toJson(writer, value_.prescribedQuantity)
        writer.endObject()
    }

    /**
     * The capacity of 32 is the exact length of the text appended.
     */
    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(PetVetItem)") }
    }
}
