/*
 * Shows a password field above a list of password rules, inflated into this vertical LinearLayout
 * and reached through binding. setUp wires the field: a focus listener built around this view, a
 * text watcher that forwards every edit to onTextChanged, and the rules list fed by the given
 * RuleAdapter. The two setAccessibilityDesc methods replace the field's accessibility delegate
 * with one carrying new text. Each delegate reads errorEnabled through a lambda, so it sees the
 * flag's current value. A setUp call made after either method would put back a delegate with empty
 * text.
 */
package com.miroro.glass.seller.account.ui.editpassword.Utility

import app.account.tracking.PasswordCriteriaAccessibilityDelegate
import accessibility.AccessibilityDelegateHelper
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.miroro.glass.seller.account.R
import app.bindings.layouts.PasswordRulesLayoutBinding
import app.accessibility.PasswordFocusListener
import ruleitems.ui.RuleAdapter

class NewPasswordWithRulesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as root attaches the layout's views as children of this view and returns
     * this view, which the binding is then bound to.
     */
    internal val binding = PasswordRulesLayoutBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.password_rules_layout, this)
    )

    /**
     * Indicates whether input error is enabled.
     * Passed to the accessibility delegate of [binding.passwordField].
     */
    var errorEnabled = false
    @JvmField
    var onTextChanged: () -> (Unit) = {}

    /** Whether the typed password meets every rule, as the screen's last check found. */
    var rulesMet = false

    init {
        orientation = VERTICAL
    }

    /**
     * Clears the error, resets the error text color and disables the input error
     * before updating the accessibility delegate of [binding.passwordField].
     */
    fun setAccessibilityDescForAllRulesMet(text: String) {
        binding.passwordRules.error = null
        binding.passwordRules.setTextColor(ContextCompat.getColor(context, living.design.R.color.text_primary))
        errorEnabled = false
        val passwordCriteriaA11Delegate = PasswordCriteriaAccessibilityDelegate(text,{errorEnabled})
        AccessibilityDelegateHelper.setDelegate(binding.passwordField, passwordCriteriaA11Delegate)

    }

    /**
     * Accessibility importance is only turned on when errorEnabled is true; otherwise the field
     * keeps whatever importance it had. The delegate is replaced in both cases.
     */
    fun setAccessibilityDescForRules(text: String) {
        if(errorEnabled){
            ViewCompat.setImportantForAccessibility(binding.passwordField, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }
        val passwordCriteriaA11Delegate = PasswordCriteriaAccessibilityDelegate(text,{errorEnabled})
        AccessibilityDelegateHelper.setDelegate(binding.passwordField, passwordCriteriaA11Delegate)
    }


    fun setUp(passwordRulesAdapter: RuleAdapter) {
        with(binding.passwordField) {
            onFocusChangeListener = PasswordFocusListener(this@NewPasswordWithRulesView)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@NewPasswordWithRulesView.onTextChanged.invoke()
                }

                override fun afterTextChanged(editable: Editable?) { }
            })
        }


        if(context != null) {
            val layoutManager = LinearLayoutManager(context)
            binding.rulesList.apply {
                this.layoutManager = layoutManager
                adapter = passwordRulesAdapter
                // With no item animator, rule rows redraw in place when the adapter reports
                // changes instead of animating.
                itemAnimator = null
                isNestedScrollingEnabled = false
            }
        }
        // Starts with empty description text until one of the setAccessibilityDesc methods
        // supplies rule text.
        AccessibilityDelegateHelper.setDelegate(binding.passwordField, PasswordCriteriaAccessibilityDelegate(""
        ,{errorEnabled}))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
