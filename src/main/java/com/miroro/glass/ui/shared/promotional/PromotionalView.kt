/*
 * Renders a PromotionalBlock. Assigning block clears the children, picks a background, adds the
 * block's views, lets the block fill a cloned ConstraintSet, adds accessibility groups and then
 * commits the set. The created views report clicks to listenerForwarder, which reads listener when
 * the click happens, so listener can be set before or after block. The same setter uses the
 * block's config to decide click handling, dimming of disabled content and hiding checkboxes from
 * accessibility. applyGroupConstraints walks nested configured groups and joins their remaining
 * items into one accessibility node, with delegates that describe checkbox state.
 */
package com.miroro.glass.ui.shared.promotional

import accessibility.AccessibilityDelegateHelper
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.AccessibilityDelegateCompat
import app.view.ViewChildrenSequence
import androidx.core.view.ViewCompat
import com.miroro.glass.ui.shared.accessibility.ConstraintLayoutAccessibilityGroup
import androidx.core.content.ContextCompat
import constraintutil.connect
import ui.promotional.CheckBoxMatcher
import ui.promotional.PromotionalClickListener
import util.orFalse

/**
 * A constraint layout that shows the views of a promotional [block].
 * Background, click handling, enabled state and accessibility grouping all follow the [block] config.
 */
class PromotionalView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0): ConstraintLayout(context, attr, defStyle) {

    fun interface PromotionalListener {
        fun onPromotionalClick()
    }

