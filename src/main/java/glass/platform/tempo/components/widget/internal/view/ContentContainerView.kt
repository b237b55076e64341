package glass.platform.tempo.components.widget.internal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import glass.platform.tempo.components.R
import logging.Logger3 as Logger
import kotlin.math.max

/**
 * Frame that measures its single content child and sizes itself to that child, capped by the
 * available height unless it is a nested non-paging RecyclerView scrolled above its parent.
 */
internal class ContentContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set when this view gets attached to a window and cleared after the next measure pass.
     */
    private var isAttached = false

    /**
     * Whether the content is a nested non-paging RecyclerView; changes the measured height while this view
     * is scrolled above the top of its parent.
     */
    var isNestedNonPagingRecyclerView = false

    init {
        id = R.id.tempo_content_container
    }

    /**
     * Returns first child view.
     */
    private fun getContentContainerChildView(): View? = getChildAt(0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        // Both dimensions are forced to MATCH_PARENT each time the view attaches, overriding
        // whatever the layout params held before.
        layoutParams = layoutParams.apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = FrameLayout.LayoutParams.MATCH_PARENT
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        getContentContainerChildView()?.let { child ->
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val childHeight = child.measuredHeight
            if (childHeight < heightSize) {
                // the child is shorter than the available height, so wrap it
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST))
            } else {
                // Only a negative top counts as scrolled off; otherwise the height is capped at
                // the spec size.
                if (isNestedNonPagingRecyclerView && top < 0) {
                    // this view is scrolled above the top of its parent
                    if (isAttached) {
                        // A second measure while attached keeps the larger of the spec height and
                        // the last measured height, so the view does not shrink while scrolled off
                        // the top.
                        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max(heightSize, measuredHeight), MeasureSpec.AT_MOST))
                    } else {
                        // The first measure after attaching adds the scrolled-off distance, so
                        // with height 800 and top -200 the cap becomes 1000.
                        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize - top, MeasureSpec.AT_MOST))
                    }
                } else {
                    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST))
                }
            }
        } ?: run {
            // fallback behavior when ContentContainerView has no child
            Logger.warning("ContentContainerView", MESSAGE_CHILD_MISSING, null)
            // With no child the incoming spec is used unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // Cleared here so only the first measure after attaching uses the heightSize minus top
        // branch.
        isAttached = false
    }

    companion object {
        private const val MESSAGE_CHILD_MISSING =
            "ContentContainerView child does not exist. Make sure ContentContainerView contains 1 child."
    }
}
