package com.miroro.glass.marketplace.api.specialrequest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import databinding.ItemSpecialRequestBinding
import app.itemrequest.ElsaTraContract
import elsatra.ElsaTraData
import living.design.widget.Button
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState
import viewstate.ViewStateHolder

/**
 * Compound view that inflates its own layout and keeps state and controller in a ViewStateHolder;
 * casts in the generic overrides throw ClassCastException on any other state or controller type.
 */
class ElsaTraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ViewComponent<View, ViewState, ViewController<*, *>> {
    private val viewDelegate =
        ViewStateHolder<ElsaTraView, ElsaTraData, ElsaTraContract>()
    val binding: ItemSpecialRequestBinding

    /**
     * Each required child is looked up up front so a layout without it fails at construction, not
     * on first use.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_special_request_layout, this)
        val button: Button = findViewById<Button>(R.id.specialRequestButton)
            ?: throw missingViewException(R.id.specialRequestButton)
        val secondaryButton: Button = findViewById<Button>(R.id.specialRequestSecondaryButton)
            ?: throw missingViewException(R.id.specialRequestSecondaryButton)
        val batchItemImage: ImageView = findViewById<ImageView>(R.id.batchItemImage)
            ?: throw missingViewException(R.id.batchItemImage)
        val batchItemText: TextView = findViewById<TextView>(R.id.batchItemText)
            ?: throw missingViewException(R.id.batchItemText)
        val bodyText: TextView = findViewById<TextView>(R.id.bodyText)
            ?: throw missingViewException(R.id.bodyText)
        binding = ItemSpecialRequestBinding(this, button, secondaryButton, bodyText)
    }

    /**
     * Builds the failure with the resource name of the id, so the message names the view rather
     * than a raw integer.
     */
    private fun missingViewException(id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }

    override fun getViewController(): ElsaTraContract? {
        return viewDelegate.controller
    }

    override fun getViewState(): ElsaTraData? {
        return viewDelegate.viewState
    }

    /**
     * Both casts run even though nothing is compared, so a state of another type still throws
     * here.
     */
    override fun onStateChanged(oldState: ViewState, newState: ViewState) {
        with(oldState as ElsaTraData) {
            with(newState as ElsaTraData) {
            }
        }
    }

    override fun setViewController(
        view: View,
        controller:ViewController<*, *>,
    ) {
        setViewController(view as ElsaTraView, controller as ElsaTraContract)
    }

    fun setViewController(
        view: ElsaTraView,
        controller: ElsaTraContract,
    ) {
        viewDelegate.setViewController(view, controller)
    }

    override fun setViewState(state: ViewState) {
        setViewState(state as ElsaTraData)
    }

    fun setViewState(state: ElsaTraData) {
        viewDelegate.setViewState(state)
    }

    /**
     * Re-lays out the buttons from the current text, then creates a controller only when none is
     * set yet, so repeated calls never replace an existing controller.
     */
    fun setData(createController:(ElsaTraView)->Unit){
        val set = ConstraintSet()
        // Clones the current constraints, edits the button's parameters, then applies them back to
        // this layout.
        set.clone(this)
        val layoutParams = set.getConstraint(binding.button.id).layout
        layoutParams.horizontalBias = 0f
        set.applyTo(this)
        // Empty text hides the text and secondary button and shows the primary one; any text does
        // the reverse, so exactly one button is visible.
        val shouldShowSecondaryButton = (binding.textView.text.toString().isNotEmpty())
        binding.textView.visibility = if (shouldShowSecondaryButton) View.VISIBLE else View.GONE
        binding.secondaryButton.visibility =
            if (shouldShowSecondaryButton) View.VISIBLE else View.GONE
        binding.button.visibility = if (shouldShowSecondaryButton) View.GONE else View.VISIBLE
        if(viewDelegate.controller == null){
            createController(this)
        }
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        viewDelegate.setFollowWindowFocus(followWindowFocus)
    }
}
