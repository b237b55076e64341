/*
 * Describes a product tile collection parsed from JSON, turning raw payload strings into enums and
 * layout settings when they are first accessed. Each lazy property depends only on constructor
 * values, so it is computed once and stays consistent for the instance.
 */
package com.miroro.glass.tempo.shared.model

import app.base.BaseHolder
import parsers.shouldShowClose
import app.display.ConfigType
import app.display.DisplayMode
import app.display.TileDisplayMode
import app.sections.ControlMode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Product
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig

@JsonClass(generateAdapter = true)
public class ProductTileCollectionConfig(
    @Json(name = "productTileCollectionTileOptions")
     val productConfig: ProductConfig? = null,
    @Json(name = "productTileCollectionProducts")
     val _products: List<Product>? = null,
     val title: String? = null,
     val subtitle: String? = null,
     val type: String? = null,
     val totalCountOfProducts: Int? = null,
     val tileDisplayMode: String? = null,
    @Json(name = "configType")
     val _configType:String? = null,
     val seeAllLink: CallToAction? = null,
    @Json(name = "spBeaconInfo")
     val adsBeaconInfo: AdsBeaconInfo? = null,
     val loadMoreItems: String? = null
) : BaseHolder() {

  /**
   * Drops null entries and products whose isAvailable() is false; a missing list yields an empty
   * list rather than null.
   */
  val availableProducts by lazy {
    _products?.filterNotNull()?.filter { it.isAvailable() } ?: emptyList()
  }

  val tileLayout by lazy {
    // Names match case-insensitively, and a null or unknown tileDisplayMode falls to UNKNOWN and
    // the no-argument DisplayMode(); for example, "two_column_grid" selects TWO_COLUMN_GRID with
    // infinite scroll.
    when (TileDisplayMode.values().find { it.name.equals(tileDisplayMode, true) } ?: TileDisplayMode.UNKNOWN) {
      TileDisplayMode.LIST -> {
        DisplayMode(TileDisplayMode.LIST, 1, controlMode = ControlMode.INFINITE_SCROLL)
      }
      TileDisplayMode.TWO_COLUMN_GRID -> {
        DisplayMode(TileDisplayMode.TWO_COLUMN_GRID, 2, controlMode = ControlMode.INFINITE_SCROLL)
      }
      TileDisplayMode.GRID_THREE_BY_TWO -> {
        // Only this mode uses FIXED_SIZE control instead of infinite scroll.
        DisplayMode(TileDisplayMode.GRID_THREE_BY_TWO, 3, 2, controlMode = ControlMode.FIXED_SIZE)
      }
      else -> {
        DisplayMode()
      }
    }
  }

  /**
   * False when loadMoreItems is null; otherwise it is the string's shouldShowClose() result.
   */
  public val loadMoreItemsShouldShowClose: Boolean by lazy {
    loadMoreItems?.let {
      it.shouldShowClose()
    } ?: false
  }

  /**
   * Uses the same case-insensitive lookup, defaulting to NONE when the value is absent or
   * unmatched.
   */
  val configTypeValue by lazy {
    ConfigType.values().find { it.name.equals(_configType, true) }
            ?: ConfigType.NONE
  }

  public val isImageLayout by lazy {
    configTypeValue == ConfigType.IMAGE_ONLY || configTypeValue == ConfigType.RYE
  }
}
