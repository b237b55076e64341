/*
 * Maps SpaData to and from a JSON object whose keys equal the property names, using one Moshi
 * adapter per property. fromJson clears a mask bit for each key it reads. When both keys are
 * present it calls the constructor directly. Otherwise it uses Kotlin's default-argument
 * constructor, found by reflection once and cached, so that missing fields keep their defaults.
 */
package glass.platform.config.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpaDataJsonAdapter(moshi: Moshi) : JsonAdapter<SpaData>() {

    // Synthetic constructor that fills in default values, looked up on first use
    @Volatile
    private var constructorRef: Constructor<SpaData>? = null

    /**
     * The indices of these names drive the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled", "landingPage"
    )

    private val enabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")
    private val landingPageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "landingPage")

    override fun toJson(writer: JsonWriter, value: SpaData?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value.enabled)
        writer.name("landingPage")
        landingPageAdapter.toJson(writer, value.landingPage)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SpaData {
        var enabled = false
        var landingPage: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for enabled throws instead of falling back to false. Only a
                    // missing key yields the default.
                    enabled = enabledAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    landingPage = landingPageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both bits cleared gives -4. With only enabled present the mask is -2, so the reflective
        // path supplies the default null landing page.
        if (mask == -4) {
            return SpaData(
                enabled = enabled,
                landingPage = landingPage
            )
        }
        // The parameters are enabled, landingPage, the mask int and the default-constructor
        // marker.
        val constructor = constructorRef
            ?: SpaData::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return constructor.newInstance(enabled, landingPage, mask, null)
    }

    /**
     * The capacity of 29 matches the length of the label.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(SpaData)") }
}