    /**
     * Fills in the checkbox description only when accessibility asks for it. items must be
     * non-empty because first() throws otherwise, and applyGroupConstraints creates this delegate
     * only after checking that.
     */
    internal class CheckBoxAccessibilityDelegate(
        private val checkBox: CheckBox,
        private val description: String?,
        private val group: ConstraintLayoutAccessibilityGroup?,
        private val items: List<PromotionalBlock.ViewItem<*>>,
        private val parentView: PromotionalView
    ) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            // The fallbacks run in order: the block's description, then the group's refreshed
            // description, then the first item's view description or its text.
            checkBox.contentDescription = description ?:
            group?.updateContentDescription() ?:
            parentView.findViewById<View>(items.first().viewId)?.let { view ->
                view.contentDescription ?: (view as? TextView)?.text
            }
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }

    /**
     * Lets an accessibility group stand in for its items as one node. A group holding a checkbox
     * is announced as checkable, with that checkbox's checked state.
     */
    internal class GroupAccessibilityDelegate(private val items: List<PromotionalBlock.ViewItem<*>>, private val description: String?): AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            // super runs first, so the checkable, checked and clickable values set below override
            // its defaults.
            super.onInitializeAccessibilityNodeInfo(host, info)

            if(items.any { it is PromotionalBlock.CheckBoxItem }) {
                info.isCheckable = true
                // The group is a sibling of the checkbox, so the lookup goes through host's
                // parent. A missing checkbox or parent reports unchecked through orFalse.
                info.isChecked = (host.parent as? View)?.findViewById<CheckBox>(items.first { it is PromotionalBlock.CheckBoxItem }.viewId)?.isChecked.orFalse()
            }

            info.isClickable = true
            // A null description keeps whatever super filled in.
            description?.let { info.contentDescription = it }
        }
    }

    var block: PromotionalBlock? = null
        set(value) {
            // Assigning an equal block skips the whole rebuild.
            if(field == value) return
            field = value
            // This also drops accessibility groups added by an earlier applyGroupConstraints run.
            removeAllViews()

            setBackground(when(val config = value?.getConfig()?.background) {
                is PromotionalBlock.Background.ById -> ContextCompat.getDrawable(context, config.id)?.mutate()
                is PromotionalBlock.Background.ByDrawable -> config.createDrawable(context)
                else -> {
                    // Padding is cleared only when no usable background is configured, which
                    // includes a null block.
                    setPadding(0, 0, 0, 0)
                    null
                }
            })

            value?.let { block ->
                val views = block.createViews(context, listenerForwarder)
                // The views must be added before clone, because the set copies the constraints of
                // the current children.
                views.forEach { addView(it) }

                ConstraintSet().also { set ->
                    set.clone(this)
                    block.applyLayout(this, set)
                    // Only ParentItem blocks get accessibility groups.
                    if(block is PromotionalBlock.ParentItem) applyGroupConstraints(block as PromotionalBlock.ParentItem, set)
                    set.applyTo(this)
                }
            }

            val config = value?.getConfig()
            // The whole view is clickable only when it is both selectable and enabled. Its
            // checkboxes are then hidden from accessibility so that the clickable container speaks
            // for them.
            if(config != null && config.isSelectable && config.isEnabled) {
                setOnClickListener(PromotionalClickListener(this@PromotionalView))

                // Get all check boxes and disable them from accessibility.
                ViewChildrenSequence(this).filter(CheckBoxMatcher).forEach {
                    (it as CheckBox).importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            }
            else {
                setOnClickListener(null)
                // In Android, setOnClickListener(null) still marks the view clickable, so
                // clickable is cleared explicitly.
                isClickable = false
            }

            // A null block counts as enabled. Full alpha undoes the 128 that a disabled block may
            // have set.
            if(value?.getConfig()?.isEnabled ?: true) {
                background?.alpha = 255
            }
            else {
                for(i in 0 until childCount) (getChildAt(i) ?: throw IndexOutOfBoundsException()).let { view ->
                    view.alpha = 0.5f
                    view.isEnabled = false
                }

                background?.alpha = 128
            }

            // If the view has not been laid out yet, or a layout is already pending, requestLayout
            // runs once after the next layout change, and the listener then removes itself.
            if(!isLaidOut || isLayoutRequested) addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    requestLayout()
                }
            })
            else requestLayout()
        }

    var listener: PromotionalListener? = null

    /**
     * Factories receive this forwarder rather than listener, so reassigning listener does not
     * require rebuilding the views.
     */
    internal val listenerForwarder: PromotionalListener = object: PromotionalListener {
        override fun onPromotionalClick() {
            listener?.onPromotionalClick()
        }
    }

    internal fun applyGroupConstraints(parent: PromotionalBlock.ParentItem, set: ConstraintSet) {
        // A SpacedGroup nested inside another parent gets no group of its own. A top-level
        // SpacedGroup, whose parent is null, carries on.
        if(parent is PromotionalBlock.SpacedGroup && parent.parent != null) {
            // Don't create individual groups inside spaced lists.
            return
        }

        val groups = parent.flatChildren.filterIsInstance(PromotionalBlock.ConfiguredGroup::class.java)
        if(groups.isNotEmpty()) {
            // Nested configured groups each get their own accessibility group, and then this level
            // builds none.
            groups.forEach { applyGroupConstraints(it, set) }
        }
        else {
            // Structural items such as barriers, spacers and empties are left out. When the block
            // is not selectable, items whose views are clickable are also left out so they stay
            // separately focusable. An item with no view found counts as not clickable and is
            // kept.
            val items = parent.flatChildren.filterIsInstance<PromotionalBlock.ViewItem<*>>().filter { item ->
                if(item is PromotionalBlock.BarrierItem || item is PromotionalBlock.SpacerItem || item is PromotionalBlock.EmptyItem) false
                else block?.getConfig()?.isSelectable.orFalse() ||
                        findViewById<View>(item.viewId)?.isClickable != true
            }
            if(items.isNotEmpty()) {
                // A group is built only for two or more items. With one item, group stays null and
                // only the checkbox delegate below applies.
                val group = items.takeIf { it.size > 1  }?.
                    map { it.viewId }?.toIntArray()?.let { ids ->
                        ConstraintLayoutAccessibilityGroup(context).also { group ->
                            group.referencedIds = ids
                            group.id = View.generateViewId()
                            // MATCH_CONSTRAINT lets the four connections below set the group's
                            // bounds.
                            group.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
                            addView(group)

                            // The group's bounds come from the neighbours of the first and last
                            // items, on the sides the items themselves attach to; a null id is the
                            // parent edge.
                            set.connect(group.id, ConstraintSet.START, items.first().start?.viewId, ConstraintSet.END)
                            set.connect(group.id, ConstraintSet.TOP, items.first().above?.viewId, ConstraintSet.BOTTOM)
                            set.connect(group.id, ConstraintSet.END, items.last().end?.viewId, ConstraintSet.START)
                            set.connect(group.id, ConstraintSet.BOTTOM, items.last().below?.viewId, ConstraintSet.TOP)
                            // This delegate receives every view item, including structural ones,
                            // not only the filtered list.
                            if(block?.getConfig()?.isSelectable.orFalse()) ViewCompat.setAccessibilityDelegate(group, GroupAccessibilityDelegate(parent.flatChildren.filterIsInstance<PromotionalBlock.ViewItem<*>>(),
                                    block?.getConfig()?.contentDescription))
                        }
                }
                // Update checkbox content to support selectability.
                parent.flatChildren.filterIsInstance<PromotionalBlock.ViewItem<*>>().firstOrNull { it is PromotionalBlock.CheckBoxItem }?.let { item ->
                    (findViewById<View>(item.viewId) as CheckBox?)?.takeIf {
                        it.contentDescription == null
                    }?.let { checkBox ->
                        AccessibilityDelegateHelper.setDelegate(checkBox,
                                CheckBoxAccessibilityDelegate(checkBox, block?.getConfig()?.contentDescription,
                                    group, items, this))
                    }
                }
            }
        }
    }

    init {
        // The layout itself is marked important so that accessibility services can focus it as a
        // node.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }
}
