/*
 * Converts BadgeInterface JSON to and from a subclass chosen by its __typename field. It delegates
 * to a private Moshi instance whose polymorphic factory maps the BaseBadge and
 * PreviouslyPurchasedBadge labels to their classes.
 */
package com.miroro.glass.tempo.shared.model.support.product

import badges.OtpViewModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.internal.Util

class BadgeInterfaceJsonAdapter : JsonAdapter<BadgeInterface>() {
    /**
     * OtpViewModel.BaseBadge.name is the enum constant's name, BaseBadge. A __typename matching
     * neither label makes the factory throw JsonDataException.
     */
    private val moshi = Moshi.Builder().add(
        PolymorphicJsonAdapterFactory.of(BadgeInterface::class.java, "__typename")
            .withSubtype(BaseBadge::class.java, OtpViewModel.BaseBadge.name)
            .withSubtype(PreviouslyPurchasedBadge::class.java, "PreviouslyPurchasedBadge")
    ).build()

    @FromJson
    override fun fromJson(reader: JsonReader): BadgeInterface? {
        // The adapter is requested from the private Moshi on every call rather than being kept in
        // a field.
        return moshi.adapter<BadgeInterface>(BadgeInterface::class.java, Util.NO_ANNOTATIONS).fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: BadgeInterface?) {
        moshi.adapter<BadgeInterface>(BadgeInterface::class.java, Util.NO_ANNOTATIONS).toJson(writer, value)
    }
}
