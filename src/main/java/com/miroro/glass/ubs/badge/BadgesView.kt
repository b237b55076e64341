/*
 * A FlexboxLayout for badges that wraps its children onto several lines, centres them on the cross
 * axis, and draws the badge divider only between adjacent items. Assigning badges removes all
 * child views, and reading the property yields null.
 */
package com.miroro.glass.ubs.badge

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import androidx.core.content.ContextCompat
import logging.LogTagged
import logging.Logger2
import com.miroro.glass.tempo.shared.model.support.product.UnifiedBadges as Badges

class BadgesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr), LogTagged by Logger2("BadgesView") {

    init {
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.CENTER
        dividerDrawableHorizontal = ContextCompat.getDrawable(context, R.drawable.badge_divider)
        showDividerHorizontal = SHOW_DIVIDER_MIDDLE
    }

    var badges: Badges?
        get() = null
        set(value) {
            removeAllViews()
        }

}
