/*
 * Converts PageMetadata to and from a JSON object for Moshi, using the same presence mask as
 * LocationMetadataJsonAdapter. The nested location object is handed to the adapter Moshi supplies
 * for LocationMetadata. The three free-form maps share one Map<String, Any> adapter, and the three
 * string fields share one String adapter. fromJson gathers keys in any order and picks the plain
 * or the defaults constructor by the mask. toJson writes all nine fields in declaration order.
 */
package glass.platform.tempo.api.content.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PageMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageMetadata>() {
    /**
     * Key i in this list is the selectName index handled in fromJson, and reading it clears bit i
     * of mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location",
            "pageContext",
            "genericPageContext",
            "adsPageConfig",
            "athPage",
            "pageNumber",
            "lazyModules",
            "p13nMetadata",
            "paginationModuleOffset")

    private val locationAdapter: JsonAdapter<LocationMetadata?> =
            moshi.adapter(LocationMetadata::class.java, emptySet(), "location")

    /**
     * Reused for pageContext, genericPageContext and adsPageConfig. Values typed Any come back in
     * Moshi's standard forms: maps, lists, strings, Doubles for every number, booleans and null.
     */
    private val pageContextAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "pageContext")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "athPage")

    /**
     * A single adapter decodes the whole array, and each element is read as a map of String to
     * Any.
     */
    private val lazyModulesAdapter: JsonAdapter<List<Map<String, Any?>>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
            String::class.java, Any::class.java)), emptySet(), "lazyModules")

    /**
     * The boxed Integer class lets a JSON null decode to a null offset.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "paginationModuleOffset")

    @Volatile
    private var constructorCache: Constructor<PageMetadata>? = null

    override fun fromJson(reader: JsonReader): PageMetadata {
        var location: LocationMetadata? = null
        var pageContext: Map<String, Any?>? = null
        var genericPageContext: Map<String, Any?>? = null
        var adsPageConfig: Map<String, Any?>? = null
        var athPage: String? = null
        var pageNumber: String? = null
        var lazyModules: List<Map<String, Any?>>? = null
        var p13nMetadata: String? = null
        var paginationModuleOffset: Int? = null
        // All bits start set, and bit i is cleared when key i is read, exactly as in
        // LocationMetadataJsonAdapter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = locationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pageContext = pageContextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    genericPageContext = pageContextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    adsPageConfig = pageContextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    athPage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    pageNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lazyModules = lazyModulesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    p13nMetadata = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    paginationModuleOffset = integerAdapter.fromJson(reader)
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
        // This branch is taken only when all nine keys were read, even if some held null. For
        // example, JSON with just location and lazyModules clears bits 0 and 6, leaving
        // 0xffffffbe, so the defaults constructor is used.
        return if (mask0 == 0xfffffe00.toInt()) {
            PageMetadata(location,
                pageContext,
                genericPageContext,
                adsPageConfig,
                athPage,
                pageNumber,
                lazyModules,
                p13nMetadata,
                paginationModuleOffset)
        } else {
            // The signature mirrors the class. The nullable Int parameter is a boxed Integer, the
            // mask after it is a primitive int, and the marker comes last. If the two disagree,
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<PageMetadata> = this.constructorCache ?:
                    PageMetadata::class.java.getDeclaredConstructor(LocationMetadata::class.java, Map::class.java, Map::class.java, Map::class.java, String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            // Each parameter whose bit is still set receives its declared default instead of the
            // value passed. Here that default is null for every field.
            localConstructor.newInstance(location,
                    pageContext,
                    genericPageContext,
                    adsPageConfig,
                    athPage,
                    pageNumber,
                    lazyModules,
                    p13nMetadata,
                    paginationModuleOffset, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PageMetadata?) {
        if (value_ == null) {
            // Plain toJson refuses null, so callers that want null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("pageContext")
        // The map fields are written with the same adapter that read them, so nested values go out
        // in the form they were decoded.
        pageContextAdapter.toJson(writer, value_.pageContext)
        writer.name("genericPageContext")
        pageContextAdapter.toJson(writer, value_.genericPageContext)
        writer.name("adsPageConfig")
        pageContextAdapter.toJson(writer, value_.adsPageConfig)
        writer.name("athPage")
        stringAdapter.toJson(writer, value_.athPage)
        writer.name("pageNumber")
        stringAdapter.toJson(writer, value_.pageNumber)
        writer.name("lazyModules")
        lazyModulesAdapter.toJson(writer, value_.lazyModules)
        writer.name("p13nMetadata")
        stringAdapter.toJson(writer, value_.p13nMetadata)
        writer.name("paginationModuleOffset")
        // A null offset is written as JSON null, which Moshi's writer drops along with its name
        // unless serializeNulls is on.
        integerAdapter.toJson(writer, value_.paginationModuleOffset)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(PageMetadata)".
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PageMetadata").append(')')
        }
}
