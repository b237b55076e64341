package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import B7.C_2
import B7.G_2
import B7.L_2
import B7.r_2
import B7.u_2

import D7.c_2

import com.miroro.glass.tempo.shared.model.support.CallToAction

import java.lang.reflect.Constructor

/**
 * Maps the JSON keys title, cta, perks and memberState onto Content, writing memberState from the
 * _memberState property.
 */
class ContentJsonAdapter(moshi: G_2) : r_2<Content>() {
    /**
     * Option indexes 0 to 3 follow this key order, and the when branches in fromJson depend on it.
     */
    private val options: u_2.a_2 = u_2.a_2.a("title",
            "cta", "perks", "memberState")

    private val nullableListOfHeaderTitleAdapter: r_2<List<HeaderTitle>?> =
            moshi.c<List<HeaderTitle>?>(L_2.d(List::class.java, HeaderTitle::class.java),
            emptySet<Annotation>(), "title")

    private val nullableCallToActionAdapter: r_2<CallToAction?> =
            moshi.c<CallToAction?>(CallToAction::class.java, emptySet<Annotation>(), "cta")

    private val nullableListOfPerksPerkAdapter: r_2<List<PerksPerk>?> =
            moshi.c<List<PerksPerk>?>(L_2.d(List::class.java, PerksPerk::class.java),
            emptySet<Annotation>(), "perks")

    private val nullableStringAdapter: r_2<String?> =
            moshi.c<String?>(String::class.java, emptySet<Annotation>(), "_memberState")

    /**
     * Cached after the first reflective lookup so later partial objects skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<Content>? = null

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(Content)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Content").append(')')
    }

    override fun fromJson(reader: u_2): Content {
        var titles: List<HeaderTitle>? = null
        var callToAction: CallToAction? = null
        var perks: List<PerksPerk>? = null
        var _memberState: String? = null
        // Starts with all bits set; each key read clears its own bit (title 1, cta 2, perks 4,
        // memberState 8).
        var mask0 = -1
        reader.b()
        while (reader.hasNext()) {
            when (reader.v(this.options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload never fail parsing.
                    reader.x()
                    reader.skipValue()
                }
                0 -> {
                    titles = nullableListOfHeaderTitleAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    callToAction = nullableCallToActionAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    perks = nullableListOfPerksPerkAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    _memberState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.m()
        // Equals -1 with the low four bits cleared only when every key appeared, so all values are
        // explicit and the plain constructor is used.
        if (mask0 == 0xfffffff0.toInt()) {
            return Content(
                title = titles,
                cta = callToAction,
                perks = perks,
                _memberState = _memberState
            )
        }
        // With keys missing, e.g. only title and perks, mask0 is 0xfffffffa; the constructor
        // taking the mask applies defaults for the set bits.
        val localConstructor = constructorRef ?: Content::class.java.getDeclaredConstructor(
                List::class.java, CallToAction::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, c_2.c).also { constructorRef =
                it }
        // The trailing null fills the constructor's final marker parameter.
        return localConstructor.newInstance(
            titles,
            callToAction,
            perks,
            _memberState,
            mask0,
            null
        )
    }

    override fun toJson(writer: C_2, value_: Content?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.o("title")
        nullableListOfHeaderTitleAdapter.toJson(writer, value_.title)
        writer.o("cta")
        nullableCallToActionAdapter.toJson(writer, value_.cta)
        writer.o("perks")
        nullableListOfPerksPerkAdapter.toJson(writer, value_.perks)
        writer.o("memberState")
        nullableStringAdapter.toJson(writer, value_._memberState)
        writer.n()
    }
}
