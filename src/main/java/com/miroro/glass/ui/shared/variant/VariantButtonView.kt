/*
 * Fills a single-selection chip group with variant chips and records in variantsById which variant
 * each chip id stands for, so a checked chip can be mapped back to its item. State and controller
 * calls are forwarded to stateHolder, and a trailing chip can show how many variants were left
 * out.
 */
package com.miroro.glass.ui.shared.variant

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.miroro.glass.ui.shared.R
import living.design.widget.Chip
import app.styledtext.StringsHelper
import app.ui.variant.VariantButtonPresenter
import app.ui.variant.VariantItem
import app.ui.variant.VariantViewState
import app.ui.variant.VirtualPackItem
import viewstate.ViewStateHolder

class VariantButtonView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AbstractVariantButtonView(context, attrs, defStyle) {
    val stateHolder: ViewStateHolder<AbstractVariantButtonView, VariantViewState, VariantButtonPresenter> = ViewStateHolder<AbstractVariantButtonView, VariantViewState, VariantButtonPresenter>()

    init {
        // With selection required and single selection, the group keeps exactly one chip checked
        // once any has been checked, and tapping that chip does not uncheck it.
        isSelectionRequired = true
        isSingleSelection = true
    }

    val variantsById: MutableMap<Int, VariantItem?> = mutableMapOf()
    override fun getViewState(): VariantViewState? {
        return stateHolder.viewState
    }

    override fun setViewController(view: AbstractVariantButtonView, controller: VariantButtonPresenter?) {
        stateHolder.setViewController(view, controller)
    }

    override fun setViewState(viewState: VariantViewState?) {
        stateHolder.setViewState(viewState)
    }

    override fun getViewController(): VariantButtonPresenter? {
        return stateHolder.controller
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        stateHolder.setFollowWindowFocus(followWindowFocus)
    }

    override fun onStateChanged(oldState: VariantViewState, newState: VariantViewState) {
    }

    var virtualPackItem: VirtualPackItem?
    get() {
        return null
    }
    set(value) {
    }

    fun setData(virtualPackItem: VirtualPackItem) {
        removeAllViews()
        throw NullPointerException()
    }

    fun setUpVariantButton(variantChip: Chip, variant: VariantItem) {
        variantChip.text = null
        variantChip.isChecked = false
        // The map is keyed by chip id, so chips that share an id overwrite each other's entry and
        // the last one set wins.
        variantsById[variantChip.id] = variant
        addView(variantChip)
    }
    fun setPlusCountVariantButton(variantChip: Chip, variant: VariantItem, variantsListSize: Int) {
        variantChip.isChecked = false
        // The count assumes three variants are already shown. With a variantsListSize of 7, the
        // text is formatted with count 4.
        variantChip.text = StringsHelper.getFormatted(R.string.more_options_text, "count" to (variantsListSize - 3))
        (variantChip.layoutParams as ViewGroup.LayoutParams).run {
            // The chip must already have layout params, because a null value fails the cast. The
            // width switches to wrap content, and the params are set back on the chip so the
            // change is applied.
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            variantChip.layoutParams = this
        }
        // A null value marks this chip as the overflow chip rather than a variant.
        variantsById[variantChip.id] = null
        addView(variantChip)
    }

}
