/*
 * A base fragment for an error screen. It inflates a layout that holds a GlobalErrorStateView and
 * fills that view from open hooks that subclasses may override. The defaults are a generic type,
 * shared title, message and button strings, a disabled secondary button, and back navigation on
 * both buttons.
 */
package com.miroro.glass.ui.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.styledtext.StringsHelper
import glass.platform.android.components.container.BaseFragment

/**
 * A null tag falls back to the class's own name.
 */
abstract class GlobalErrorStateFragment(tag: String? = null) : BaseFragment(tag ?: "GlobalErrorStateFragment") {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.global_error_state_fragment, container, false)
    }

    override fun onViewCreated(v: View, b: Bundle?) {
        val errorStateView = v.requireViewById<GlobalErrorStateView>(R.id.globalErrorStateView)
        // The listeners call the open hooks at click time, so overridden click handlers apply
        // without binding them again.
        errorStateView.setOnButtonClickListener { onPrimaryButtonClick() }
        errorStateView.setOnSecondaryButtonClickListener { onSecondaryButtonClick() }
        errorStateView.apply {
            type = type()
            title = title()
            message = message()
            button = buttonText()
            isSecondaryButtonEnabled = isSecondaryButtonEnabled()
            // Secondary text is set even when the secondary button is disabled.
            secondaryButton = secondaryButtonText()
        }
    }

    open fun type(): GlobalErrorStateView.ErrorType {
        return GlobalErrorStateView.ErrorType.GENERIC
    }

    open fun title(): String {
        return StringsHelper.getString(R.string.glass_ui_global_error_state_title)
    }

    open fun message(): String {
        return StringsHelper.getString(R.string.glass_ui_global_error_state_msg)
    }

    open fun buttonText(): String {
        return StringsHelper.getString(R.string.glass_ui_global_error_state_button_cta)
    }

    open fun isSecondaryButtonEnabled() = false

    open fun secondaryButtonText(): String {
        return StringsHelper.getString(R.string.glass_ui_global_error_state_refresh_cta)
    }

    open fun onPrimaryButtonClick() {
        // activity is null once the fragment is detached, and in that case the click does nothing.
        activity?.onBackPressed()
    }

    open fun onSecondaryButtonClick() {
        activity?.onBackPressed()
    }
}
