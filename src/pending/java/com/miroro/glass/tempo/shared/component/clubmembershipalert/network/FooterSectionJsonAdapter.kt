package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import B7.C_2
import B7.G_2
import B7.L_2
import B7.r_2
import B7.u_2

import D7.c_2

import java.lang.reflect.Constructor

/**
 * Maps backgroundColor, memberState and message onto FooterSection.
 */
class FooterSectionJsonAdapter(moshi: G_2) : r_2<FooterSection>() {
    /**
     * The order here fixes option indexes 0 to 2 used in fromJson.
     */
    private val options: u_2.a_2 =
            u_2.a_2.a("backgroundColor", "memberState", "message")

    /**
     * One string adapter serves both backgroundColor and memberState.
     */
    private val nullableStringAdapter: r_2<String?> =
            moshi.c<String?>(String::class.java, emptySet<Annotation>(), "_backgroundColor")

    private val nullableListOfFooterMessageAdapter: r_2<List<FooterMessage>?> =
            moshi.c<List<FooterMessage>?>(L_2.d(List::class.java, FooterMessage::class.java),
            emptySet<Annotation>(), "message")

    @Volatile
    private var constructorRef: Constructor<FooterSection>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FooterSection").append(')')
    }

    /**
     * Keys may arrive in any order; a repeated key keeps its last value.
     */
    override fun fromJson(reader: u_2): FooterSection {
        var _backgroundColor: String? = null
        var _memberState: String? = null
        var messages: List<FooterMessage>? = null
        // Bits 1, 2 and 4 track backgroundColor, memberState and message.
        var mask0 = -1
        reader.b()
        while (reader.hasNext()) {
            when (reader.v(this.options)) {
                -1 -> {
                    reader.x()
                    reader.skipValue()
                }
                0 -> {
                    _backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    _memberState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    messages = nullableListOfFooterMessageAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.m()
        // 0xfffffff8 means all three keys were seen, so no defaults are needed.
        if (mask0 == 0xfffffff8.toInt()) {
            return FooterSection(
                _backgroundColor = _backgroundColor,
                _memberState = _memberState,
                message = messages
            )
        }
        // With only message present, mask0 is 0xfffffffb and the two string properties take their
        // defaults here.
        val localConstructor = constructorRef ?: FooterSection::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, c_2.c).also { constructorRef =
                it }
        return localConstructor.newInstance(
            _backgroundColor,
            _memberState,
            messages,
            mask0,
            null
        )
    }

    /**
     * All three keys are always written, null values included.
     */
    override fun toJson(writer: C_2, value_: FooterSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.o("backgroundColor")
        nullableStringAdapter.toJson(writer, value_._backgroundColor)
        writer.o("memberState")
        nullableStringAdapter.toJson(writer, value_._memberState)
        writer.o("message")
        nullableListOfFooterMessageAdapter.toJson(writer, value_.message)
        writer.n()
    }
}
