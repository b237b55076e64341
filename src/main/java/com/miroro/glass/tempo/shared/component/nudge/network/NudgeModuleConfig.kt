package com.miroro.glass.tempo.shared.component.nudge.network

import app.tempo.module.BaseModel
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import com.squareup.moshi.JsonClass

/**
 * Configs of a nudge: background, icon, heading, logo, text and call to action, with their
 * colours, sizes and alignments as the strings received.
 */
@JsonClass(generateAdapter = true)
data class NudgeModuleConfig(
    val backgroundColor: String? = null,
    val backgroundImage: Image? = null,
    val benefitType: String? = null,
    val borderColor: String? = null,
    val nudgeIcon: Image? = null,
    val nudgeIconVerticalAlignment: String? = null,
    val nudgeHeading: String? = null,
    val nudgeHeadingColor: String? = null,
    val nudgeHeadingSize: String? = null,
    val nudgeHorizontalAlignment: String? = null,
    val logo: Image? = null,
    val nudgeText: String? = null,
    val nudgeTextColor: String? = null,
    val nudgeTextSize: String? = null,
    val nudgeCtaButton: CallToAction? = null,
    val nudgeCtaButtonType: String? = null,
    val nudgeShouldShowClose: String? = null,
    val dismissedIneligibleDurationSeconds: String? = null,
) : BaseModel() {

    /** The kind of the nudge's call to action button, kept as the button's tag. */
    enum class ButtonType {
        PRIMARY,
        SECONDARY,
        TERTIARY,
    }
}
