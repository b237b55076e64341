package glass.platform.android.components.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import diagnostics2.DiagnosticMetaData

/**
 * A scrolling-view behavior that keeps the scrolling child above the bottom anchor pane: the child
 * is laid out once the anchor has been laid out ([ChildLayoutListener]), with a bottom margin of
 * the anchor's height.
 */
class AnchoredScrollingViewBehavior : AppBarLayout.ScrollingViewBehavior {
    /** Tags this behavior's error reports as platform events. */
    val diagnostics: DiagnosticMetaData by lazy { TagProvider() as DiagnosticMetaData }

    constructor()

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val anchor = parent.findViewById<View?>(R.id.navigation_bar_as_pane_anchor)
            ?: return super.onLayoutChild(parent, child, layoutDirection)
        anchor.addOnLayoutChangeListener(
            ChildLayoutListener(
                child,
                parent,
                this,
                layoutDirection,
                child.layoutParams as CoordinatorLayout.LayoutParams,
                anchor,
            )
        )
        anchor.requestLayout()
        return true
    }

    private fun layoutChildSuper(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean =
        super.onLayoutChild(parent, child, layoutDirection)

    companion object {
        /** The scrolling-view layout of [behavior] itself (the listener runs outside the behavior). */
        @JvmStatic
        fun layoutChildSuper(
            behavior: AnchoredScrollingViewBehavior,
            layout: CoordinatorLayout,
            child: View,
            layoutDirection: Int,
        ): Boolean = behavior.layoutChildSuper(layout, child, layoutDirection)
    }
}
