/*
 * Reads and writes Content as a JSON object with the keys title, cta, perks and memberState. Each
 * value goes to a nested Moshi adapter built once in the constructor. fromJson records which keys
 * appeared in a bit mask. If all four appeared, it calls the primary constructor; otherwise it
 * calls Kotlin's default-argument constructor by reflection, so missing fields get their declared
 * defaults. That reflective constructor is cached in constructorRef after the first lookup. toJson
 * always emits the four names in the same order.
 */
package com.miroro.glass.tempo.shared.component.clubmembershipalert.network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util

import com.miroro.glass.tempo.shared.model.support.CallToAction

import java.lang.reflect.Constructor

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches in fromJson; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "cta", "perks", "memberState")

    private val nullableListOfHeaderTitleAdapter: JsonAdapter<List<HeaderTitle>?> =
            moshi.adapter<List<HeaderTitle>?>(Types.newParameterizedType(List::class.java, HeaderTitle::class.java),
            emptySet<Annotation>(), "title")

    private val nullableCallToActionAdapter: JsonAdapter<CallToAction?> =
            moshi.adapter<CallToAction?>(CallToAction::class.java, emptySet<Annotation>(), "cta")

    private val nullableListOfPerksPerkAdapter: JsonAdapter<List<PerksPerk>?> =
            moshi.adapter<List<PerksPerk>?>(Types.newParameterizedType(List::class.java, PerksPerk::class.java),
            emptySet<Annotation>(), "perks")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "_memberState")

    @Volatile
    private var constructorRef: Constructor<Content>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Content").append(')')
    }

    override fun fromJson(reader: JsonReader): Content {
        var titles: List<HeaderTitle>? = null
        var callToAction: CallToAction? = null
        var perks: List<PerksPerk>? = null
        var _memberState: String? = null
        // Every bit starts set. Reading a key clears its bit (title 1, cta 2, perks 4, memberState
        // 8), even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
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
        reader.endObject()
        // If all four keys were read, only the low four bits are cleared, giving 0xfffffff0, so no
        // default is needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return Content(
                title = titles,
                cta = callToAction,
                perks = perks,
                _memberState = _memberState
            )
        }
        // Some key was missing. For example, reading only cta gives mask0 = 0xfffffffd, and the
        // set bits 0, 2 and 3 make the constructor use the defaults for title, perks and
        // memberState.
        val localConstructor = constructorRef ?: Content::class.java.getDeclaredConstructor(
                List::class.java, CallToAction::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
                it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
        return localConstructor.newInstance(
            titles,
            callToAction,
            perks,
            _memberState,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableListOfHeaderTitleAdapter.toJson(writer, value_.title)
        writer.name("cta")
        nullableCallToActionAdapter.toJson(writer, value_.cta)
        writer.name("perks")
        nullableListOfPerksPerkAdapter.toJson(writer, value_.perks)
        writer.name("memberState")
        nullableStringAdapter.toJson(writer, value_._memberState)
        writer.endObject()
    }
}
