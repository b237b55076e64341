/*
 * One nav entry with all fields optional; HorizontalTopNavConfig.navItems drops it unless it has a
 * name and an image or a complete spot icon.
 */
package com.miroro.glass.tempo.shared.component.horizontaltopnav.network

import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.Image

@JsonClass(generateAdapter = true)
data class HorizontalTopNavItem(
    val name: String?   = null,
    val image: Image?   = null,
    val spotIcon: HorizontalTopNavSpotIcon? = null,
    val selected: Boolean? = null,
    val athAsset: String? = null
)
