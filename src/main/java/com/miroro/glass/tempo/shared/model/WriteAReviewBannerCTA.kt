package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonClass

/**
 * The call to action of a write-a-review banner's product. No part of the app reads it, so no
 * field of it is kept.
 */
@JsonClass(generateAdapter = true)
class WriteAReviewBannerCTA
