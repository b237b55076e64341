/*
 * Converts ExpoData to and from a JSON object through Moshi. It delegates the list of
 * ExperimentVariation to a list adapter, the flag to a Boolean adapter, and all seven string
 * properties to one shared nullable String adapter. fromJson clears one bit of a mask for each of
 * the nine keys it meets and skips unknown keys. Once the object ends, the mask decides between
 * the primary constructor and the reflective default-filling constructor, which is cached after
 * its first lookup.
 */
package glass.platform.config.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpoDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExpoData>() {

    // Synthetic constructor that fills in default values, looked up on first use
    @Volatile
    private var constructorRef: Constructor<ExpoData>? = null

    /**
     * The position of each name is the index selectName returns. Reordering this list means
     * renumbering the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ev_list", "expo_preview", "expo_quimby_cookie_name", "expo_quimby_cookie_value",
        "var_specs", "client_var_specs", "xpm_cookie_value", "xptc_cookie_value", "xpth_cookie_value"
    )

    /**
     * Each element is read through Moshi's adapter for ExperimentVariation, which is the generated
     * adapter when one is registered.
     */
    private val evListAdapter: JsonAdapter<List<ExperimentVariation>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExperimentVariation::class.java), emptySet(), "evList"
    )
    private val expoPreviewAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "expoPreview")
    // Shared by all string properties
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "quimbyCookieName")

    /**
     * Writes all nine keys in a fixed order, so the output always lists every property in the same
     * sequence.
     */
    override fun toJson(writer: JsonWriter, value: ExpoData?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ev_list")
        evListAdapter.toJson(writer, value.evList)
        writer.name("expo_preview")
        expoPreviewAdapter.toJson(writer, value.expoPreview)
        writer.name("expo_quimby_cookie_name")
        nullableStringAdapter.toJson(writer, value.quimbyCookieName)
        writer.name("expo_quimby_cookie_value")
        nullableStringAdapter.toJson(writer, value.quimbyCookieValue)
        writer.name("var_specs")
        nullableStringAdapter.toJson(writer, value.varSpecs)
        writer.name("client_var_specs")
        nullableStringAdapter.toJson(writer, value.clientVarSpecs)
        writer.name("xpm_cookie_value")
        nullableStringAdapter.toJson(writer, value.xpm)
        writer.name("xptc_cookie_value")
        nullableStringAdapter.toJson(writer, value.xptc)
        writer.name("xpth_cookie_value")
        nullableStringAdapter.toJson(writer, value.xpth)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ExpoData {
        var evList: List<ExperimentVariation>? = null
        var expoPreview: Boolean = false
        var quimbyCookieName: String? = null
        var quimbyCookieValue: String? = null
        var varSpecs: String? = null
        var clientVarSpecs: String? = null
        var xpm: String? = null
        var xptc: String? = null
        var xpth: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names yield -1 and are skipped together with their value, so extra server
            // fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    evList = evListAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // Only the Boolean flag rejects an explicit JSON null. The string and list
                    // properties accept null and still count as present.
                    expoPreview = expoPreviewAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expoPreview", "expo_preview", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    quimbyCookieName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    quimbyCookieValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    varSpecs = nullableStringAdapter.fromJson(reader)
                    // Bits follow the option index, 1 shifted left by the index, so index 4 clears
                    // 0x10 and index 8 clears 0x100.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    clientVarSpecs = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    xpm = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    xptc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    xpth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // Clearing all nine low bits of -1 leaves -512. Only then is every property known from the
        // JSON and the primary constructor used.
        if (mask == -512) {
            return ExpoData(
                evList = evList,
                expoPreview = expoPreview,
                quimbyCookieName = quimbyCookieName,
                quimbyCookieValue = quimbyCookieValue,
                varSpecs = varSpecs,
                clientVarSpecs = clientVarSpecs,
                xpm = xpm,
                xptc = xptc,
                xpth = xpth
            )
        }
        // The parameter list mirrors the nine properties in declaration order, then the mask int
        // and the default-constructor marker.
        val constructor = constructorRef
            ?: ExpoData::class.java.getDeclaredConstructor(
                List::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // For example, with only expo_preview and var_specs present, bits 1 and 4 are cleared and
        // the mask is -19. The other seven properties then take their declared defaults.
        return constructor.newInstance(
            evList, expoPreview, quimbyCookieName, quimbyCookieValue, varSpecs, clientVarSpecs,
            xpm, xptc, xpth, mask, null
        )
    }

    /**
     * The capacity of 30 matches the length of the label.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(ExpoData)") }
}
