package com.miroro.glass.tempo.shared.component.signinnudge.network

import app.asset.NonNullAssetsProvider
import app.asset.TreeNode
import app.tempo.module.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image

/**
 * @param icon - Default icon that is shown on the sign in nudge
 * @param heading - Contains the heading text and the color of the text
 * @param backgroundColor - Contains the default color of the background
 * @param ctaButton - Contains the local ctaButton
 */
@JsonClass(generateAdapter = true)
data class SignInNudgeV1Config(
    @Json(name = "signInNudgeIcon") val icon: Image? = null,
    @Json(name = "signInNudgeHeadingV1") val heading: SignInNudgeV1Heading? = null,
    @Json(name = "signInNudgeBackgroundColor") val backgroundColor: String? = null,
    @Json(name = "signInNudgeCtaButton") val ctaButton: CallToAction? = null,
): BaseModel() {

    /**
     * The ctaButton is handed over as a TreeNode so that its assets are resolved lazily, and only
     * on first access.
     */
    private val nonNullAssetsProvider = lazy(NonNullAssetsProvider(*arrayOf<TreeNode?>(ctaButton)))
}
