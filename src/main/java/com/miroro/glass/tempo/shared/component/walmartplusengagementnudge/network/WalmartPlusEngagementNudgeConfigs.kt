/*
 * Holds the parsed settings for an engagement nudge banner and turns its raw string fields into
 * display values. Moshi fills the nullable constructor fields. Each derived property is computed
 * lazily on its first read from the matching raw field. Color properties pass a design color token
 * as the default, while icon and alignment properties give null for a missing or unknown string.
 * The nested types follow the same raw-then-resolved pattern.
 */
package com.miroro.glass.tempo.shared.component.walmartplusengagementnudge.network

import app.asset.ChildNodesLoader
import app.asset.TreeNode
import app.asset.FallbackAssetProvider as TreeProvider
import app.base.VerticalAlignment
import app.context.DrawableSource
import app.context.ThemedIcons
import app.tempo.module.BaseModel
import colorutils.themeableColorOf as createThemeableColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import components.ConfigurableButton
import components.Cta
import components.CtaSize
import components.CtaVariant
import design.foundation.colors.ColorTokens

@JsonClass(generateAdapter = true)
data class WalmartPlusEngagementNudgeConfigs(
    val background: Background? = null,
    @Json(name = "bannerBenefitType") val benefitType: String? = null,
    @Json(name = "borderColor") val _borderColor: String? = null,
    val close: Close? = null,
    val header: Text? = null,
    val leadingIcon: LeadingIcon? = null,
    val logo: Image? = null,
    val paragraph: Text? = null,
    @Json(name = "primaryCta") val _primaryCta: NudgeCta? = null
) : BaseModel(0) {
    init {
        // The child lookup is created here but its result is not kept.
        lazy(ChildNodesLoader(arrayOf<TreeNode?>(_primaryCta)))
    }

    val resolvedBorderColor by lazy {
        // ColorTokens.divider2 is passed as the default alongside the raw border string.
        createThemeableColor(_borderColor, ColorTokens.divider2)
    }

    /**
     * Button type and size are matched exactly and case-sensitively. TERTIARY becomes LINK. MEDIUM
     * and LARGE both become REGULAR. Any other value, including null, leaves the variant or size
     * null while the button is still built.
     */
    val cta: ConfigurableButton? by lazy {
        // The takeIf check needs both the title and the click-through value to be non-null, so the
        // !! calls below cannot throw. A link titled "Join" with no click-through gives a null
        // cta.
        _primaryCta?.link?.takeIf { it.title != null && it.clickThrough?.value != null }?.let { accessibleCTA ->
            ConfigurableButton(
                link = Cta(
                    title = accessibleCTA.title!!,
                    uri = accessibleCTA.clickThrough?.value!!,
                ),
                ctaVariant = when(_primaryCta?.buttonType) {
                    "TERTIARY" -> CtaVariant.LINK
                    "PRIMARY" -> CtaVariant.PRIMARY
                    "SECONDARY" -> CtaVariant.SECONDARY
                    else -> null
                },
                ctaSize = when(_primaryCta?.buttonSize) {
                    "MEDIUM", "LARGE" -> CtaSize.REGULAR
                    "SMALL" -> CtaSize.SMALL
                    else -> null
                }
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Background(
        @Json(name = "color") val _color: String? = null,
        val image: Image? = null
    ) {
        val resolvedColor by lazy {
            // ColorTokens.background2 is the default handed over with the raw background color.
            createThemeableColor(_color, ColorTokens.background2)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Close(
        @Json(name = "icon") val _icon: String? = null,
        val show: String? = null
    ) {
        val resolvedIcon: DrawableSource? by lazy {
            // The icon name must match one of the seven literals exactly. Null or any other text
            // gives null. The show string is kept as parsed and is not interpreted here.
            when(_icon) {
                "CARETDOWN" -> ThemedIcons.caretDown
                "CHEVRONRIGHT" -> ThemedIcons.chevronRight
                "CHEVRONUP" -> ThemedIcons.chevronUp
                "CLOSE" -> ThemedIcons.close
                "CHEVRONDOWN" -> ThemedIcons.chevronDown
                "CHEVRONLEFT" -> ThemedIcons.chevronLeft
                "CARETUP" -> ThemedIcons.caretUp
                else -> null
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class LeadingIcon(
        val image: Image? = null,
        @Json(name = "verticalAlignment") val _verticalAlignment: String? = null
    ) {
        val resolvedAlignment: VerticalAlignment? by lazy {
            // The orEmpty call turns a null alignment into "", which falls to the else branch and
            // gives null.
            when(_verticalAlignment.orEmpty()) {
                "TOP" -> VerticalAlignment.TOP
                "CENTER" -> VerticalAlignment.CENTER
                "BOTTOM" -> VerticalAlignment.BOTTOM
                else -> null
            }
        }
    }

    /**
     * The TreeNode calls are delegated to a TreeProvider built from link when the object is
     * constructed. A copy() call builds a new provider from the copied link.
     */
    @JsonClass(generateAdapter = true)
    data class NudgeCta(
        val buttonSize: String? = null,
        val buttonType: String? = null,
        val link: CallToAction? = null
    ) : TreeNode by TreeProvider(link)

    @JsonClass(generateAdapter = true)
    data class Text(
        val text: String? = null,
        @Json(name = "textColor") val _textColor: String? = null,
        val textSize: String? = null
    ) {
        val resolvedColor by lazy {
            // ColorTokens.onSurface2 is the default passed with the raw text color.
            createThemeableColor(_textColor, ColorTokens.onSurface2)
        }
    }
}
