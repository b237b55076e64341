package app.ui.click2

import android.text.SpannableString
import android.view.View
import candidate.Candidate

/**
 * Heading row with an optional text CTA and an optional icon. Each is shown only when its text or
 * icon resource is set, not when only its action is set.
 */
data class SellerCommonDetailsHeadingItem(
    val detailsTitle: String? = null,
    val ctaText: SpannableString? = null,
    val ctaTextAction: ((View) -> Unit)? = null,
    val ctaIconRes: Int? = null,
    val ctaIconAction: ((View) -> Unit)? = null
) : Candidate
