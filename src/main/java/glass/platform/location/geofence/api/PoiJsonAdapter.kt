/*
 * Converts Poi to and from JSON with Moshi, handing each field to an adapter for its type that is
 * resolved once when the adapter is built. Writing always emits all nine keys in a fixed order.
 * Reading records in a bitmask which defaulted fields appeared, then builds Poi through the
 * primary constructor when all of them did, or otherwise through the synthetic defaults
 * constructor, found by reflection and cached across calls. A missing id, lat, lng or radius
 * throws, and an explicit JSON null throws for every field except name.
 */
package glass.platform.location.geofence.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PoiJsonAdapter(moshi: Moshi) : JsonAdapter<Poi>() {

    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * branches in fromJson: 0 is id and 8 is radius.
     */
    private val options: JsonReader.Options = JsonReader
        .Options.of("id", "storeId", "name", "type", "detailType", "isGlassEligible", "lat", "lng", "radius")

    /**
     * Serves both id and storeId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")

    private val poiTypeAdapter: JsonAdapter<PoiType> =
        moshi.adapter<PoiType>(PoiType::class.java, emptySet(), "type")

    private val poiDetailTypeAdapter: JsonAdapter<PoiDetailType> =
        moshi.adapter<PoiDetailType>(PoiDetailType::class.java, emptySet(), "detailType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isGlassEligible")

    /**
     * One adapter serves lat, lng and radius.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "lat")

    /**
     * Filled on the first read that lacks a defaulted field; concurrent first reads may each look
     * the constructor up and store it, and any stored value serves later calls.
     */
    @Volatile
    private var constructor: Constructor<Poi>? = null

    /**
     * A null Poi throws; a caller that needs nulls must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Poi?) {
        value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written even when they hold defaults, and a null name is passed to the nullable
        // adapter, so no key is omitted.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        poiTypeAdapter.toJson(writer, value.type)
        writer.name("detailType")
        poiDetailTypeAdapter.toJson(writer, value.detailType)
        writer.name("isGlassEligible")
        booleanAdapter.toJson(writer, value.isGlassEligible)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("radius")
        doubleAdapter.toJson(writer, value.radius)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Poi {
        var name: String? = null
        var info: PoiType? = null
        var gasInfo: PoiDetailType? = null
        // Bitmask for the defaulted constructor parameters: it starts with all bits set, and
        // reading storeId, name, type, detailType or isGlassEligible clears bit 0x2, 0x4, 0x8,
        // 0x10 or 0x20 for parameter index 1 to 5.
        var value = -1
        // Starts as false, the same as the Poi default; the defaults constructor ignores this
        // value while bit 0x20 is still set.
        var buNumber: Boolean? = false

        var id: String? = null
        var lat: Double? = null
        var lng: Double? = null

        reader.beginObject()
        var gasBrandId: String? = null
        var gasBrandName: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // a read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null raises unexpectedNull here, which is distinct from the
                    // missingProperty error thrown later for an absent key.
                    id
                        ?: throw Util
                            .unexpectedNull("id", "id", reader)
                }
                1 -> {
                    gasBrandId = stringAdapter.fromJson(reader)
                    gasBrandId
                        ?: throw Util
                            .unexpectedNull("storeId", "storeId", reader)
                    // Each bit is cleared only after a non-null read, which is what lets the fast
                    // path use the non-null assertions.
                    value = value and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Cleared even when the value is null, because null is a legal value for name.
                    value = value and 0x4.inv()
                }
                3 -> {
                    info = poiTypeAdapter.fromJson(reader)
                    info
                        ?: throw Util
                            .unexpectedNull("type", "type", reader)
                    value = value and 0x8.inv()
                }
                4 -> {
                    gasInfo = poiDetailTypeAdapter.fromJson(reader)
                    gasInfo
                        ?: throw Util
                            .unexpectedNull("detailType", "detailType", reader)
                    value = value and 0x10.inv()
                }
                5 -> {
                    buNumber = booleanAdapter.fromJson(reader)
                    buNumber
                        ?: throw Util
                            .unexpectedNull("isGlassEligible", "isGlassEligible", reader)
                    value = value and 0x20.inv()
                }
                6 -> {
                    lat = doubleAdapter.fromJson(reader)
                    lat
                        ?: throw Util.unexpectedNull("lat", "lat", reader)
                }
                7 -> {
                    lng = doubleAdapter.fromJson(reader)
                    lng
                        ?: throw Util.unexpectedNull("lng", "lng", reader)
                }
                8 -> {
                    gasBrandName = doubleAdapter.fromJson(reader)
                    gasBrandName
                        ?: throw Util.unexpectedNull("radius", "radius", reader)
                }
            }
        }

        reader.endObject()
        // All properties that have defaults were read, so the primary constructor can be used
        val result: Poi = if (value == -1 - 0x3e) {
            id
                ?: throw Util.missingProperty("id", "id", reader)
            lat
                ?: throw Util.missingProperty("lat", "lat", reader)
            lng
                ?: throw Util.missingProperty("lng", "lng", reader)
            gasBrandName
                ?: throw Util.missingProperty("radius", "radius", reader)
            // Every assertion holds because reaching this branch means each defaulted field was
            // read as non-null.
            Poi(
                id = id, storeId = gasBrandId!!, name = name, type = info!!,
                detailType = gasInfo!!, isGlassEligible = buNumber!!,
                lat = lat, lng = lng, radius = gasBrandName
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val localConstructor2 = constructor
            // The parameters are the nine Poi fields, then an Int mask and a marker type, which is
            // the shape of the constructor that Kotlin generates for default arguments.
            val localConstructor = localConstructor2
                ?: Poi::class.java
                    .getDeclaredConstructor(
                        String::class.java, String::class.java,
                        String::class.java, PoiType::class.java,
                        PoiDetailType::class.java, Boolean::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also {
                        constructor = it
                    }

            // The required fields are checked again here because the defaults constructor has no
            // defaults for them.
            id
                ?: throw Util.missingProperty("id", "id", reader)
            lat
                ?: throw Util.missingProperty("lat", "lat", reader)
            lng
                ?: throw Util.missingProperty("lng", "lng", reader)
            gasBrandName
                ?: throw Util.missingProperty("radius", "radius", reader)
            // Each parameter whose bit is still set in value is replaced by its default, so null
            // info or gasInfo is ignored; for example, if only storeId is missing, storeId becomes
            // id.
            localConstructor.newInstance(
                id, gasBrandId, name, info,
                gasInfo, buNumber, lat, lng,
                gasBrandName, value, null
            )
        }
        // Either branch yields a fully built Poi, or it has already thrown.
        return result
    }

    /**
     * Builds the name reported for the adapter, GeneratedJsonAdapter(Poi), with capacity for 25
     * characters.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Poi")
        append(')')
    }
}
