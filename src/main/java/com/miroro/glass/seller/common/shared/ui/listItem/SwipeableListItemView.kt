/*
 * Inflates the badge card layout straight into this ConstraintLayout and exposes its binding.
 * setData takes a config and two callbacks, but its body is empty.
 */
package com.miroro.glass.seller.common.shared.ui.listItem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.BadgeCardBinding

class SwipeableListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    class SwipeableListItemViewConfig

    val binding: BadgeCardBinding

    init {
        // Passing this as the root attaches the inflated views to this layout, which is why the
        // binding is made from this and not from a returned child.
        LayoutInflater.from(context).inflate(R.layout.badge_card_layout, this)
        binding = BadgeCardBinding.bind(this)
    }

    fun setData(
        config: SwipeableListItemViewConfig,
        mainContentClickCallback: (() -> Unit)? = null,
        swipeableContentClickCallback: (() -> Unit)? = null
    ){
    }
}
