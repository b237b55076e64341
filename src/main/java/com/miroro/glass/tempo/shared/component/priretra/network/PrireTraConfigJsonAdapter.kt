/*
 * Converts PrireTraConfig to and from JSON with Moshi, handing each property to an adapter for
 * String, CallToAction, Button or a List of Service, all built once from the Moshi instance.
 * fromJson matches each key by its position in options and records in a bit mask which of the
 * eight constructor properties appeared. It then builds the object through the plain constructor
 * when all eight appeared, or otherwise through a defaults constructor found by reflection that
 * receives the mask. That reflective constructor is cached in a volatile field after the first
 * lookup. toJson writes the same nine keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.priretra.network

import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PrireTraConfig as a JSON object; the "servicesCards" key maps to the
 * services property, while athModule is set after construction rather than passed to the
 * constructor.
 */
class PrireTraConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrireTraConfig>() {

    /**
     * Key order matters: selectName returns the index into this list, and each index is tied to
     * one branch in fromJson and one bit in the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "heading",
            "secondaryLink",
            "viewAllLink",
            "ctaButton",
            "cardBackgroundColor",
            "cardNameTextColor",
            "servicesCards",
            "isStoreModeModule",
            "athModule",
        )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "heading")
    private val nullableCallToActionAdapter = moshi.adapter<CallToAction>(CallToAction::class.java, emptySet(), "secondaryLink")
    private val nullableButtonAdapter = moshi.adapter<Button>(Button::class.java, emptySet(), "ctaButton")

    /**
     * The type token is List<Service>, so the elements of the list are read with Moshi's adapter
     * for Service.
     */
    private val listOfServiceAdapter: JsonAdapter<List<Service>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Service::class.java),
            emptySet(),
            "services",
        )

    /**
     * Volatile so a constructor stored by one thread is visible to the others; until then, each
     * thread that needs it may look it up again and overwrite the field.
     */
    @Volatile
    private var constructorRef: Constructor<PrireTraConfig>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PrireTraConfig {
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1

        reader.beginObject()

        var heading: String? = null
        var secondaryLink: CallToAction? = null
        var viewAllLink: CallToAction? = null
        var ctaButton: Button? = null
        var cardBackgroundColor: String? = null
        var cardNameTextColor: String? = null
        var services: List<Service>? = null
        var isStoreModeModule: String? = null
        // Tracks whether the key appeared at all, so an explicit null for athModule is still
        // applied, while an absent key leaves the value set during construction.
        var hasAthModule = false
        var athModule: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and the value are skipped so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    heading = stringAdapter.fromJson(reader)
                    // Clears bit 0; keys 1 through 7 clear bits 1 through 7 in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    secondaryLink = nullableCallToActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    viewAllLink = nullableCallToActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ctaButton = nullableButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cardBackgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cardNameTextColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    services = listOfServiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isStoreModeModule = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // No mask bit is cleared here because athModule is not a constructor argument.
                    athModule = stringAdapter.fromJson(reader)
                    hasAthModule = true
                }
            }
        }

        reader.endObject()

        val result =
            if (mask0 == 0xffffff00.toInt()) {
                PrireTraConfig(
                    heading = heading,
                    secondaryLink = secondaryLink,
                    viewAllLink = viewAllLink,
                    ctaButton = ctaButton,
                    cardBackgroundColor = cardBackgroundColor,
                    cardNameTextColor = cardNameTextColor,
                    services = services,
                    isStoreModeModule = isStoreModeModule,
                )
            } else {
                // Example: if only "heading" was read, mask0 is 0xfffffffe, so this branch runs,
                // and bits 1 through 7 tell the constructor to use defaults for the other seven
                // properties in place of the nulls passed for them.
                @Suppress("UNCHECKED_CAST")
                val ctor =
                    constructorRef
                        ?: run {
                            // The signature is the eight property types followed by the Int mask
                            // and Moshi's default-constructor marker class, matching the
                            // constructor Kotlin generates for parameters that have defaults.
                            val result =
                                PrireTraConfig::class.java.getDeclaredConstructor(
                                    String::class.java,
                                    CallToAction::class.java,
                                    CallToAction::class.java,
                                    Button::class.java,
                                    String::class.java,
                                    String::class.java,
                                    List::class.java,
                                    String::class.java,
                                    Integer.TYPE,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                                )

                            constructorRef = result
                            result
                        }

                // The trailing null fills the marker parameter.
                ctor.newInstance(
                    heading,
                    secondaryLink,
                    viewAllLink,
                    ctaButton,
                    cardBackgroundColor,
                    cardNameTextColor,
                    services,
                    isStoreModeModule,
                    mask0,
                    null,
                )
            }

        // Runs after either construction path, since athModule is assigned on the finished
        // instance.
        if (hasAthModule) {
            result.athModule = athModule
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: PrireTraConfig?) {
        // Throws instead of writing a JSON null for the whole object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)
        writer.name("secondaryLink")
        nullableCallToActionAdapter.toJson(writer, value.secondaryLink)
        writer.name("viewAllLink")
        nullableCallToActionAdapter.toJson(writer, value.viewAllLink)
        writer.name("ctaButton")
        nullableButtonAdapter.toJson(writer, value.ctaButton)
        writer.name("cardBackgroundColor")
        stringAdapter.toJson(writer, value.cardBackgroundColor)
        writer.name("cardNameTextColor")
        stringAdapter.toJson(writer, value.cardNameTextColor)
        // Written under "servicesCards" so the output reads back through index 6 in fromJson.
        writer.name("servicesCards")
        listOfServiceAdapter.toJson(writer, value.services)
        writer.name("isStoreModeModule")
        stringAdapter.toJson(writer, value.isStoreModeModule)
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrireTraConfig)"
    }
}
