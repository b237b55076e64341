package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2

import D7.c_2

import java.lang.reflect.Constructor

/**
 * Maps text and isItalics onto HeaderTitle; both use the same string adapter.
 */
class HeaderTitleJsonAdapter(moshi: G_2) : r_2<HeaderTitle>() {
    private val options: u_2.a_2 =
            u_2.a_2.a("text", "isItalics")

    private val nullableStringAdapter: r_2<String?> = moshi.c<String?>(String::class.java,
            emptySet<Annotation>(), "text")

    @Volatile
    private var constructorRef: Constructor<HeaderTitle>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HeaderTitle").append(')')
    }

    override fun fromJson(reader: u_2): HeaderTitle {
        var text: String? = null
        var _isItalics: String? = null
        // Bit 1 marks text as read and bit 2 marks isItalics.
        var mask0 = -1
        reader.b()
        while (reader.hasNext()) {
            when (reader.v(this.options)) {
                -1 -> {
                    reader.x()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    _isItalics = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.m()
        // 0xfffffffc means both keys were present.
        if (mask0 == 0xfffffffc.toInt()) {
            return HeaderTitle(
                text = text,
                _isItalics = _isItalics
            )
        }
        // A partial object, e.g. text only, gives mask0 0xfffffffe, and the missing property takes
        // its default through this constructor.
        val localConstructor = constructorRef ?: HeaderTitle::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                c_2.c).also { constructorRef = it }
        return localConstructor.newInstance(
            text,
            _isItalics,
            mask0,
            null
        )
    }

    /**
     * Null values are rejected; both keys are always written.
     */
    override fun toJson(writer: C_2, value_: HeaderTitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.o("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.o("isItalics")
        nullableStringAdapter.toJson(writer, value_._isItalics)
        writer.n()
    }
}
