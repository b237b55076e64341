/*
 * Renders one themed Button whose look is chosen by the SubscribeButtonStyle in each view state. A
 * ViewStateHolder keeps the state and controller, and every ViewComponent override delegates to
 * it. When the base class hands a new state to renderState, setStyle rebuilds the button if the
 * style changed, and then the text and content description are set. The fallback style comes from
 * a styled attribute read at construction. Clicks on the button go to a SubscribeClickListener
 * built around this view.
 */
package com.miroro.glass.ui.product.tile.subscriptions

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import living.design.widget.Button
import app.fulfillment.badge.StyleableAttributes
import subscribe.DefaultSubscribeButtonController
import subscribe.SubscribeButtonController
import subscribe.SubscribeButtonStyle
import subscribe.SubscribeButtonViewState
import subscribe.SubscribeClickListener
import viewcomponent.ViewController
import viewstate.ViewState
import viewstate.ViewStateHolder

class SubscribeButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractSubscribeButtonView(context, attrs, defStyleAttr) {

    /**
     * Keeps the current state and controller; the getters and setters below only forward to it.
     */
    private val viewStateHolder = ViewStateHolder<
            AbstractSubscribeButtonView,
            SubscribeButtonViewState,
            SubscribeButtonController
            >()

    /**
     * The button we will render and insert into the view hierarchy. The specific type depends
     * on the style in the view state.
     */
    internal lateinit var button: Button

    /**
     * The current style applied to the view. May be null while the view is initializing.
     */
    internal var currentStyle: SubscribeButtonStyle? = null

    /**
     * Used whenever a state's style is null; read once from attributes at construction.
     */
    private val defaultStyle: SubscribeButtonStyle

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followWindowFocus)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableAttributes.promoStyleIds)
        // Reads the first attribute in promoStyleIds as an enum ordinal, or 0 when it is unset.
        // For example, a value of 3 selects entries[3], and a value past the last entry throws on
        // the next line.
        val ordinal = a.getInt(0, DEFAULT_INDEX)

        defaultStyle = SubscribeButtonStyle.entries[ordinal]

        // The TypedArray must be recycled once it has been read.
        a.recycle()

        // Attaches a default controller so the view has one before any tile assigns its own.
        setSubscribeButtonViewController(
            DefaultSubscribeButtonController()
        )
    }

    override fun getViewState(): SubscribeButtonViewState = viewStateHolder.viewState

    override fun setViewState(state: ViewState) {
        viewStateHolder.setViewState(state as SubscribeButtonViewState)
    }

    override fun getViewController(): SubscribeButtonController? = viewStateHolder.controller

    /**
     * Both casts throw ClassCastException for other view or controller types.
     */
    override fun setViewController(vh: View, vc: ViewController<*, *>) {
        viewStateHolder.setViewController(
            vh as AbstractSubscribeButtonView,
            vc as SubscribeButtonController
        )
    }

    fun setSubscribeButtonViewController(controller: SubscribeButtonController) {
        setViewController(this, controller)
    }

    /**
     * The button's controller in property form (the product tiles assign it); null detaches the
     * current controller, so a recycled tile's button keeps none.
     */
    var subscribeButtonViewController: SubscribeButtonController?
        get() = viewStateHolder.controller
        /**
         * Renamed for the JVM because the setter's signature would otherwise clash with the
         * setSubscribeButtonViewController function.
         */
        @JvmName("assignSubscribeButtonViewController")
        set(value) {
            viewStateHolder.setViewController(this, value)
        }


    private fun setStyle(newStyle: SubscribeButtonStyle?) {
        // Returns only when a style is already applied and equals the new non-null one. A null
        // style always rebuilds, even when the default is already showing.
        if (currentStyle != null && currentStyle == newStyle) return

        val style = newStyle ?: defaultStyle
        currentStyle = style

        // The first call finds no button; later calls remove the old one so the frame holds a
        // single button.
        if (this::button.isInitialized) {
            // Remove the old button from the view hierarchy
            removeView(button)
        }

        // Each branch pairs a theme overlay with its default style attribute, keyed by enum
        // position, so the enum order must match these indices. Any position past 5 throws.
        button = when (style.ordinal) {
            0 -> {
                Button(
                    ContextThemeWrapper(
                        context,
                        R.style.WalmartThemeOverlay_Glass_SubscribeButtonSsb
                    ),
                    null,
                    R.attr.subscribeButtonOriginal
                )
            }
            1 -> {
                Button(
                    ContextThemeWrapper(
                        context,
                        R.style.WalmartThemeOverlay_Glass_SubscribeButtonSmallCompact
                    ),
                    null,
                    R.attr.subscribeButtonSmallCompact
                )
            }
            2 -> {
                Button(
                    ContextThemeWrapper(
                        context,
                        R.style.WalmartThemeOverlay_Glass_SubscribeButtonSmallNeutral
                    ),
                    null,
                    R.attr.subscribeButtonSmallNeutral
                ).apply {
                    // Bold is applied over the themed typeface. Only styles 2 and 5 get this, and
                    // they are also the ones sized to wrap their content below.
                    setTypeface(typeface, Typeface.BOLD)
                }
            }
            3 -> {
                Button(
                    ContextThemeWrapper(
                        context,
                        R.style.WalmartThemeOverlay_Glass_SubscribeButtonSmall
                    ),
                    null,
                    R.attr.subscribeButtonSmall
                )
            }
            4 -> {
                Button(
                    ContextThemeWrapper(
                        context,
                        R.style.WalmartThemeOverlay_Glass_SubscribeButtonSmallCompactV2
                    ),
                    null,
                    R.attr.subscribeButtonSmallCompactV2
                )
            }
            5 -> {
                Button(
                    ContextThemeWrapper(
                        context,
                        R.style.WalmartThemeOverlay_Glass_SubscribeButtonLgCompactNeutral
                    ),
                    null,
                    R.attr.subscribeButtonLgCompactNeutral
                ).apply {
                    setTypeface(typeface, Typeface.BOLD)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Each rebuilt button gets a fresh id.
        button.id = generateViewId()

        button.setOnClickListener(SubscribeClickListener(this))
        addView(button)
        // Layout params are read after addView, which supplies the frame's default params because
        // the button was built without any.
        button.layoutParams = button.layoutParams.apply {
            when (style.ordinal) {
                2,
                5,
                -> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                else -> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    override fun renderState(newState: SubscribeButtonViewState) {
        // need to do this before the button text is rendered, in case we changed the view type
        setStyle(newState.style)

        val buttonText = newState.buttonText
        button.text = buttonText
        // Falls back to the button text when no content description is given.
        button.contentDescription = newState.contentDescription ?: buttonText
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /** The default style's ordinal, under the name that the Java click listener reads. */
        const val DEFAULT_STATE = DEFAULT_INDEX
    }

}
