/*
 * A LinearLayout that inflates its tag binding into itself when constructed. It sets its own
 * layout params to wrap-content width, with a height read from the theme's minTapTarget attribute.
 * Each assignment to info hides the icon and applies the stored vertical padding.
 */
package com.miroro.glass.ui.shared.tag

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import com.miroro.glass.ui.shared.R
import databinding.CustomTagBinding
import viewutil.getThemeDimensionPixelSize

class CustomTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    @VisibleForTesting
    internal val binding = CustomTagBinding.inflate(LayoutInflater.from(context), this)
    private val verticalPadding: Int = resources.getDimensionPixelSize(R.dimen.space_2050)
    init {
        // Looked up but not used
        resources.getDimensionPixelSize(R.dimen.space_2100)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, context.getThemeDimensionPixelSize(R.attr.minTapTarget))
    }

    class Info {
    }

    /**
     * The setter stores the value; any assignment,
     * including null, hides the icon and resets padding.
     */
    var info: Info? = null
        set(value) {
            field = value
            binding.icon.isVisible = false
            // Left and right padding are set to zero, and top and bottom both use space_2050, so
            // padding set earlier is replaced.
            setPadding(0,verticalPadding,0,verticalPadding)
        }

}
