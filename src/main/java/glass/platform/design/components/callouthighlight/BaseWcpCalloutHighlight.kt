/*
 * Shows a callout anchored to a target view that each subclass supplies. Init builds the arrow
 * offset from theme dimensions and gives the view a generated id. The setup routines inflate one
 * of two layouts, confirm the required child ids with ViewBindings.findChildViewById, and wrap the
 * root in a binding whose root becomes container. Dismissal hides the keyboard for the target,
 * then detaches from the parent. The accessibility parent follows the target's, and inflation from
 * XML is rejected.
 */
package glass.platform.design.components.callouthighlight

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import callout.ArrowCallout
import ui.callout.CalloutDismissClickListener
import app.binding2.SecondaryLinearLayoutBinding
import app.binding2.SimpleLinearLayoutBinding
import app.buynow.item.ClickDispatcher
import glass.platform.design.components.R
import glass.platform.design.components.WcpLinkButton
import living.design.widget.Callout
import viewutil.KeyboardHelper
import viewutil.getThemeDimensionPixelSize

/**
 * Class that represents a Callout Highlight UI element
 * A basic CalloutHighlight consists of an Arrow Callout component with a TextView as the main content.
 * It can be presented as a simple text view with an arrow to a static UI element, or togheter with a Primary or Secondary button.
 */
abstract class BaseWcpCalloutHighlight(context: Context) : FrameLayout(context) {

    /**
     * This is lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arrow: ArrowCallout.ArrowAlignment

    internal var startAnimation: ObjectAnimator? = null

    internal var returnAnimation: ObjectAnimator? = null

    internal var animation: AnimatorSet? = null

    lateinit var binding: androidx.viewbinding.ViewBinding

    /**
     * These lookups resolve on first access and are then cached. The !! throws
     * NullPointerException if the added layout lacks the id, so read them only after a layout
     * containing it is attached.
     */
    private val mainTextView: TextView by lazy { findViewById<TextView>(R.id.waypoint_main_text)!! }
    private val actionButton: WcpLinkButton by lazy { findViewById<WcpLinkButton>(R.id.waypoint_action_button)!! }
    private val leadingIcon: ImageView by lazy { findViewById<ImageView>(R.id.waypoint_leading_icon)!! }
    private val closeIcon: ImageView by lazy { findViewById<ImageView>(R.id.waypoint_close_icon)!! }

    /**
     * CalloutScrollViewBehavior reads this value's ordinal to choose its translation formula.
     * Setting the value also cancels any running animation set.
     */
    internal var arrowPosition: Callout.Position = Callout.Position.BELOW
        set(value) {
            field = value
            animation?.cancel()
        }

    /**
     * The binding must be assigned by a setup routine before the first read, or this throws
     * UninitializedPropertyAccessException. After that the root is cached, so a later rebinding
     * does not change container.
     */
    internal val container: View by lazy { binding.root }

    val arrowOffset: Int

    init {
        CalloutDismissClickListener(context, this)
        // This lets child content, such as the container translated by the scroll behaviour, draw
        // past this view's bounds.
        clipChildren = false
        val arrowSize: Int = context.getThemeDimensionPixelSize(R.attr.waypointArrowSize)
        val cardMargin: Int = context.getThemeDimensionPixelSize(R.attr.componentsGeneralSpacingM)
        // The value is worked out once here. For example, an 8px arrow plus 16px spacing gives an
        // arrowOffset of 24.
        arrowOffset = arrowSize + cardMargin
        // The view is built in code rather than inflated, so it has no id unless one is generated
        // here.
        id = View.generateViewId()
    }

    private fun setContainerAccessibility(targetView: View) {
        container.apply {
            // The container is announced right after the target view.
            accessibilityTraversalAfter = targetView.id
            // Only a TextView target contributes text, and a null value prints as "null". For
            // example, a target showing "Save" gives "Save, null".
            val textToBeAnounced = if (targetView is TextView) targetView.text else null
            config!!
            contentDescription = "$textToBeAnounced, null"
        }
    }

    /**
     * Nothing happens if the view is unattached or its parent is not a ViewGroup.
     */
    fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    open fun dismiss() {
        // targetView is a getter that subclasses may recompute (the scroll variant does a lookup).
        // Reading it once gives a single value that can be smart-cast.
        val targetView = targetView
        if (targetView != null) {
            KeyboardHelper.hideKeyboard(targetView)
        }
        // The callout is removed even when no target view is found.
        removeFromParent()
    }

    private fun setupActionButton(buttonConfig: ButtonConfig) {
        actionButton
        throw NullPointerException()
    }

    /**
     * Null is allowed here. Both dismiss and getParentForAccessibility fall back when the target
     * is absent.
     */
    abstract val targetView: View?

    private fun setupPrimaryVariant(inflater: LayoutInflater) {
        config!!
        // Primary variant layout
        val root = inflater.inflate(R.layout.base_wcp_callout_highlight, this, false)
        // The layout is inflated with attachToRoot false and then added explicitly.
        addView(root)
        // missingId tracks the id being checked and advances as each check passes. The exception
        // therefore names the first required view that is absent.
        var missingId = R.id.waypoint_close_icon
        if ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.waypoint_close_icon) as ImageView?) != null) {
            missingId = R.id.waypoint_main_text
            if ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.waypoint_main_text) as TextView?) != null) {
                // Assigning the binding here makes this inflated root the container.
                binding = SimpleLinearLayoutBinding(root as LinearLayout)
                val icon: View = closeIcon
                config!!
                icon.visibility = View.VISIBLE
                if (closeIcon.visibility == View.VISIBLE) {
                    closeIcon.setOnClickListener(ClickDispatcher(this, 1))
                    config!!
                    config!!
                    throw NullPointerException()
                }
                return
            }
        }
        // getResourceName returns the full "package:id/name" form for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun setupSecondaryVariant(inflater: LayoutInflater) {
        config!!
        // Secondary variant layout
        val root = inflater.inflate(R.layout.base_wcp_callout_highlight_2, this, false)
        addView(root)
        // The secondary layout checks three ids in order: close icon, leading icon, then main
        // text.
        var missingId = R.id.waypoint_close_icon
        if ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.waypoint_close_icon) as ImageView?) != null) {
            missingId = R.id.waypoint_leading_icon
            if ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.waypoint_leading_icon) as ImageView?) != null) {
                missingId = R.id.waypoint_main_text
                if ((androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.waypoint_main_text) as TextView?) != null) {
                    binding = SecondaryLinearLayoutBinding(root as LinearLayout)
                    config!!
                    throw NullPointerException()
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    class CalloutConfig

    class CalloutStyle

    class ButtonConfig

    class AnimationValues

    /**
     * The callout is placed under the target's accessibility parent, with the framework default
     * used when there is no target.
     */
    override fun getParentForAccessibility(): ViewParent? {
        return targetView?.parentForAccessibility
            ?: super.getParentForAccessibility()
    }

    var config: CalloutConfig?
        get() = null
        set(value) {}

    internal var calloutHighlightAnimationValues: AnimationValues?
        get() = null
        set(value) {}

    val onDismissClick: ((View) -> Unit)?
        get() {
            config!!
            return null
        }

    /**
     * The method is final so subclasses cannot skip this check. Any XML inflation throws, so
     * instances must be created in code.
     */
    public final override fun onFinishInflate() {
        super.onFinishInflate()
        throw IllegalArgumentException("Callout cannot be added in XML, it must be added programmatically ")
    }

    companion object {
        /** Read by the click forwarders (app.buynow.item.ClickDispatcher) before they call in. */
        const val DEFAULT_VALUE = 0
    }
}
