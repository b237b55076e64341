package com.miroro.glass.lists.view.stateawarebutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import lists.stateawarebutton.StateAwareButtonClickListener
import lists.stateawarebutton.StateAwareButtonViewControllerContract
import ui.menu.MenuItemState
import viewcomponent.ViewComponent
import viewstate.ViewStateHolder

/**
 * A button that shows its controller's menu item (DefaultStateAwareButtonController): the item's
 * visibility, enabled flag, text and content description arrive as one [MenuItemState].
 * A click goes to [clickListener], with this button as the clicked view.
 */
class StateAwareButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr),
    ViewComponent<StateAwareButtonView, MenuItemState, StateAwareButtonViewControllerContract> {

    private val stateHolder = ViewStateHolder<StateAwareButtonView, MenuItemState, StateAwareButtonViewControllerContract>()

    /** Hears this button's clicks; a button without one ignores them. */
    @JvmField
    var clickListener: View.OnClickListener? = null

    init {
        setOnClickListener(StateAwareButtonClickListener(this))
    }

    override fun getViewState(): MenuItemState? = stateHolder.viewState

    override fun setViewState(viewState: MenuItemState?) {
        stateHolder.setViewState(viewState)
    }

    override fun getViewController(): StateAwareButtonViewControllerContract? = stateHolder.controller

    override fun setViewController(view: StateAwareButtonView, controller: StateAwareButtonViewControllerContract?) {
        stateHolder.setViewController(view, controller)
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        stateHolder.setFollowWindowFocus(followWindowFocus)
    }

    /** A hidden item's button is GONE, so it takes no room in the list. */
    override fun onStateChanged(oldState: MenuItemState, newState: MenuItemState) {
        visibility = if (newState.visible) View.VISIBLE else View.GONE
        isEnabled = newState.enabled
        text = newState.text
        contentDescription = newState.contentDescription
    }
}
