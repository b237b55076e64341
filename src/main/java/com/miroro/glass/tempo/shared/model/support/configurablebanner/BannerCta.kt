package com.miroro.glass.tempo.shared.model.support.configurablebanner

import com.squareup.moshi.JsonClass

/**
 * The styles of a banner's link. No part of the app reads them, so no field of them is kept.
 */
@JsonClass(generateAdapter = true)
class BannerCta
