/*
 * Custom ConstraintLayout for a rewards center screen that inflates its binding into itself,
 * exposes replaceable click callbacks, and sets a fixed screen-reader order across its body,
 * footer and header views.
 */
package com.miroro.glass.tempo.shared.view.rewardscenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.RewardsCenterBinding
import core.markers.EmptyMarker

class RewardsCenterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = RewardsCenterBinding.inflate(LayoutInflater.from(context), this)

    // Click Actions
    var onSeeRewardsClick: () -> Unit = {}
    /**
     * Each callback defaults to a no-op lambda, so a host may leave any of them unassigned.
     */
    var onCtaClick: () -> Unit = {}
    var onWPlusCtaClick: () -> Unit = {}

    /**
     * Makes each view read after the previous one: body subtitle, title, primary button, actions,
     * benefits, then footer subtitle, title, button, and last the header label and button.
     */
    fun setupReadingOrder() {
        with(binding) {
            body.title.accessibilityTraversalAfter = body.subtitle.id
            body.primaryButton.accessibilityTraversalAfter = body.title.id
            body.actions.accessibilityTraversalAfter = body.primaryButton.id
            body.benefits.accessibilityTraversalAfter = body.actions.id
            footer.subtitle.accessibilityTraversalAfter = body.benefits.id
            footer.title.accessibilityTraversalAfter = footer.subtitle.id
            footer.button.accessibilityTraversalAfter = footer.title.id
            header.label.accessibilityTraversalAfter = footer.button.id
            header.button.accessibilityTraversalAfter = header.label.id
        }
    }
    fun setupAccessibilityItems(bannerData: EmptyMarker) {
    }
}
