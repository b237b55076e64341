/*
 * Carries one product from the registry API, built from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable. Four fields with a leading underscore keep
 * raw enum names as strings. A matching lazy property turns each one into an enum constant on
 * first access by comparing names case-insensitively. It falls back to the enum's unknown constant
 * when nothing matches or the string is null. The lazies are marked to be left out of the parcel,
 * so an unparcelled copy recomputes them from the stored strings.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatus as AvailabilityStatus
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.ProductAvailabilityStatusValueV2 as AvailabilityStatusV2
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType as FulfillmentType2
import cxo.fulfillment.SalesUnit as SalesUnitType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Product(
    val id: String?,
    val _fulfillmentType: String? = null,
    val departmentName: String?,
    val shortDescription: String?,
    val orderLimit: Double,
    val orderMinLimit: Double,
    val weightIncrement: Double,
    val _salesUnitType: String? = null,
    val _availabilityStatus: String? = null,
    val availabilityMessage: String?,
    val usItemId: String,
    val name: String?,
    val offerId: String?,
    val offerType: String?,
    val showAtc: Boolean?,
    val criteria: List<Criterium>?,
    val category: Category?,
    val priceInfo: PriceInfo?,
    val imageInfo: ProductImageInfo,
    val canonicalUrl: String?,
    val fulfillmentBadge: String?,
    val productLocation: List<ProductLocation>?,
    val buyBoxSuppression: Boolean? = null,
    val groupMetadata: GroupMetaData?,
    val _availabilityStatusV2: String? = null,
    val promoDiscount: PromoDiscount?
) : Parcelable {
    /**
     * Holds a Lazy, so callers read .value. The search runs at most once per instance, and a
     * constant name given in lowercase still matches.
     */
    @IgnoredOnParcel
    val fulfillmentTypeLazy = lazy {
        val s = _fulfillmentType
        FulfillmentType2.values().firstOrNull {
            it.name.equals(s, true)
        }?: FulfillmentType2.UNKNOWN__
    }

    @IgnoredOnParcel
    val salesUnitTypeLazy = lazy {
        val s = _salesUnitType
        SalesUnitType.values().firstOrNull {
            it.name.equals(s, true)
        }?: SalesUnitType.UNKNOWN
    }

    @IgnoredOnParcel
    val availabilityStatusLazy = lazy {
        val s = _availabilityStatus
        AvailabilityStatus.values().firstOrNull {
            it.name.equals(s, true)
        }?: AvailabilityStatus.UNKNOWN__
    }

    @IgnoredOnParcel
    val availabilityStatusV2Lazy = lazy {
        val s = _availabilityStatusV2
        AvailabilityStatusV2.values().firstOrNull {
            it.name.equals(s, true)
        }?: AvailabilityStatusV2.UNKNOWN__
    }

}
