/*
 * A text view for one fulfillment badge, limited to two lines that end in an ellipsis, and styled
 * from a theme attribute.
 */
package com.miroro.glass.ui.product.tile

import app.fulfillment.badge.FulfillmentBadge
import app.styledtext.TextResolver
import com.miroro.android.seller.R
import viewutil.ContextExtensions.getThemeAttrValue

import app.accessibility2.AccessibilityUtils

import android.content.Context
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatTextView

class FulfillmentBadgeView(context: Context): AppCompatTextView(context) {
    init {
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        setTextAppearance(getThemeAttrValue(context, 2130970616))
    }

    /**
     * A non-null badge restyles the view: no padding or minimum height, default text color and
     * start alignment. Setting null changes nothing on screen.
     */
    var badge: FulfillmentBadge? = null
        set(value) {
            field = value
            if (value != null) {
                minHeight = 0
                text = TextResolver.resolveText(context, null)
                setPadding(0, 0, 0, 0)
                setTextColor(AccessibilityUtils.resolveColorAttr(context, R.attr.colorTokensTextDefault))
                contentDescription = null
                textAlignment = TEXT_ALIGNMENT_VIEW_START
            }
        }
}
