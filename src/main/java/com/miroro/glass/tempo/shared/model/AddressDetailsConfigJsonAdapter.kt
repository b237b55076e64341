/*
 * Converts AddressDetailsConfig to and from JSON with Moshi. fromJson walks the object once,
 * storing each recognised key in a local and clearing that property's bit in an int mask. When all
 * twelve constructor keys appeared it uses the plain constructor; otherwise it uses a reflectively
 * found defaults constructor, cached in a field, and passes the mask. athModule is not a
 * constructor parameter, so it is assigned after construction. toJson writes all thirteen keys in
 * a fixed order through the same per-type adapters.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.walmartplus.WalmartPlusText
import text.StringFormat
import java.lang.reflect.Constructor

class AddressDetailsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDetailsConfig>() {

    @Volatile
    private var cachedConstructor: Constructor<AddressDetailsConfig>? = null

    /**
     * Each name's index is the number the when in fromJson branches on and the bit it clears, so
     * reordering or inserting a name here must be matched there; "addressDisclaimer" feeds the
     * disclaimer property.
     */
    private val options = JsonReader.Options.of(
        "addAddressCTA", "editAddressCTA", "addAddressAccessibilityText",
        "changeAddressAccessibilityText", "addressDisclaimer", "addressIcon",
        "addressSelectorEligibleMessage", "addressSelectorInEligibleMessage",
        "addressSelectorDisclaimer", "noAddressMessage", "noAddressAlertMessage",
        "addressInEligibleMessage", "athModule"
    )

    /**
     * Each adapter serves every property of its type; the last argument names the first property
     * that uses it.
     */
    private val callToActionAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "addAddressCTA")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addAddressAccessibilityText")

    private val walmartPlusTextAdapter: JsonAdapter<WalmartPlusText?> =
        moshi.adapter(WalmartPlusText::class.java, emptySet(), "disclaimer")

    private val imageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "addressIcon")

    override fun fromJson(reader: JsonReader): AddressDetailsConfig {
        var addAddressCTA: CallToAction? = null
        var editAddressCTA: CallToAction? = null
        var addAddressAccessibilityText: String? = null
        var changeAddressAccessibilityText: String? = null
        var disclaimer: WalmartPlusText? = null
        var addressIcon: Image? = null
        var addressSelectorEligibleMessage: String? = null
        var addressSelectorInEligibleMessage: String? = null
        var addressSelectorDisclaimer: String? = null
        var noAddressMessage: String? = null
        var noAddressAlertMessage: String? = null
        var addressInEligibleMessage: String? = null
        var athModule: String? = null
        // A separate flag is needed because a null athModule alone cannot tell an absent key from
        // a present one.
        var athModuleSet = false

        // A cleared bit marks a property read from JSON; set bits fall back to defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name then value, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // Property index n clears bit n (value 1 shl n); a key repeated in the JSON
                // overwrites the local and clears the same bit again, so its last value wins.
                0 -> {
                    addAddressCTA = callToActionAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    editAddressCTA = callToActionAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    addAddressAccessibilityText = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    changeAddressAccessibilityText = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    disclaimer = walmartPlusTextAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    addressIcon = imageAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    addressSelectorEligibleMessage = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    addressSelectorInEligibleMessage = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    addressSelectorDisclaimer = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    noAddressMessage = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    noAddressAlertMessage = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    addressInEligibleMessage = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                // athModule gets no mask bit because the constructor never receives it.
                12 -> {
                    athModule = stringAdapter.fromJson(reader)
                    athModuleSet = true
                }
            }
        }
        reader.endObject()

        // The twelve constructor properties use bits 0 to 11, so 0xFFFFF000 means every one was
        // present and no default is needed. Example: JSON with only addAddressCTA and addressIcon
        // clears bits 0 and 5, leaving 0xFFFFFFDE, which takes the reflective branch.
        val result = if (mask == 0xFFFFF000.toInt()) {
            AddressDetailsConfig(
                addAddressCTA,
                editAddressCTA,
                addAddressAccessibilityText,
                changeAddressAccessibilityText,
                disclaimer,
                addressIcon,
                addressSelectorEligibleMessage,
                addressSelectorInEligibleMessage,
                addressSelectorDisclaimer,
                noAddressMessage,
                noAddressAlertMessage,
                addressInEligibleMessage,
            )
        } else {
            // The parameter list must match the synthetic constructor Kotlin emits for default
            // values: the twelve property types in declaration order, then the Int mask and
            // DefaultConstructorMarker. Any change to the data class's properties must be mirrored
            // here, or the lookup throws NoSuchMethodException.
            val constructor = this.cachedConstructor ?: AddressDetailsConfig::class.java.getDeclaredConstructor(
                CallToAction::class.java,
                CallToAction::class.java,
                String::class.java,
                String::class.java,
                WalmartPlusText::class.java,
                Image::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.cachedConstructor = it
            }

            // Bits still set tell the constructor to substitute that property's default, null for
            // every property here; the trailing null fills the marker slot.
            constructor.newInstance(
                addAddressCTA,
                editAddressCTA,
                addAddressAccessibilityText,
                changeAddressAccessibilityText,
                disclaimer,
                addressIcon,
                addressSelectorEligibleMessage,
                addressSelectorInEligibleMessage,
                addressSelectorDisclaimer,
                noAddressMessage,
                noAddressAlertMessage,
                addressInEligibleMessage,
                mask,
                null
            )
        }

        // Assigning only when the key was present leaves athModule as the newly built object holds
        // it when the JSON omits the key.
        if (athModuleSet) {
            result.athModule = athModule
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: AddressDetailsConfig?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key name is written, athModule last, even when its value is null; the delegate
        // adapters receive that null.
        writer.beginObject()

        writer.name("addAddressCTA")
        this.callToActionAdapter.toJson(writer, value.addAddressCTA)

        writer.name("editAddressCTA")
        this.callToActionAdapter.toJson(writer, value.editAddressCTA)

        writer.name("addAddressAccessibilityText")
        this.stringAdapter.toJson(writer, value.addAddressAccessibilityText)

        writer.name("changeAddressAccessibilityText")
        this.stringAdapter.toJson(writer, value.changeAddressAccessibilityText)

        writer.name("addressDisclaimer")
        this.walmartPlusTextAdapter.toJson(writer, value.disclaimer)

        writer.name("addressIcon")
        this.imageAdapter.toJson(writer, value.addressIcon)

        writer.name("addressSelectorEligibleMessage")
        this.stringAdapter.toJson(writer, value.addressSelectorEligibleMessage)

        writer.name("addressSelectorInEligibleMessage")
        this.stringAdapter.toJson(writer, value.addressSelectorInEligibleMessage)

        writer.name("addressSelectorDisclaimer")
        this.stringAdapter.toJson(writer, value.addressSelectorDisclaimer)

        writer.name("noAddressMessage")
        this.stringAdapter.toJson(writer, value.noAddressMessage)

        writer.name("noAddressAlertMessage")
        this.stringAdapter.toJson(writer, value.noAddressAlertMessage)

        writer.name("addressInEligibleMessage")
        this.stringAdapter.toJson(writer, value.addressInEligibleMessage)

        writer.name("athModule")
        this.stringAdapter.toJson(writer, value.athModule)

        writer.endObject()
    }

    /**
     * The first argument, 42, is the character count of the label that follows.
     */
    override fun toString(): String {
        return StringFormat.build(
            42, "GeneratedJsonAdapter(AddressDetailsConfig)"
        )
    }
}
