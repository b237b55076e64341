package com.miroro.glass.ui.product.tile.grid

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import imageloader.loadInto

/**
 * A department tab of the sectioned product grid: the department's image, cut to a circle. The
 * image address stays readable for the tab's analytics (DepartmentTabTracker).
 */
class RoundedTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
    }

    /** The tab's image; null leaves the image empty. */
    var imageUrl: String? = null
        set(value) {
            field = value
            image.visibility = if (value == null) View.GONE else View.VISIBLE
            loadInto(image, value) {}
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(image)
    }
}
