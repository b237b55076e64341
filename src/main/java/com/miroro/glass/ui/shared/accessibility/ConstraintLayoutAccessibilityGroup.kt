package com.miroro.glass.ui.shared.accessibility

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.ViewCompat
import kotlin.jvm.JvmOverloads

/**
 * Provides accessibility to a group of elements by referencing their Ids.
 */
class ConstraintLayoutAccessibilityGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintHelper(context, attrs, defStyleAttr) {

    var autoConstrain: Boolean = false
        set(value) {
            // Only a switch from off to on requests a layout, because turning it off leaves the
            // current bounds as they are and needs no new pass.
            if (field != value && value) {
                requestLayout()
            }
            field = value
        }
    private var childImportance = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    // ids => importantForAccessibility
    private val savedImportance = mutableMapOf<Int, Int>()

    init {
        val defaultImportance = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        childImportance = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        if (Build.VERSION.SDK_INT >= 28) {
            ViewCompat.setScreenReaderFocusable(this, true)
        } else {
            isFocusable = true
        }
        context.obtainStyledAttributes(attrs, R.styleable.ConstraintLayoutAccessibilityGroup, defStyleAttr, 0).apply {
            autoConstrain = getBoolean(0, false)
            childImportance = getInt(1, defaultImportance)
            recycle()
        }
    }

    /**
     * Only do something if autoConstrain is ON && we have at least one reference
     */
    override fun updatePostLayout(layout: ConstraintLayout?) {
        if (!autoConstrain) return

        // An empty or null list leaves the bounds unchanged; with no views, the union would
        // collapse the group to an empty rect.
        accessibilityViews?.takeIf { it.isNotEmpty() }?.let { views ->
            val groupRegion = Rect()
            views.forEach { view ->
                // bounds of the view in the layout's coordinates
                val viewRect = Rect()
                view.getDrawingRect(viewRect)
                // Drawing rects are in each view's own coordinates, so they are moved into the
                // layout's space before the union; the group's bounds are set in that space.
                layout!!.offsetDescendantRectToMyCoords(view, viewRect)
                groupRegion.union(viewRect)
            }
            // Sets the helper's own bounds to the union, e.g. views at (0,0,100,50) and
            // (20,60,80,120) give 0..100 wide and 0..120 tall.
            groupRegion?.let { region ->
                top = region.top
                bottom = region.bottom
                left = region.left
                right = region.right
            }
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)
        // The description is rebuilt each time an event is initialized, so it follows text changes
        // in the referenced views without any listener.
        updateContentDescription()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        applyAccessibilityImportance()
    }

    override fun updatePreLayout(layout: ConstraintLayout) {
        super.updatePreLayout(layout)
        // Applies the collected id list before importance is set, so the helper works on the
        // current set of referenced views.
        setIds(mReferenceIds)
        applyAccessibilityImportance()

    }

    override fun setReferencedIds(ids: IntArray?) {
        super.setReferencedIds(ids)
        requestLayout()
    }

    /**
     * Saves each referenced view's original IMPORTANT_FOR_ACCESSIBILITY value, then applies
     * the group's child importance while the group is visible and restores the saved value
     * otherwise.
     */
    fun applyAccessibilityImportance() {
        accessibilityViews?.forEach { view ->
            if (!savedImportance.containsKey(view.id)) {
                savedImportance[view.id] = view.importantForAccessibility
            }
            if (visibility == View.VISIBLE) {
                view.importantForAccessibility = childImportance
            } else {
                // Views seen for the first time while the group is hidden get their current value
                // back, which leaves them unchanged.
                savedImportance[view.id]?.let { value ->
                    view.importantForAccessibility = value
                }
            }
        }
    }

    /**
     * Build up accessibility text and update the group's content description.
     *
     */
    fun updateContentDescription(): CharSequence? {
        val text = arrayListOf<CharSequence>()
        // One event is reused across the whole walk; collectAccessibilityText clears its text
        // after each read.
        var accessEvent = AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
        }
        accessibilityViews?.filter {
            // if a view in this group is not visible, we can just ignore it
            it.visibility == View.VISIBLE
        }?.forEach { view ->
            collectAccessibilityText(view, text, accessEvent)
        }
        // No visible views give an empty string, not null.
        contentDescription = text.joinToString(", ")
        return contentDescription
    }

    /**
     * Look up the referencedIds and find subviews.
     */
    private val accessibilityViews: List<View>? get() = (parent as? ConstraintLayout)?.run {
        // Ids with no matching view in the parent are dropped. A group without a ConstraintLayout
        // parent yields null, and every caller then does nothing.
        referencedIds.toList().mapNotNull { id ->
            findViewById<View>(id).takeIf { it != null }
        }
    }

    companion object {
        /**
         * This method will take in the view's children or its contentDescription
         * and add that text to the list.
         */
        fun collectAccessibilityText(view: View, text: ArrayList<CharSequence>, accessEvent: AccessibilityEvent) {
            if (view.visibility != View.VISIBLE) return

            when {
                // The order decides precedence: a non-blank contentDescription wins over TextView
                // text, and a ViewGroup is only walked when it has neither.
                view.contentDescription.isNullOrBlank().not() -> text.add(view.contentDescription)
                view is TextView && view.text.isNotEmpty() -> text.add(view.text)
                view is ViewGroup -> view.children.forEach { child ->
                    collectAccessibilityText(child, text, accessEvent)
                }
                else -> view.run {
                    //just pass in a reference to an accessEvent to recycle objects
                    onPopulateAccessibilityEvent(accessEvent)
                    if (accessEvent.text.isNotEmpty()) {
                        // Only the last text entry is taken, so a view that adds several entries
                        // contributes one.
                        text.add(accessEvent.text.last())
                        accessEvent.text.clear()
                    }
                }
            }
        }
    }
}
