package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonClass

/**
 * The assets of a [DisplayDSPAd]. The ad only carries them: no file of the app reads a member of them, so
 * they have none, and their JSON object's keys are skipped.
 */
@JsonClass(generateAdapter = true)
class Assets
