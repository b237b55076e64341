/*
 * Handles clicks for three kinds of target, chosen by kind. Kind 0 runs a no-argument function.
 * Kind 1 starts add-to-cart on an enabled QuantityStepper. Any other kind toggles a WcpAccordion
 * by animating its first non-header child. The target must match its kind, or the cast throws.
 */
package app.auth.views

import android.view.View
import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.QuantityStepper
import glass.platform.design.components.WcpAccordion
import app.styledtext.StringsHelper
import ui.animation.CollapseAnimation
import ui.animation.ExpandAnimation

internal class SwitchClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The function's return value is ignored.
            0 -> (target as Function0<*>).invoke()
            1 -> {
                val stepper = target as QuantityStepper
                // A disabled stepper ignores the click entirely, so there is no callback and no
                // expansion.
                if (!stepper.isDisabled) {
                    val listener = stepper.stepperListener
                    // The listener runs before the stepper expands, so it still sees the collapsed
                    // state.
                    listener?.onAddToCartClick(view)
                    stepper.setExpanded(true)
                    stepper.updateViews()
                }
            }
            else -> {
                val accordion = target as WcpAccordion
                val childCount = accordion.getChildCount()
                var index = 0
                var contentView: View?
                // First child that is not the header.
                while (true) {
                    if (index < childCount) {
                        val tryNext = accordion.getChildAt(index)
                        if (tryNext != accordion.headerView) {
                            contentView = tryNext
                            break
                        }
                        index++
                    } else {
                        // If every child is the header, or there are no children, there is nothing
                        // to animate.
                        contentView = null
                        break
                    }
                }
                val targetView = contentView
                // When there is no content child, no animation, icon change or onExpandedChanged
                // callback happens, but onHeaderClicked below still fires.
                if (targetView != null) {
                    // The current state picks the direction. If expanded, it collapses and resets
                    // the icon rotation to 0. Otherwise it expands and turns the icon to -180
                    // degrees, so the icon flips with each toggle.
                    if (accordion.isExpanded()) {
                        accordion.expandIcon.setRotation(-0.0f)
                        accordion.expandIcon.setContentDescription(StringsHelper.getString(R.string.switch_click_content_description))
                        targetView.startAnimation(CollapseAnimation(targetView))
                        accordion.updateHeaderState()
                        // Header, divider and accessibility state are refreshed before listeners
                        // are told, so listeners see the updated views.
                        accordion.updateDividerState()
                        accordion.updateAccessibilityState()
                        accordion.onExpandedChanged?.invoke(false)
                        // The spoken announcement uses the same string as the content description
                        // just set on the icon.
                        accordion.announceForAccessibility(StringsHelper.getString(R.string.switch_click_content_description))
                    } else {
                        accordion.expandIcon.setRotation(-180.0f)
                        accordion.expandIcon.setContentDescription(StringsHelper.getString(R.string.switch_click_content_description_2))
                        targetView.startAnimation(ExpandAnimation(targetView))
                        accordion.updateHeaderState()
                        accordion.updateDividerState()
                        accordion.updateAccessibilityState()
                        accordion.onExpandedChanged?.invoke(true)
                        accordion.announceForAccessibility(StringsHelper.getString(R.string.switch_click_content_description_2))
                    }
                }
                // This reads isExpanded() after the branch above has run. It fires even when no
                // content child was found.
                accordion.onHeaderClicked?.invoke(accordion.isExpanded())
            }
        }
    }
}
