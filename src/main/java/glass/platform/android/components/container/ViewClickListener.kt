package glass.platform.android.components.container

import android.view.View
import app.ui.collapse.CollapseAnimation
import app.ui.collapse.CollapseExpandDispatch
import app.ui.collapse.CollapseExpandRefresh
import app.ui.collapse.ExpandAnimation
import glass.platform.ui.components.view.collapseexpand.CollapseExpandView

/**
 * Click listener for a [BaseBottomSheetDialogFragment2] (kind 0) or a [CollapseExpandView] (any other kind).
 */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as BaseBottomSheetDialogFragment2).dismissSheet()
            else -> with(target as CollapseExpandView) {
                // If every child is the header, there is nothing to animate, but onToggle is still
                // called.
                var childToExpand: View? = null
                // The first child that is not the header is the collapsible content
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child != header) {
                        childToExpand = child
                        break
                    }
                }

                if (childToExpand != null) {
                    // Collapsed state is checked before the animation starts, so the branch
                    // reflects the state before the click.
                    if (isCollapsed()) { // Currently collapsed - start expansion, then turn the toggle icon
                        val toggle = toggleIcon
                        val expandAnimation = ExpandAnimation(
                            childToExpand,
                            CollapseExpandDispatch(this, 0)
                        )
                        childToExpand.startAnimation(expandAnimation)
                        // Rotation 0 marks expanded and -180 marks collapsed. The icon is
                        // optional.
                        val rotationAnim = toggle?.animate()?.rotation(-0f)
                        rotationAnim?.start()

                        onCollapsedChange?.invoke(false)
                        /** * Added to make TalkBack read the state of the expand/collapse changes. */
                        announceForAccessibility(context.getString(R.string.glass_collapse_tts_header_expanded))
                    } else { // Currently expanded - start collapsing, then turn the toggle icon
                        val toggle = toggleIcon
                        val collapseAnimation = CollapseAnimation(
                            childToExpand,
                            CollapseExpandRefresh(this)
                        )
                        childToExpand.startAnimation(collapseAnimation)
                        val rotationAnim = toggle?.animate()?.rotation(-180f)
                        rotationAnim?.start()

                        onCollapsedChange?.invoke(true)
                        /** * Added to make TalkBack read the state of the expand/collapse changes. */
                        announceForAccessibility(context.getString(R.string.glass_collapse_tts_header_collapsed))
                    }
                }
                // This call runs right after the animation starts, so it reports whatever
                // isCollapsed() returns at that moment.
                onToggle?.invoke(isCollapsed())
            }
        }
    }
}
