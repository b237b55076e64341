/*
 * Converts DeliveryInstructionDetails to and from JSON with Moshi, mapping twelve keys by name.
 * fromJson accepts the keys in any order and records which ones were seen in a bitmask. It then
 * calls the primary constructor directly, or, when some key was absent, calls the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes all twelve
 * keys in declaration order, and the delegate adapters are fetched from Moshi once, at
 * construction, and reused on every call.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fulfillment.AddressType
import cxo.fulfillment.DeliveryLocation
import fulfillment.RawStyledString
import java.lang.reflect.Constructor

class DeliveryInstructionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryInstructionDetails>() {

    @Volatile
    private var constructorRef: Constructor<DeliveryInstructionDetails>? = null

    /**
     * selectName returns the index of a name in this list, so the when branches and their mask
     * bits depend on this order; reordering the names means renumbering both.
     */
    private val options = JsonReader.Options.of(
        "message", "option", "instructionType", "addressType", "addressTypeSource",
        "dropOffLocation", "accessCode", "deliveryLocation", "deviceDetails",
        "deliveryInstruction", "deliveryInstructionsAddressType", "pinDropDetails"
    )

    /**
     * Serves both message and instructionType; the null checks for those two properties are done
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val optionAdapter: JsonAdapter<RawStyledString> = moshi.adapter(RawStyledString::class.java, emptySet(), "option")
    private val addressTypeAdapter: JsonAdapter<AddressType> = moshi.adapter(AddressType::class.java, emptySet(), "addressType")
    /**
     * Shared by the five nullable String properties, whose null values are stored as read.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressTypeSource")
    private val deliveryLocationAdapter: JsonAdapter<DeliveryLocation> = moshi.adapter(DeliveryLocation::class.java, emptySet(), "deliveryLocation")
    private val deviceDetailsAdapter: JsonAdapter<DeviceDetails> = moshi.adapter(DeviceDetails::class.java, emptySet(), "deviceDetails")
    private val pinDropDetailsAdapter: JsonAdapter<PinDropDetails> = moshi.adapter(PinDropDetails::class.java, emptySet(), "pinDropDetails")

    override fun fromJson(reader: JsonReader): DeliveryInstructionDetails {
        var message: String? = null
        // one bit per property, cleared once the property has been read
        var mask0 = -1
        var option: RawStyledString? = null
        var instructionType: String? = null
        var addressType: AddressType? = null
        var addressTypeSource: String? = null
        var dropOffLocation: String? = null
        var accessCode: String? = null
        var deliveryLocation: DeliveryLocation? = null
        var deviceDetails: DeviceDetails? = null
        var deliveryInstruction: String? = null
        var deliveryInstructionsAddressType: String? = null
        var pinDropDetails: PinDropDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not listed in options yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property throws the JsonDataException
                    // built by unexpectedNull instead of falling back to the default; only an
                    // absent key gets the default.
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    // Clearing bit 0 marks message as supplied; each branch clears the bit
                    // matching its index, so a repeated key only overwrites the value and leaves
                    // the mask unchanged.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    option = optionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("option", "option", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    instructionType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("instructionType", "instructionType", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    addressType = addressTypeAdapter.fromJson(reader)
                    // A JSON null here is accepted and still clears the bit, so the property is
                    // taken as read rather than defaulted; the result is null either way.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    addressTypeSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    dropOffLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    accessCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    deliveryLocation = deliveryLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    deviceDetails = deviceDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    deliveryInstruction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    deliveryInstructionsAddressType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    pinDropDetails = pinDropDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> {
                    // Unlisted keys are discarded together with their values, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Starting from -1 and clearing bits 0 through 11 gives -1 and ~0xFFF, which is -4096, so
        // this equality holds only when all twelve keys were read. JSON with only message and
        // option gives -1 and ~0x3 = -4, which takes the else branch.
        if (mask0 == -4096) {
            // every property was present
            return DeliveryInstructionDetails(
                message = message as String,
                option = option as RawStyledString,
                instructionType = instructionType as String,
                addressType = addressType,
                addressTypeSource = addressTypeSource,
                dropOffLocation = dropOffLocation,
                accessCode = accessCode,
                deliveryLocation = deliveryLocation,
                deviceDetails = deviceDetails,
                deliveryInstruction = deliveryInstruction,
                deliveryInstructionsAddressType = deliveryInstructionsAddressType,
                pinDropDetails = pinDropDetails
            )
        } else {
            // missing properties take their defaults through the synthetic defaults constructor
            val localConstructor = this.constructorRef
                ?: DeliveryInstructionDetails::class.java.getDeclaredConstructor(
                    String::class.java, RawStyledString::class.java, String::class.java, AddressType::class.java,
                    String::class.java, String::class.java, String::class.java, DeliveryLocation::class.java,
                    DeviceDetails::class.java, String::class.java, String::class.java, PinDropDetails::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The synthetic constructor takes the twelve values, then the mask, then a null
            // marker, and substitutes the declared default for every parameter whose bit is still
            // set. In the -4 example only message and option keep parsed values, and unread
            // non-null fields passed here as null are replaced by their defaults.
            return localConstructor.newInstance(
                message,
                option,
                instructionType,
                addressType,
                addressTypeSource,
                dropOffLocation,
                accessCode,
                deliveryLocation,
                deviceDetails,
                deliveryInstruction,
                deliveryInstructionsAddressType,
                pinDropDetails,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeliveryInstructionDetails?) {
        // Only non-null values are accepted; a caller that may hold null must wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Every key is written even when its value is null; whether null entries reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("message");       stringAdapter.toJson(writer, value.message)
        writer.name("option");        optionAdapter.toJson(writer, value.option)
        writer.name("instructionType"); stringAdapter.toJson(writer, value.instructionType)
        writer.name("addressType");   addressTypeAdapter.toJson(writer, value.addressType)
        writer.name("addressTypeSource"); nullableStringAdapter.toJson(writer, value.addressTypeSource)
        writer.name("dropOffLocation"); nullableStringAdapter.toJson(writer, value.dropOffLocation)
        writer.name("accessCode");    nullableStringAdapter.toJson(writer, value.accessCode)
        writer.name("deliveryLocation"); deliveryLocationAdapter.toJson(writer, value.deliveryLocation)
        writer.name("deviceDetails"); deviceDetailsAdapter.toJson(writer, value.deviceDetails)
        writer.name("deliveryInstruction"); nullableStringAdapter.toJson(writer, value.deliveryInstruction)
        writer.name("deliveryInstructionsAddressType"); nullableStringAdapter.toJson(writer, value.deliveryInstructionsAddressType)
        writer.name("pinDropDetails"); pinDropDetailsAdapter.toJson(writer, value.pinDropDetails)
        writer.endObject()
    }

    /**
     * Labels this adapter in Moshi error and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DeliveryInstructionDetails)"
}
