/*
 * Holds raw top-nav settings from JSON and derives usable values lazily, each computed once on
 * first access. Because they are body properties, the lazies are left out of equals, hashCode and
 * copy.
 */
package com.miroro.glass.tempo.shared.component.horizontaltopnav.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import style.BackgroundStyle
import style.ImageSize
import app.tempo.module.BaseModel

@JsonClass(generateAdapter = true)
data class HorizontalTopNavConfig(
    val title: String?                           = null,
    val imageSize: String?                       = null,
    val backgroundStyle: String?                 = null,
    val itemStyleColor: String?                  = null,
    @Json(name = "navItems") val _navItems: List<HorizontalTopNavItem>? = null,
    val athModule: String?                       = null
) : BaseModel() {
    val navItems: Lazy<List<HorizontalTopNavItem>> = lazy {
        // An item is kept only if it has a non-empty name plus either a non-empty image src or a
        // spot icon with an asset and a non-empty nav URL. A null input list gives an empty list.
        _navItems?.filterNotNull()?.filter { item ->
            val hasValidName = !item.name.isNullOrEmpty()
            val spotIcon = item.spotIcon
            val hasSpotIcon = spotIcon?.iconAsset != null && !spotIcon.iconNavUrl.isNullOrEmpty()
            val hasSpotImage = !item.image?.src.isNullOrEmpty()
            hasValidName && (hasSpotImage || hasSpotIcon)
        } ?: emptyList()
    }

    // The Styling Vars
    val backgroundStyleType = lazy {
        // Matches ignoring case; null or unknown text gives Default.
        BackgroundStyle.values()
            .firstOrNull() { it.name.equals(backgroundStyle, true) }
            ?: BackgroundStyle.Default
    }
    val imageSizeType = lazy {
        ImageSize.values()
            .firstOrNull() { it.name.equals(imageSize, true) }
            ?: ImageSize.Small
    }
}
