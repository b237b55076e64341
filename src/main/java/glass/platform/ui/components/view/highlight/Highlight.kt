/*
 * Builds a callout bubble next to an anchor view and adds it to the anchor's nearest
 * CoordinatorLayout ancestor. The factory picks a RecyclerViewHighlight or a ScrollHighlight from
 * the anchor's surroundings, stores the config and then calls show(). show() inflates the binding
 * once, picks an arrow alignment from the screen bounds, sums elevations and adds the view to the
 * coordinator. For NarrowBounce configs it also starts a bounce animation. config must be assigned
 * before show(), because show() reads it, and the two animators are kept so shiftAnimationValues
 * can move both bounce endpoints later.
 */
package glass.platform.ui.components.view.highlight

import viewutil.KeyboardHelper
import viewutil.TranslationProperty
import viewutil.dpToPx

import app.styledtext.StringsHelper
import app.styledtext.TextResolver

import app.state.pair.ComponentPair
import app.state.pair.ThemeCallbacksHolder

import androidx.core.content.ContextCompat
import databinding.HighlightBinding
import highlightsupport.AnimatorEndListener
import highlightsupport.DismissClickListener
import highlightsupport.LayoutRunnable
import highlighting.ScrollHighlightMode
import callout.ArrowCallout
import callout.ArrowCallout.ArrowAlignment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import glass.platform.ui.components.R

import kotlin.jvm.internal.Ref

import living.design.widget.Callout

/**
 * View class for highlight messages.
 *
 * Should not be added into layout via xml, but created programmatically.
 */
abstract class Highlight(context: Context) : FrameLayout(context) {
    /**
     * Read by show(), setAccessibility and getOnDismissClick, so reading it before the factory
     * assigns it throws.
     */
    lateinit var config: HighlightConfig
    lateinit var binding: HighlightBinding

    /**
     * Resolved on first access and cached, so it must not be read before show() has inflated the
     * binding.
     */
    internal val container: ConstraintLayout by lazy { binding.root }

    private val dismissClickListener = DismissClickListener(context, this)

    /**
     * The sequential bounce set; it is cancelled when anchorPosition changes and when the view
     * detaches from the window.
     */
    internal var animation: AnimatorSet? = null
    /**
     * Kept alongside returnAnimation so shiftAnimationValues can retarget both halves of the
     * bounce in place.
     */
    internal var startAnimation: ObjectAnimator? = null
    internal var returnAnimation: ObjectAnimator? = null
    /**
     * Stays null unless show() ran with a NarrowBounce config, in which case shiftAnimationValues
     * does nothing.
     */
    internal var highlightAnimationValues: HighlightAnimationValues? = null
    lateinit var arrow: ArrowAlignment

    /**
     * Where the anchor is relative to the bubble.
     */
    internal var anchorPosition: Callout.Position = Callout.Position.BELOW
        set(value) {
            field = value
            // A bounce built for the old position would travel along the wrong axis, so it is
            // stopped here.
            animation?.cancel()
        }
    private lateinit var trackingData: ComponentPair

    val arrowOffset: Int

