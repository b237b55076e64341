/*
 * Converts PaymentData to and from JSON for Moshi by looking up each key by index, reading it with
 * a per-type delegate adapter, and recording in a bitmask which of the 13 properties were present.
 * If every property was present, it calls the primary constructor; otherwise it calls the Kotlin
 * synthetic default constructor through reflection, so absent properties get their declared
 * defaults. That constructor is looked up once and cached in a volatile field. Writing always
 * emits all 13 keys in the same order as the lookup table.
 */
package com.miroro.glass.cxocommon.domain

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import cxo.OnePayLinkStatus
import cxo.PaymentBanner
import java.lang.reflect.Constructor

class PaymentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentData>() {
    /**
     * The position of each name here is the index selectName returns, and also the bit cleared in
     * mask, so this list, the when branches and the constructor parameter order must stay aligned.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "hasCapOne", "isCapOneLinked", "showCapOneBanner", "hasCreditCard", "hasEBT",
        "wplusNoBenefitBanner", "hasBenefitMembership", "membershipPaymentPreferenceID", "wic", "banners",
        "onePayLinkStatusMap", "oneWalletId", "paymentMethodMetaData"
    )
    /**
     * One boolean adapter serves all seven flags; the names passed only label the delegate.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java, emptySet(), "hasCapOne")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "membershipPaymentPreferenceID")
    val wicAdapter: JsonAdapter<WicPaymentData?> = moshi.adapter(WicPaymentData::class.java, emptySet(), "wic")
    val bannersAdapter: JsonAdapter<List<PaymentBanner>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentBanner::class.java), emptySet(), "banners")
    val onePayLinkStatusMapAdapter: JsonAdapter<OnePayLinkStatus?> = moshi.adapter(OnePayLinkStatus::class.java, emptySet(), "onePayLinkStatusMap")
    /**
     * A second String adapter for the nullable oneWalletId; the difference from stringAdapter lies
     * in fromJson, which checks only the non-null property for null.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "oneWalletId")
    val paymentMethodMetaDataAdapter: JsonAdapter<List<PaymentMethodItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethodItem::class.java), emptySet(), "paymentMethodMetaData")
    @Volatile
    var cachedConstructor: Constructor<PaymentData>? = null

    override fun fromJson(reader: JsonReader): PaymentData? {
        reader.beginObject()
        // Starts with every bit set; each property read clears its own bit, so a set bit in the
        // low 13 means that property was absent.
        var mask = -1
        var membershipPaymentPreferenceID: String? = null
        var banners: List<PaymentBanner>? = null
        var onePayLinkStatusMap: OnePayLinkStatus? = null
        var paymentMethodMetaData: List<PaymentMethodItem>? = null
        var oneWalletId: String? = null
        var wic: WicPaymentData? = null
        // These start at false so that, on the synthetic-constructor path, a primitive Boolean
        // parameter never receives null.
        var hasCapOne: Boolean? = false
        var isCapOneLinked: Boolean? = false
        var showCapOneBanner: Boolean? = false
        var hasCreditCard: Boolean? = false
        var hasEBT: Boolean? = false
        var wplusNoBenefitBanner: Boolean? = false
        var hasBenefitMembership: Boolean? = false
        while (true) {
            val hasNext = reader.hasNext()
            if (!hasNext) {
                break
            }
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasCapOne = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a non-nullable property fails here instead of
                    // being replaced by the default.
                    if (hasCapOne == null) {
                        throw Util.unexpectedNull("hasCapOne", "hasCapOne", reader)
                    }
                    mask = (mask and 1.inv())
                }
                1 -> {
                    isCapOneLinked = booleanAdapter.fromJson(reader)
                    if (isCapOneLinked == null) {
                        throw Util.unexpectedNull("isCapOneLinked", "isCapOneLinked", reader)
                    }
                    mask = (mask and 2.inv())
                }
                2 -> {
                    showCapOneBanner = booleanAdapter.fromJson(reader)
                    if (showCapOneBanner == null) {
                        throw Util.unexpectedNull("showCapOneBanner", "showCapOneBanner", reader)
                    }
                    mask = (mask and 4.inv())
                }
                3 -> {
                    hasCreditCard = booleanAdapter.fromJson(reader)
                    if (hasCreditCard == null) {
                        throw Util.unexpectedNull("hasCreditCard", "hasCreditCard", reader)
                    }
                    mask = (mask and 8.inv())
                }
                4 -> {
                    hasEBT = booleanAdapter.fromJson(reader)
                    if (hasEBT == null) {
                        throw Util.unexpectedNull("hasEBT", "hasEBT", reader)
                    }
                    mask = (mask and 16.inv())
                }
                5 -> {
                    wplusNoBenefitBanner = booleanAdapter.fromJson(reader)
                    if (wplusNoBenefitBanner == null) {
                        throw Util.unexpectedNull("wplusNoBenefitBanner", "wplusNoBenefitBanner", reader)
                    }
                    mask = (mask and 32.inv())
                }
                6 -> {
                    hasBenefitMembership = booleanAdapter.fromJson(reader)
                    if (hasBenefitMembership == null) {
                        throw Util.unexpectedNull("hasBenefitMembership", "hasBenefitMembership", reader)
                    }
                    mask = (mask and 64.inv())
                }
                7 -> {
                    membershipPaymentPreferenceID = stringAdapter.fromJson(reader)
                    if (membershipPaymentPreferenceID == null) {
                        throw Util.unexpectedNull("membershipPaymentPreferenceID", "membershipPaymentPreferenceID", reader)
                    }
                    mask = (mask and 128.inv())
                }
                8 -> {
                    // Nullable properties accept JSON null, and reading one still clears its bit,
                    // so an explicit null is kept as given.
                    wic = wicAdapter.fromJson(reader)
                    mask = (mask and 256.inv())
                }
                9 -> {
                    banners = bannersAdapter.fromJson(reader)
                    mask = (mask and 512.inv())
                }
                10 -> {
                    onePayLinkStatusMap = onePayLinkStatusMapAdapter.fromJson(reader)
                    if (onePayLinkStatusMap == null) {
                        throw Util.unexpectedNull("onePayLinkStatusMap", "onePayLinkStatusMap", reader)
                    }
                    mask = (mask and 1024.inv())
                }
                11 -> {
                    oneWalletId = nullableStringAdapter.fromJson(reader)
                    mask = (mask and 2048.inv())
                }
                12 -> {
                    paymentMethodMetaData = paymentMethodMetaDataAdapter.fromJson(reader)
                    mask = (mask and 4096.inv())
                }
            }
        }
        reader.endObject()
        // -8192 is every bit set except the low 13; for example, if all keys arrive except hasEBT,
        // mask ends as -8192 plus bit 16, which is -8176, so this branch runs.
        return if (mask != -8192) {
            // Some properties were absent: use the synthetic constructor that fills in the defaults.
            val constructor = cachedConstructor ?: PaymentData::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                WicPaymentData::class.java,
                List::class.java,
                OnePayLinkStatus::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // The trailing null fills the marker parameter, which only distinguishes this
            // constructor's signature.
            constructor.newInstance(
                hasCapOne,
                isCapOneLinked,
                showCapOneBanner,
                hasCreditCard,
                hasEBT,
                wplusNoBenefitBanner,
                hasBenefitMembership,
                membershipPaymentPreferenceID,
                wic,
                banners,
                onePayLinkStatusMap,
                oneWalletId,
                paymentMethodMetaData,
                mask,
                null
            )
        } else {
            // Every non-nullable property was read and checked for null above, so the !! operators
            // here cannot fail.
            PaymentData(
                hasCapOne!!,
                isCapOneLinked!!,
                showCapOneBanner!!,
                hasCreditCard!!,
                hasEBT!!,
                wplusNoBenefitBanner!!,
                hasBenefitMembership!!,
                membershipPaymentPreferenceID!!,
                wic,
                banners,
                onePayLinkStatusMap!!,
                oneWalletId,
                paymentMethodMetaData
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentData?) {
        if (value == null) {
            // A null value must be handled by wrapping the adapter with nullSafe, not here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, for every property including
        // the nullable ones.
        writer.name("hasCapOne")
        booleanAdapter.toJson(writer, value.hasCapOne)
        writer.name("isCapOneLinked")
        booleanAdapter.toJson(writer, value.isCapOneLinked)
        writer.name("showCapOneBanner")
        booleanAdapter.toJson(writer, value.showCapOneBanner)
        writer.name("hasCreditCard")
        booleanAdapter.toJson(writer, value.hasCreditCard)
        writer.name("hasEBT")
        booleanAdapter.toJson(writer, value.hasEBT)
        writer.name("wplusNoBenefitBanner")
        booleanAdapter.toJson(writer, value.wplusNoBenefitBanner)
        writer.name("hasBenefitMembership")
        booleanAdapter.toJson(writer, value.hasBenefitMembership)
        writer.name("membershipPaymentPreferenceID")
        stringAdapter.toJson(writer, value.membershipPaymentPreferenceID)
        writer.name("wic")
        wicAdapter.toJson(writer, value.wic)
        writer.name("banners")
        bannersAdapter.toJson(writer, value.banners)
        writer.name("onePayLinkStatusMap")
        onePayLinkStatusMapAdapter.toJson(writer, value.onePayLinkStatusMap)
        writer.name("oneWalletId")
        nullableStringAdapter.toJson(writer, value.oneWalletId)
        writer.name("paymentMethodMetaData")
        paymentMethodMetaDataAdapter.toJson(writer, value.paymentMethodMetaData)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(33, "GeneratedJsonAdapter(PaymentData)")
    }
}
