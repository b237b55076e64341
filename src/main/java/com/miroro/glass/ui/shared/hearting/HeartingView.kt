/*
 * A heart toggle view that inflates its icon layout, sizes itself from styled attributes, and
 * installs a DefaultHeartingController through a ViewStateHolder. The holder keeps both controller
 * and state, so the getters read from it, and each state bound by bindViewState sets the icon, the
 * content description and the visibility. A listener passed to setOnClickListener is only stored
 * in clickListener; the listener the framework actually calls is a HeartingClickListener installed
 * during init.
 */
package com.miroro.glass.ui.shared.hearting

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.miroro.glass.ui.shared.R
import androidx.core.content.ContextCompat
import app.seller.flags2.DefaultHeartingController
import app.seller.flags2.HeartingClickListener
import app.seller.flags2.HeartingViewController
import app.seller.flags2.HeartingViewState
import app.listeners.AttrStyleables
import viewbindings.ViewHeartingBinding
import views.ViewFinder
import viewcomponent.ViewController
import viewstate.ViewState
import viewstate.ViewStateHolder
import app.seller.flags2.HeartingState

class HeartingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractHeartingView(context, attrs, defStyleAttr) {

    /** Reusable drawable for selected state */
    private val selectedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_hearting_selected)
    }

    /** Reusable drawable for unselected state */
    private val unselectedDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_hearting_unselected)
    }

    override fun getViewState(): HeartingViewState = viewStateHolder.getViewState()

    /**
     * Declared above init so it exists when init installs the default controller; declared below,
     * it would still be null at that call.
     */
    private val viewStateHolder = ViewStateHolder<AbstractHeartingView, HeartingViewState, HeartingViewController>()

    override fun getViewController(): HeartingViewController = viewStateHolder.controller

    @JvmField
    public var clickListener: OnClickListener? = null

    private val viewBinding: ViewHeartingBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_hearting, this)

        // A layout without root_hearting fails at construction with an exception naming the
        // missing resource.
        val root = ViewFinder.findChildViewById(R.id.root_hearting, this) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.root_hearting)
            )
        this.viewBinding = ViewHeartingBinding(this, root)

        // Attributes fall back to the AppTheme_h_Default style, and the TypedArray is recycled
        // once all reads are done.
        context.obtainStyledAttributes(attrs, R.styleable.HeartingView, defStyleAttr, R.style.AppTheme_h_Default).apply {
            isClickable = true
            isFocusable = true

            minimumWidth =
                getDimensionPixelSize(R.styleable.HeartingView_heartingMinSize, R.dimen.spacing_xl)
            // Keeps the touch area square by copying the minimum width into the height.
            minimumHeight = minimumWidth

            viewBinding.heartIcon.elevation =
                getDimensionPixelSize(R.styleable.HeartingView_heartingElevation, R.dimen.elevation_hairline).toFloat()

            val padding = getDimensionPixelSize(R.styleable.HeartingView_heartingIconPadding, R.dimen.spacing_xs)
            viewBinding.heartIcon.setPadding(padding, padding, padding, padding)

            val size = getDimensionPixelSize(R.styleable.HeartingView_heartingIconSize, R.dimen.testimonial_size)
            // The icon is square: a size of 48 px sets both width and height to 48.
            viewBinding.heartIcon.updateLayoutParams {
                height = size
                width = size
            }

            val followWindowFocus = getBoolean(R.styleable.HeartingView_heartingFollowWindowFocus, true)
            val defaultHearted = getBoolean(R.styleable.HeartingView_heartingDefaultHearted, false)
            // Without attributes the view starts unhearted and follows window focus.
            setHeartingViewController(DefaultHeartingController<HeartingState>(defaultHearted, followWindowFocus))

            recycle()
        }

        // Calls super directly because this class's setOnClickListener only stores a listener and
        // would not install this one.
        super.setOnClickListener(HeartingClickListener(this))
    }

    override fun setViewController(view: View, controller: ViewController<*, *>) {
        // A view that is not an AbstractHeartingView, or a controller that is not a
        // HeartingViewController, throws a ClassCastException.
        viewStateHolder.setViewController(view as AbstractHeartingView, controller as HeartingViewController)
    }

    override fun setViewState(state: ViewState) {
        viewStateHolder.setViewState(state as HeartingViewState)
    }

    override fun bindViewState(state: HeartingViewState) {
        contentDescription = state.contentDescription
        // The lazy drawables load on first bind and are reused afterwards.
        viewBinding.heartIcon.setImageDrawable(if (state.hearted) selectedDrawable else unselectedDrawable)
        // A disabled state hides the view and also frees its layout space.
        visibility = if (state.enabled) VISIBLE else GONE
    }

    /**
     * Overridden so callers cannot replace the HeartingClickListener.
     */
    override fun setOnClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewStateHolder.setFollowWindowFocus(followWindowFocus)
    }

    fun setHeartingViewController(viewController: HeartingViewController) {
        setViewController(this, viewController)
    }

    /**
     * Reporting Button lets accessibility services announce the view as a button.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name
}