    /**
     * Overridden so this cannot be added into layout from xml.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        // Views inflated from XML get onFinishInflate, so any XML use of this class fails at
        // inflation.
        throw IllegalArgumentException(
            "Highlight cannot be added in XML, it must be added programmatically ",
        )
    }

    init {
        clipChildren = false
        val triangleSize =
            context.resources.getDimensionPixelSize(
                R.dimen.ld_alias_size_s,
            )
        /**
         * Arrow offset is the triangle size plus a small spacing.
         */
        arrowOffset =
            triangleSize +
                context.resources.getDimensionPixelSize(
                    R.dimen.ld_alias_size_xxs,
                )
        // Gives each highlight its own id at construction time.
        id = View.generateViewId()
    }

    /**
     * Layout params used when adding this view to the coordinator layout.
     */
    open fun createLayoutParams(
        anchor: View,
        alignment: Callout.Position,
    ): CoordinatorLayout.LayoutParams =
        CoordinatorLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /**
     * The view this highlight is anchored to, if any.
     */
    abstract fun getAnchorView(): View?

    abstract fun onConfigured(config: NarrowBounce)

    /**
     * Create an accessibility announcement that is a combination of the anchor view's context and
     * the context of the highlight.
     */
    private fun setAccessibility(anchor: View) {
        // Prefers the anchor's contentDescription and falls back to its text when the anchor is a
        // TextView; a null result becomes an empty string below.
        val description =
            anchor.contentDescription
                ?: (anchor as? TextView)?.text

        val highlightText = config.text

        val accessibilityString =
            StringsHelper.getFormatted(
                R.string.ld_highlight_accessibility_message,
                "anchorDescription" to description?.toString().orEmpty(),
                "highlightText" to highlightText,
            )

        container.apply {
            // Puts the bubble after the anchor in screen reader traversal, so the combined message
            // is heard next to the anchor.
            setAccessibilityTraversalAfter(anchor.id)
            contentDescription = accessibilityString
        }
    }

    /**
     * Create the initial and final px translations for this highlight.
     */
    fun createAnimationValues(): HighlightAnimationValues {
        val translateValue = resources.dpToPx(4f)

        // Ordinals 0 and 2 move along X, and 1 and 3 along Y. Ordinals 0 and 1 subtract the
        // offset, while 2 and 3 add it. For example, with translationY 0 and translateValue 8 px,
        // ordinal 1 gives 0 to -8 and ordinal 3 gives 0 to 8.
        return when (anchorPosition.ordinal) {
            0 -> HighlightAnimationValues(
                TranslationProperty.TRANSLATION_X,
                initialTranslation = translationX,
                finalTranslation = translationX - translateValue,
            )
            1 -> HighlightAnimationValues(
                TranslationProperty.TRANSLATION_Y,
                initialTranslation = translationY,
                finalTranslation = translationY - translateValue,
            )
            2 -> HighlightAnimationValues(
                TranslationProperty.TRANSLATION_X,
                initialTranslation = translationX,
                finalTranslation = translationX + translateValue,
            )
            3 -> HighlightAnimationValues(
                TranslationProperty.TRANSLATION_Y,
                initialTranslation = translationY,
                finalTranslation = translationY + translateValue,
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Remove highlight view from it's parent.
     */
    fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Dismiss/remove this view.
     */
    open fun dismiss() {
        getAnchorView()?.let {
            // Hides the keyboard through the anchor before the bubble leaves its parent.
            KeyboardHelper.hideKeyboard(it)
        }
        removeFromParent()
    }

    /**
     * Called when highlight has become shown.
     */
    open fun onShow() {}

    /**
     * Set the config on the view and _show_ it.
     *
     * @param anchorView The view that this highlight will be positioned under/over.
     * @param position The [Callout.Position] defining where the highlight will be positioned.
     */
    open fun show(
        anchorView: View,
        position: Callout.Position,
        extras: Bundle,
    ) {
        /**
         * Inflate the view if this is the first time we are attaching to a parent.
         */
        if (!::binding.isInitialized) {
            // Attaches the inflated layout directly to this view, and only on the first show().
            // Later calls keep the original text, icon and click listener.
            val binding =
                HighlightBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true,
                )
            this.binding = binding
            TextResolver.setResolvedText(binding.highlightText, config.text)
            when (config) {
                is NarrowBounce -> {
                    (config as? NarrowBounce)?.iconId?.let { icon ->
                        binding.highlightIcon.apply {
                            setImageDrawable(ContextCompat.getDrawable(this@Highlight.context, icon))
                            visibility = VISIBLE
                        }
                    } ?: run { binding.highlightIcon.visibility = GONE }
                    // Clicking anywhere on the bubble goes to the dismiss listener, which later
                    // reads config.onDismissClick through getOnDismissClick.
                    binding.root.setOnClickListener(dismissClickListener)
                }
            }
        }

        /**
         * The anchor must have a CoordinatorLayout ancestor.
         */
        val coordinatorAncestor = anchorView.findAncestor(CoordinatorLayout::class) as? CoordinatorLayout
            ?: return

        /**
         * Note:
         * attachment in coordinator layout will be handled after updating highlight to our style.
         */
        trackingData = ComponentPair(extras, this)
        // The listener reads trackingData when the event fires, so it sees the value stored by the
        // latest show() call.
        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    ThemeCallbacksHolder.defaultCallbacks?.onChange(context, trackingData)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    ThemeCallbacksHolder.defaultCallbacks?.onDetach(context, trackingData)
                    // Stops the bounce once the view leaves the window, so the animator no longer
                    // drives a detached view.
                    animation?.cancel()
                }
            },
        )

        val screenWidth =
            context.resources.displayMetrics.widthPixels

        // The location of top-left corner of the anchor view on the screen
        val locationOffset = IntArray(2)
        // The location of anchor view center on the screen
        val anchorCenter = IntArray(2)

        anchorView.getLocationOnScreen(locationOffset)

        anchorCenter[0] = locationOffset[0] + (anchorView.width / 2)
        anchorCenter[1] = locationOffset[1] + (anchorView.height / 2)

        // A MeasureSpec of 0 means UNSPECIFIED, so this yields the bubble's natural width before
        // it is placed, which the arrow choice below needs.
        measure(0, 0)

        val highlightWidth = measuredWidth

        // Only NarrowBounce configs leave the centre alignment. For example, with an anchor centre
        // x of 50 and a width of 200, 50 - 100 is below 0, giving LEFT. With a centre of 1000 on a
        // 1080 px screen, 1000 + 100 = 1100 exceeds 1080, giving RIGHT.
        val arrow =
            if ((config as? NarrowBounce) != null && anchorCenter[0] - (highlightWidth / 2) < 0) {
                ArrowAlignment.LEFT
            } else if (
                (config as? NarrowBounce) != null &&
                (anchorCenter[0] + (highlightWidth / 2) > screenWidth)
            ) {
                ArrowAlignment.RIGHT
            } else {
                ArrowAlignment.CENTER
            }

        // Update arrow orientation for the highlight
        this.arrow = arrow

        // Set position and align the arrow
        anchorPosition = position

        // The background drawable draws the arrow on the side given by anchorPosition, at the
        // chosen alignment, filled with the highlight colour.
        container.background = ArrowCallout.create(context, anchorPosition, this.arrow).apply {
            // Apply the highlight fill color.
            setFillColor(
                ColorStateList.valueOf(
                    context.resources.getColor(R.color.ld_highlight_background, context.theme),
                ),
            )
        }

        val params = createLayoutParams(anchorView, position)
        var elevation = 0f
        var parent: View? = anchorView
        // Adds the anchor's elevation and that of each ancestor below the coordinator. The check
        // runs after stepping up, so the coordinator's own elevation is never added. For example,
        // an anchor at 2 inside a card at 4 gives 6.
        while (parent != null) {
            elevation += parent.elevation
            parent = parent.parent as? View
            if (parent == coordinatorAncestor) {
                break
            }
        }
        this.elevation = elevation

        coordinatorAncestor.addView(this, params)
        // While the coordinator is mid-layout, a LayoutRunnable for it is posted to run after the
        // current pass.
        if (coordinatorAncestor.isInLayout) {
            coordinatorAncestor.post(LayoutRunnable(coordinatorAncestor))
        }

        // Runs after addView, so the container's description and traversal order are set once the
        // view is in the hierarchy.
        setAccessibility(anchorView)

        // Subclass hook, called once the view is added and accessibility is set, but before the
        // bounce starts.
        onShow()

        if (config is NarrowBounce) {
            // Built after anchorPosition is set, because the axis and direction come from its
            // ordinal.
            highlightAnimationValues = createAnimationValues()
            highlightAnimationValues?.let { animationValues ->
                startAnimation = KeyboardHelper.animateFloat(
                    this,
                    animationValues.translationProperty,
                    floatArrayOf(animationValues.initialTranslation, animationValues.finalTranslation),
                    ObjectAnimatorConfigurator(LinearInterpolator()),
                )
                // Reverses the start animator's endpoints, so each cycle goes out by the offset
                // and back to the initial translation.
                returnAnimation = KeyboardHelper.animateFloat(
                    this,
                    animationValues.translationProperty,
                    floatArrayOf(animationValues.finalTranslation, animationValues.initialTranslation),
                    HighlightAnimatorSetup(LinearInterpolator()),
                )
                val currentAnimationCycle = Ref.IntRef()

                animation = AnimatorSet().apply {
                    playSequentially(startAnimation, returnAnimation)
                    // The listener receives a shared mutable counter, the value 3 and the set
                    // itself, so it can track cycles across repeated end events.
                    addListener(AnimatorEndListener(currentAnimationCycle, 3, this))
                    start()
                }
            }
        }
    }

    fun shiftAnimationValues(
        xShift: Int,
        yShift: Int,
    ) {
        // Both endpoints move by the shift on the animated axis only. For example, X values from 0
        // to -8 with an xShift of 5 become -5 to -13, and the return animator runs -13 to -5.
        highlightAnimationValues?.let { animationValues ->
            val translationProperty = animationValues.translationProperty
            val offset = when (translationProperty) {
                TranslationProperty.TRANSLATION_X -> {
                    xShift
                }
                TranslationProperty.TRANSLATION_Y -> {
                    yShift
                }
                else -> {
                    // Any other property leaves the values and animators untouched.
                    return
                }
            }
            val initialTranslation = animationValues.initialTranslation - offset.toFloat()
            val finalTranslation = animationValues.finalTranslation - offset.toFloat()

            // Stored again so a later shift builds on the already shifted values.
            highlightAnimationValues = HighlightAnimationValues(
                translationProperty,
                initialTranslation,
                finalTranslation,
            )

            startAnimation?.setFloatValues(initialTranslation, finalTranslation)
            returnAnimation?.setFloatValues(finalTranslation, initialTranslation)
        }
    }

    /**
     * Uses the anchor view's parent for accessibility when available.
     */
    override fun getParentForAccessibility(): ViewParent? {
        val anchorView = getAnchorView()

        // Screen readers treat the bubble as part of the anchor's accessibility parent when there
        // is an anchor; otherwise the normal view parent is used.
        return anchorView?.parentForAccessibility ?: super.getParentForAccessibility()
    }

    fun getOnDismissClick(): ((View) -> Unit)? = config.onDismissClick

    /**
     * One axis plus the start and end translation in px for a single bounce.
     */
    data class HighlightAnimationValues(
        val translationProperty: TranslationProperty,
        val initialTranslation: Float,
        val finalTranslation: Float,
    )

    /**
     * The factory passes anchorView, position and properties straight to show(). text is resolved
     * into the bubble, and onDismissClick is exposed through getOnDismissClick.
     */
    interface HighlightConfig {
        /**
         * View providing context and parent to attach via show().
         */
        val anchorView: View

        /**
         * Position for the new highlight pop-up (indicates the arrow position of the pop-up).
         */
        val position: Callout.Position

        /**
         * Text to display on the highlight.
         */
        val text: CharSequence

        /**
         * Used to send factory specific extras as the highlight is created
         */
        val properties: Bundle

        /**
         * Callback for dismiss clicks.
         */
        val onDismissClick: ((View) -> Unit)?
    }

    /**
     * Config for a narrow highlight pop-up with a bounce animation.
     */
    data class NarrowBounce(
        override val anchorView: View,
        override val position: Callout.Position,
        override val text: CharSequence,
        override val properties: Bundle,
        override val onDismissClick: ((View) -> Unit)?,
        @DrawableRes val iconId: Int?,
    ) : HighlightConfig

    companion object HighlightFactory {
        fun create(config: HighlightConfig): Highlight {
            // A non-null holder chain means the anchor sits in a RecyclerView-style holder
            // structure, so a RecyclerViewHighlight receives it.
            val triggerTemplate = HighlightViewsKt.findHolderChain(config.anchorView)

            val highlight =
                triggerTemplate?.let { template ->
                    RecyclerViewHighlight(config.anchorView.context).apply {
                        viewHolders = template
                    }
                } ?: run {
                    // Any ScrollView or NestedScrollView ancestor selects SCROLL mode; otherwise
                    // the ScrollHighlight is built in HIDE mode.
                    if (config.anchorView.findAncestor(ScrollView::class) as? FrameLayout != null ||
                        config.anchorView.findAncestor(NestedScrollView::class) as? FrameLayout != null
                    ) {
                        ScrollHighlight(config.anchorView.context).apply {
                            scrollMode = ScrollHighlightMode.SCROLL
                        }
                    } else {
                        ScrollHighlight(config.anchorView.context).apply {
                            scrollMode = ScrollHighlightMode.HIDE
                        }
                    }
                }

            return highlight.apply {
                // config has to be assigned before show(), which reads config.text and checks the
                // config type during inflation and animation.
                this.config = config
                this.show(config.anchorView, config.position, config.properties)
            }
        }
    }
}
