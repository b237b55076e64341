/*
 * Converts LocationMetadata to and from a JSON object for Moshi. fromJson matches each key against
 * a fixed name table, keeps the decoded value in a local, and clears that field's bit in a mask.
 * It then builds the result with the plain constructor when all nine keys appeared, and otherwise
 * with the Kotlin defaults constructor, which it finds by reflection once and caches. toJson
 * writes the nine fields back in declaration order.
 */
package glass.platform.tempo.api.content.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LocationMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationMetadata>() {
    /**
     * The position of each key here is the index selectName returns and the when branches in
     * fromJson match on. Reordering the keys without renumbering the branches fills the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stateOrProvinceCode",
            "postalCode",
            "storeId",
            "incatchment",
            "addressLineOne",
            "city",
            "pickupStore",
            "deliveryStore",
            "intent")

    /**
     * One nullable String adapter is shared by all eight string fields, so a JSON null decodes to
     * null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "stateOrProvinceCode")

    /**
     * The boxed Boolean class lets this adapter carry the nullable incatchment value, including
     * JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "incatchment")

    @Volatile
    private var constructorCache: Constructor<LocationMetadata>? = null

    override fun fromJson(reader: JsonReader): LocationMetadata {
        var stateOrProvinceCode: String? = null
        var postalCode: String? = null
        var storeId: String? = null
        var incatchment: Boolean? = null
        var addressLineOne: String? = null
        var city: String? = null
        var pickupStore: String? = null
        var deliveryStore: String? = null
        var intent: String? = null
        // The mask starts with all bits set. Bit i is cleared when key i of options is read, so a
        // bit left set marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its local and clears a bit that is already cleared. Index
            // -1 means the name is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    stateOrProvinceCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    storeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    incatchment = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    addressLineOne = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    pickupStore = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    deliveryStore = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    intent = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, meaning every key was present. For
        // example, JSON holding only postalCode and city clears bits 1 and 5, leaving 0xffffffdd,
        // so the defaults path runs.
        return if (mask0 == 0xfffffe00.toInt()) {
            LocationMetadata(stateOrProvinceCode,
                postalCode,
                storeId,
                incatchment,
                addressLineOne,
                city,
                pickupStore,
                deliveryStore,
                intent)
        } else {
            // This is the constructor Kotlin generates for default arguments. It takes the nine
            // values, then the int mask, then a marker parameter.
            val localConstructor: Constructor<LocationMetadata> = this.constructorCache ?:
                    LocationMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // For each set bit, the constructor ignores the passed value and uses the declared
            // default. The trailing null fills the marker slot.
            localConstructor.newInstance(stateOrProvinceCode,
                    postalCode,
                    storeId,
                    incatchment,
                    addressLineOne,
                    city,
                    pickupStore,
                    deliveryStore,
                    intent, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocationMetadata?) {
        if (value_ == null) {
            // nullSafe() wraps this adapter so that a null value is written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field gets a name even when its value is null. Moshi's writer drops such a pair
        // unless serializeNulls is enabled.
        writer.name("stateOrProvinceCode")
        stringAdapter.toJson(writer, value_.stateOrProvinceCode)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("incatchment")
        booleanAdapter.toJson(writer, value_.incatchment)
        writer.name("addressLineOne")
        stringAdapter.toJson(writer, value_.addressLineOne)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("pickupStore")
        stringAdapter.toJson(writer, value_.pickupStore)
        writer.name("deliveryStore")
        stringAdapter.toJson(writer, value_.deliveryStore)
        writer.name("intent")
        stringAdapter.toJson(writer, value_.intent)
        writer.endObject()
    }

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(LocationMetadata)".
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("LocationMetadata").append(')')
        }
}
