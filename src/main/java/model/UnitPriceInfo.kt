package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product's price per unit of measure: the amount and its display text (such as "12.4 ¢/oz").
 */
@Parcelize
data class UnitPriceInfo(
    val price: Double? = null,
    val priceString: String? = null,
) : Parcelable
