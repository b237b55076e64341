/*
 * Reads and writes BadgeGroupMember as a JSON object through per-type Moshi adapters built once in
 * the constructor. fromJson fills one local per known name, skips unknown names, and tracks which
 * optional names were seen in a bitmask. When all fourteen optional names appeared it calls the
 * primary constructor directly. Otherwise it invokes the Kotlin defaults constructor by
 * reflection, passing the mask so unseen fields get their declared defaults. toJson writes all
 * sixteen fields in declaration order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeGroupMemberJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeGroupMember>() {
    /**
     * Name order fixes the indexes selectName returns, so this list and the when branches below
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "text", "rank", "type", "slaText", "slaDate", "slaDateISO", "styleId", "memberType", "otherInfo", "templates", "sla", "textTemplate", "textValues", "badgeContent")
    /**
     * Used for both required fields, id and key.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * One nullable String adapter serves text, type, slaText, slaDate, slaDateISO, styleId,
     * memberType and textTemplate.
     */
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * javaObjectType requests the boxed Integer adapter so a JSON null can be held as a null rank.
     */
    private val rankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")
    private val otherInfoAdapter: JsonAdapter<OtherInfo?> = moshi.adapter(OtherInfo::class.java, emptySet(), "otherInfo")
    private val templatesAdapter: JsonAdapter<TemplatesBadges?> = moshi.adapter(TemplatesBadges::class.java, emptySet(), "templates")
    private val slaAdapter: JsonAdapter<FulfillmentBadgeSla?> = moshi.adapter(FulfillmentBadgeSla::class.java, emptySet(), "sla")
    /**
     * The parameterized type carries the element type, so each list element is decoded as a
     * String; badgeContentAdapter does the same for BadgeContent.
     */
    private val textValuesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "textValues")
    private val badgeContentAdapter: JsonAdapter<List<BadgeContent>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BadgeContent::class.java), emptySet(), "badgeContent")
    /**
     * The reflective lookup of the defaults constructor is done once and stored here; Volatile
     * makes the stored reference visible to other threads using this adapter.
     */
    @Volatile
    private var cachedConstructor: Constructor<BadgeGroupMember>? = null

    override fun fromJson(reader: JsonReader): BadgeGroupMember? {
        reader.beginObject()
        // All bits start set, and each optional field found clears its own bit, from text at bit 2
        // (value 4) up to badgeContent at bit 15; bits 0 and 1, for id and key, are never cleared.
        var mask = -1
        var text: String? = null
        var id: String? = null
        var key: String? = null
        var rank: Int? = null
        var type: String? = null
        var slaText: String? = null
        var slaDate: String? = null
        var slaDateISO: String? = null
        var styleId: String? = null
        var memberType: String? = null
        var otherInfo: OtherInfo? = null
        var templates: TemplatesBadges? = null
        var sla: FulfillmentBadgeSla? = null
        var textTemplate: String? = null
        var textValues: List<String>? = null
        var badgeContent: List<BadgeContent>? = null

        // Every path after the inner loop returns or throws, so this outer loop body runs once.
        while(true) {
            while(reader.hasNext()) {
                // selectName gives the name's index in options, or -1 for a name not listed there.
                when (reader.selectName(options)) {
                    -1 -> {
                        // An unknown name is dropped together with its whole value, so extra
                        // fields do not fail parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        id = idAdapter.fromJson(reader)
                        // A JSON null for id is an error raised here, separate from id being
                        // absent, which is checked after the object ends.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader)
                        }
                    }
                    1 -> {
                        key = idAdapter.fromJson(reader)
                        if (key == null) {
                            throw Util.unexpectedNull("key", "key", reader)
                        }
                    }
                    2 -> {
                        text = textAdapter.fromJson(reader)
                        // Clearing the bit marks text as given even when the value read was null,
                        // so that null is passed on instead of the default.
                        mask = mask and 4.inv()
                    }
                    3 -> {
                        rank = rankAdapter.fromJson(reader)
                        mask = mask and 8.inv()
                    }
                    4 -> {
                        type = textAdapter.fromJson(reader)
                        mask = mask and 16.inv()
                    }
                    5 -> {
                        slaText = textAdapter.fromJson(reader)
                        mask = mask and 32.inv()
                    }
                    6 -> {
                        slaDate = textAdapter.fromJson(reader)
                        mask = mask and 64.inv()
                    }
                    7 -> {
                        slaDateISO = textAdapter.fromJson(reader)
                        mask = mask and 128.inv()
                    }
                    8 -> {
                        styleId = textAdapter.fromJson(reader)
                        mask = mask and 256.inv()
                    }
                    9 -> {
                        memberType = textAdapter.fromJson(reader)
                        mask = mask and 512.inv()
                    }
                    10 -> {
                        otherInfo = otherInfoAdapter.fromJson(reader)
                        mask = mask and 1024.inv()
                    }
                    11 -> {
                        templates = templatesAdapter.fromJson(reader)
                        mask = mask and 2048.inv()
                    }
                    12 -> {
                        sla = slaAdapter.fromJson(reader)
                        mask = mask and 4096.inv()
                    }
                    13 -> {
                        textTemplate = textAdapter.fromJson(reader)
                        mask = mask and 8192.inv()
                    }
                    14 -> {
                        textValues = textValuesAdapter.fromJson(reader)
                        mask = mask and 16384.inv()
                    }
                    15 -> {
                        badgeContent = badgeContentAdapter.fromJson(reader)
                        // -32769 equals 32768.inv(), the same pattern as the branches above,
                        // applied to bit 15.
                        mask = mask and -32769
                    }
                }
            }

            reader.endObject()
            // -65533 is the mask with bits 2 through 15 cleared and all other bits set, so this
            // branch runs only when every optional name appeared. For example, a body with only
            // id, key and rank leaves mask = -1 and 8.inv() = -9, which takes the reflective
            // branch.
            if (mask == -65533) {
                // id and key can be null here only when their names never appeared, since a JSON
                // null for either has already thrown.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader)
                } else if (key == null) {
                    throw Util.missingProperty("key", "key", reader)
                } else {
                    return BadgeGroupMember(id, key, text, rank, type, slaText, slaDate, slaDateISO, styleId, memberType, otherInfo, templates, sla, textTemplate, textValues, badgeContent)
                }
            } else {
                var constructor = cachedConstructor
                if (constructor == null) {
                    val memberClass: Class<BadgeGroupMember> = BadgeGroupMember::class.java
                    // Kotlin's defaults constructor takes the sixteen properties, then an int
                    // bitmask and a DefaultConstructorMarker, which makes eighteen slots.
                    val paramTypes: Array<Class<*>?> = arrayOfNulls(18)
                    paramTypes[0] = String::class.java
                    paramTypes[1] = String::class.java
                    paramTypes[2] = String::class.java
                    paramTypes[3] = Int::class.javaObjectType
                    paramTypes[4] = String::class.java
                    paramTypes[5] = String::class.java
                    paramTypes[6] = String::class.java
                    paramTypes[7] = String::class.java
                    paramTypes[8] = String::class.java
                    paramTypes[9] = String::class.java
                    paramTypes[10] = OtherInfo::class.java
                    paramTypes[11] = TemplatesBadges::class.java
                    paramTypes[12] = FulfillmentBadgeSla::class.java
                    paramTypes[13] = String::class.java
                    paramTypes[14] = List::class.java
                    paramTypes[15] = List::class.java
                    // A primitive int for the bitmask, so the signature matches the synthetic
                    // constructor exactly.
                    paramTypes[16] = Int::class.javaPrimitiveType
                    paramTypes[17] = Util.DEFAULT_CONSTRUCTOR_MARKER
                    // Throws NoSuchMethodException if these types stop matching BadgeGroupMember's
                    // properties, for instance after a field is added or reordered.
                    val declaredConstructor: Constructor<BadgeGroupMember> = memberClass.getDeclaredConstructor(*paramTypes)
                    cachedConstructor = declaredConstructor
                    constructor = declaredConstructor
                }

                if (id == null) {
                    throw Util.missingProperty("id", "id", reader)
                } else if (key == null) {
                    throw Util.missingProperty("key", "key", reader)
                } else {
                    val args: Array<Any?> = arrayOfNulls(18)
                    args[0] = id
                    args[1] = key
                    args[2] = text
                    args[3] = rank
                    args[4] = type
                    args[5] = slaText
                    args[6] = slaDate
                    args[7] = slaDateISO
                    args[8] = styleId
                    args[9] = memberType
                    args[10] = otherInfo
                    args[11] = templates
                    args[12] = sla
                    args[13] = textTemplate
                    args[14] = textValues
                    args[15] = badgeContent
                    // Set bits tell the constructor which parameters to replace with their
                    // defaults; bits 0 and 1 belong to id and key, which have no default.
                    args[16] = mask
                    // The marker slot only tells the signature apart and is passed as null.
                    args[17] = null
                    // newInstance wraps any exception thrown by the constructor in
                    // InvocationTargetException.
                    return constructor!!.newInstance(*args)
                }
            }
        }
    }

    /**
     * Null fields still go through their nullable adapters; whether they appear as null in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BadgeGroupMember?) {
        // A null value is refused; callers that need null support wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("key")
        idAdapter.toJson(writer, value.key)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("rank")
        rankAdapter.toJson(writer, value.rank)
        writer.name("type")
        textAdapter.toJson(writer, value.type)
        writer.name("slaText")
        textAdapter.toJson(writer, value.slaText)
        writer.name("slaDate")
        textAdapter.toJson(writer, value.slaDate)
        writer.name("slaDateISO")
        textAdapter.toJson(writer, value.slaDateISO)
        writer.name("styleId")
        textAdapter.toJson(writer, value.styleId)
        writer.name("memberType")
        textAdapter.toJson(writer, value.memberType)
        writer.name("otherInfo")
        otherInfoAdapter.toJson(writer, value.otherInfo)
        writer.name("templates")
        templatesAdapter.toJson(writer, value.templates)
        writer.name("sla")
        slaAdapter.toJson(writer, value.sla)
        writer.name("textTemplate")
        textAdapter.toJson(writer, value.textTemplate)
        writer.name("textValues")
        textValuesAdapter.toJson(writer, value.textValues)
        writer.name("badgeContent")
        badgeContentAdapter.toJson(writer, value.badgeContent)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(BadgeGroupMember); 38 is only the builder's starting capacity.
     */
    override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder(38)
        stringBuilder.append("GeneratedJsonAdapter(").append("BadgeGroupMember").append(')')
        return stringBuilder.toString()
    }
}
