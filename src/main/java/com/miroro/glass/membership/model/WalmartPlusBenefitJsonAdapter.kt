/*
 * Converts WalmartPlusBenefit to and from JSON objects with Moshi. Reading matches each key
 * against a fixed name table, parses the value with a per-type adapter, and clears one mask bit
 * for every optional property seen; id and code must be present and non-null. When all optional
 * keys appeared the plain constructor is called; otherwise a defaults constructor is looked up by
 * reflection once, cached, and passed the mask so absent properties get their declared defaults.
 * Writing emits all eleven properties in a fixed order.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class WalmartPlusBenefitJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusBenefit>() {
    /**
     * Positions in this table are the indexes selectName returns, so they must stay in the same
     * order as the when branches in fromJson; a key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name", "subtitle", "description", "mobileDetail", "linkText", "secondaryLinkText", "povImage", "isAvailable", "benefitLegalInfo")
    /**
     * Built for the primitive int type; id has no default, so fromJson checks it both for explicit
     * null and for absence.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * One nullable string adapter serves all seven optional text properties; only code goes
     * through the non-null stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isAvailable")
    /**
     * Reads and writes benefitLegalInfo as a List of MembershipDisclaimerLink, using whatever
     * adapter the Moshi instance supplies for that element type.
     */
    private val listOfNullableMembershipDisclaimerLinkAdapter: JsonAdapter<List<MembershipDisclaimerLink>> = moshi.adapter(Types.newParameterizedType(List::class.java, MembershipDisclaimerLink::class.java), emptySet(), "benefitLegalInfo")

    // Cached constructor taking the defaults mask, used when some optional properties were absent
    @Volatile
    private var constructor: Constructor<WalmartPlusBenefit>? = null

    /**
     * Each key's value is kept in a local; a key repeated in the input is parsed again and its
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): WalmartPlusBenefit? {
        // A non-null Boolean needs a starting value; when the key is absent its bit stays set and
        // this false is what goes into slot 9 for the defaults constructor.
        var isAvailable = false
        reader.beginObject()
        // Starts with every bit set; bit n stands for constructor parameter n, and only bits 2
        // through 10 are ever cleared, one per optional property read.
        var mask = -1
        var id: Int? = null
        var code: String? = null
        var name: String? = null
        var subtitle: String? = null
        var description: String? = null
        var mobileDetail: String? = null
        var linkText: String? = null
        var secondaryLinkText: String? = null
        var povImage: String? = null
        var benefitLegalInfo: List<MembershipDisclaimerLink>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Explicit JSON null for a required property fails at once with the reader's
                    // path, before the later missing-property check.
                    if (id == null)
                        throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null)
                        throw Util.unexpectedNull("code", "code", reader)
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept as null instead of being replaced by the default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    mobileDetail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    linkText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    secondaryLinkText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    povImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    val _boolean = booleanAdapter.fromJson(reader)
                    if (_boolean == null)
                        throw Util.unexpectedNull("isAvailable", "isAvailable", reader)
                    isAvailable = _boolean
                    mask = mask and 512.inv()
                }
                10 -> {
                    // For example, "benefitLegalInfo": null clears bit 1024 and leaves the
                    // property null, while omitting the key keeps the bit set and the declared
                    // empty list applies.
                    benefitLegalInfo = listOfNullableMembershipDisclaimerLinkAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2045 means every optional property (bits 2..10) was read, so no defaults are needed
        return if (mask == -2045) {
            // Presence of id and code is checked only after the whole object is consumed, since
            // keys may arrive in any order.
            if (id == null)
                throw Util.missingProperty("id", "id", reader)
            if (code == null)
                throw Util.missingProperty("code", "code", reader)
            val component1 = id
            val component2 = code
            WalmartPlusBenefit(component1, component2, name, subtitle, description, mobileDetail, linkText, secondaryLinkText, povImage, isAvailable, benefitLegalInfo)
        } else {
            // Example: input holding only id and code leaves bits 2 to 10 set, mask stays -1, and
            // every optional parameter gets its default; the constructor lookup runs only while
            // the cached field is null.
            val it = constructor ?: {
                // Parameter types must match the primary constructor in order, followed by the int
                // mask and the marker type, or getDeclaredConstructor throws
                // NoSuchMethodException.
                val declaredConstructor = WalmartPlusBenefit::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructor = declaredConstructor
                declaredConstructor
            }()
            // Thirteen slots: the eleven properties in declaration order, then the mask, then a
            // null marker argument.
            val objArr = arrayOfNulls<Any>(13)
            if (id == null)
                throw Util.missingProperty("id", "id", reader)
            objArr[0] = id
            if (code == null)
                throw Util.missingProperty("code", "code", reader)
            objArr[1] = code
            objArr[2] = name
            objArr[3] = subtitle
            objArr[4] = description
            objArr[5] = mobileDetail
            objArr[6] = linkText
            objArr[7] = secondaryLinkText
            objArr[8] = povImage
            objArr[9] = isAvailable
            objArr[10] = benefitLegalInfo
            objArr[11] = mask
            objArr[12] = null
            // The array is spread as arguments; the set mask bits pick which of them are replaced
            // by defaults.
            val instance = it.newInstance(*objArr)
            instance
        }
    }

    /**
     * Writes all eleven keys in declaration order; whether null-valued properties appear as null
     * or are dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, walmartPlusBenefit: WalmartPlusBenefit?) {
        if (walmartPlusBenefit == null)
            // A null benefit is refused here; callers that need null output wrap the adapter with
            // nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, walmartPlusBenefit.id)
        writer.name("code")
        stringAdapter.toJson(writer, walmartPlusBenefit.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, walmartPlusBenefit.name)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, walmartPlusBenefit.subtitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, walmartPlusBenefit.description)
        writer.name("mobileDetail")
        nullableStringAdapter.toJson(writer, walmartPlusBenefit.mobileDetail)
        writer.name("linkText")
        nullableStringAdapter.toJson(writer, walmartPlusBenefit.linkText)
        writer.name("secondaryLinkText")
        nullableStringAdapter.toJson(writer, walmartPlusBenefit.secondaryLinkText)
        writer.name("povImage")
        nullableStringAdapter.toJson(writer, walmartPlusBenefit.povImage)
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, walmartPlusBenefit.isAvailable)
        writer.name("benefitLegalInfo")
        listOfNullableMembershipDisclaimerLinkAdapter.toJson(writer, walmartPlusBenefit.benefitLegalInfo)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapter and its target type, built through
     * StringFormat.build.
     */
    override fun toString(): String {
        return StringFormat.build(40, "GeneratedJsonAdapter(WalmartPlusBenefit)")
    }
}
