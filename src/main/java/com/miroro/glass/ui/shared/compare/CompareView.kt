/*
 * Shows a compare toggle: a checkbox and a text label in this centred LinearLayout, whose content
 * description, visibility, background and check mark follow the current CompareState. Construction
 * inflates the layout, finds both children or throws, saves the label's inflated margins, attaches
 * a default controller and sends taps on the whole view to a CompareClickListener. State and
 * controller live in a ViewStateHolder, and bindState draws each state using the mode last set by
 * setVariation. setVariation also reorders the children, so the mode shapes both the layout and
 * which backgrounds later states pick.
 */
package com.miroro.glass.ui.shared.compare

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ui.comparestate.CompareClickListener
import ui.comparestate.CompareViewController as CompareController
import ui.comparestate.CompareState
import ui.comparestate.DefaultCompareViewController
import databinding.CompareViewBinding
import androidx.core.content.ContextCompat
import living.design.widget.CheckBox
import viewstate.ViewStateHolder
import views.ViewFinder
import ui.comparestate.CompareState2

/**
 * @see R.layout.compare_view
 */
class CompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT
) : AbstractCompareView(context, attrs, defStyleAttr) {

    /**
     * Each state, controller and window-focus getter or setter below forwards to this holder.
     */
    private val stateController = ViewStateHolder<AbstractCompareView, CompareState, CompareController>()
    val binding: CompareViewBinding

    /**
     * Each background drawable is loaded on first use and then reused; the !! makes a missing
     * drawable throw NullPointerException on that first access.
     */
    val selectedBackground: Drawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.border_green_fill_green
        )!!
    }

    val unselectedBackground: Drawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.border_grey_fill_white
        )!!
    }

    val darkerBorderBackground: Drawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.border_green_solid_fill_white
        )!!
    }

    val darkerUnselectedBackground: Drawable by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.border_grey_solid_fill_white
        )!!
    }

    val noBorderBackground: Drawable by lazy {
        ContextCompat.getDrawable(
            context,
            android.R.color.transparent
        )!!
    }

    /**
     * Read by setBackground on every bind, so a setVariation call changes which drawable pair all
     * later states use.
     */
    private var variant: CompareMode = CompareMode.DefaultMode.INSTANCE
    /**
     * Saved in init so setVariation can restore the label's inflated margins after StaticMode or
     * NonStaticMode has overwritten them.
     */
    private var inflatedTextMarginStart = 0
    private var inflatedTextMarginEnd = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.compare_view, this)

        val checkBox: CheckBox? = ViewFinder.findChildView(
            R.id.compareCheckbox,
            this
        )
        // The text view is looked up only once the checkbox is found, so a missing checkbox is the
        // one named in the error.
        val textView: TextView? = checkBox?.let {
            ViewFinder.findChildView(
                R.id.compareTextView,
                this
            )
        }

        binding = if (checkBox != null && textView != null) {
            CompareViewBinding(
                this,
                checkBox,
                textView
            )
        } else {
            // For example, if the checkbox is found but the text view is not, the message ends
            // with the resource name of compareTextView.
            throw NullPointerException(
                "Missing required view with ID: "
                        + if (checkBox == null) {
                    R.id.compareCheckbox
                } else {
                    R.id.compareTextView
                }.let {
                    resources.getResourceName(
                        it
                    )
                }
            )
        }

        (binding.textView.layoutParams as? LinearLayout.LayoutParams)?.let {
            // The margins are kept only for LinearLayout params; otherwise both stay 0 and are
            // restored as 0.
            inflatedTextMarginStart = it.marginStart
            inflatedTextMarginEnd = it.marginEnd
        }
        gravity = Gravity.CENTER
        // A controller is attached at construction; a later setCompareViewController call replaces
        // it.
        setCompareViewController(DefaultCompareViewController<CompareState2>())
        setOnClickListener(
            CompareClickListener(
                this
            )
        )
    }

    override fun setViewController(view: AbstractCompareView, viewController: CompareController) {
        stateController.setViewController(view, viewController)
    }

    override fun setFollowWindowFocus(followFocus: Boolean) {
        stateController.setFollowWindowFocus(followFocus)
    }

    override fun setViewState(value: CompareState) {
        stateController.setViewState(value)
    }
    override fun getViewState(): CompareState = stateController.getViewState()

    override fun getViewController(): CompareController = stateController.controller

    override fun bindState(state: CompareState) {
        contentDescription = state.contentDescription
        visibility = if (state.isVisible) View.VISIBLE else View.GONE
        setBackground(state)
        // When visible, the check mark and the background both follow isSelected.
        binding.checkBox.isChecked = state.isSelected
    }

    fun setBackground(newState: CompareState) {
        // For example, DefaultMode with a selected state gives selectedBackground, and
        // NonStaticMode with an unselected state gives darkerUnselectedBackground.
        background = when (variant) {
            CompareMode.StaticMode.INSTANCE -> {
                noBorderBackground
            }

            CompareMode.DefaultMode.INSTANCE -> {
                if (newState.isSelected) selectedBackground else unselectedBackground
            }

            // NonStaticMode: CompareMode is a plain Java interface, so its last mode takes the else branch
            else -> {
                if (newState.isSelected) darkerBorderBackground else darkerUnselectedBackground
            }
        }
    }

    /**
     * [setViewController] convenience function
     */
    fun setCompareViewController(viewController: CompareController) {
        setViewController(this, viewController)
    }

    fun setVariation(compareMode: CompareMode) {
        variant = compareMode
        // This background ignores the current selection until the next bindState redraws it.
        background = when (compareMode) {
            CompareMode.StaticMode.INSTANCE -> {
                noBorderBackground
            }

            else -> {
                unselectedBackground
            }
        }

        (binding.root as? LinearLayout)?.apply {
            // Children are removed and re-added, so their order depends only on the mode: checkbox
            // first for NonStaticMode and StaticMode, text first otherwise.
            removeAllViews()
            val darkerTheme = (compareMode == CompareMode.NonStaticMode.INSTANCE)
            val checkBox = binding.checkBox
            val textView = binding.textView
            if (darkerTheme || compareMode == CompareMode.StaticMode.INSTANCE) {
                (textView.layoutParams as LinearLayout.LayoutParams).apply {
                    marginStart = 0
                    marginEnd = context.resources.getDimensionPixelSize(R.dimen.dimen8dp)
                    // The params are set again so the changed margins take effect.
                    textView.layoutParams = this as MarginLayoutParams
                }
                addView(checkBox)
                addView(textView)
            } else {
                (textView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    marginStart = inflatedTextMarginStart
                    marginEnd = inflatedTextMarginEnd
                    textView.layoutParams = this
                }
                addView(textView)
                addView(checkBox)
            }
        }
    }

    companion object {
        /**
         * Passed as the default defStyleAttr.
         */
        const val DEFAULT_INT = 0
    }
}
