package app.message

import app.rules2.RuleMarker

/**
 * A request to show an in-app message: the [factory] that builds it, the feature ([bucket]) that it
 * belongs to, and the pages on which it may ([allowedPages], null for any) or may not
 * ([deniedPages]) show, with any [extraRules] that must also pass.
 */
class HighlightRequest @JvmOverloads constructor(
    @JvmField val tag: String? = null,
    @JvmField val bucket: FeatureType = FeatureType.FEATURE,
    @JvmField val factory: MessageFactory,
    @JvmField val allowedPages: List<Int>? = null,
    @JvmField val deniedPages: List<Int>? = null,
    @JvmField val extraRules: List<RuleMarker> = emptyList(),
)
