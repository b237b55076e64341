package com.miroro.glass.auth.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import accessibility.AccessibilityDelegateHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.tracking.PasswordCriteriaAccessibilityDelegate
import app.binding4.PasswordViewBinding
import app.rules.ui.RuleAdapter
import validation.input.TextInputLayoutValidator

/**
 * The new-password field of the auth forms with the list of password rules under it.
 */
class NewPasswordWithRulesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = PasswordViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** Whether the field shows the validator's error. */
    var errorEnabled = false

    /** Runs on every change of the password text and when the field gains focus. */
    @JvmField
    var onTextChanged: () -> Unit = {}

    // The adapter that setUp gave the rules list.
    private var rulesAdapter: RuleAdapter? = null

    init {
        orientation = VERTICAL
    }

    fun setOnTextChanged(listener: () -> Unit) {
        onTextChanged = listener
    }

    /** Shows [passwordRulesAdapter]'s rules under the field and reports text changes. */
    fun setUp(passwordRulesAdapter: RuleAdapter?) {
        binding.passwordField.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@NewPasswordWithRulesView.onTextChanged.invoke()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.rulesList.layoutManager = LinearLayoutManager(context)
        binding.rulesList.adapter = passwordRulesAdapter
        rulesAdapter = passwordRulesAdapter
        binding.rulesList.isNestedScrollingEnabled = false
    }

    /**
     * Once a submit was attempted the field is checked with [validator] and shows its error; then
     * [refreshRules] recomputes the rules list for the current text.
     */
    fun validateRules(validator: TextInputLayoutValidator, isSubmitAttempted: Boolean, refreshRules: () -> Unit) {
        errorEnabled = isSubmitAttempted && !validator.validate(binding.passwordField)
        refreshRules()
    }

    /**
     * Checks the field as [validateRules] does once something is typed, then hands [onRules] the rules list's adapter
     * (null before setUp).
     */
    fun updateErrorState(validator: TextInputLayoutValidator, isSubmitAttempted: Boolean, onRules: (RuleAdapter?) -> Unit) {
        // A field with nothing typed is not flagged here (its page's button checks it when pressed): the field that a
        // page focuses at its start shows no error before the seller types.
        errorEnabled = isSubmitAttempted && !binding.passwordField.editText.text.isNullOrEmpty() && !validator.validate(binding.passwordField)
        onRules(rulesAdapter)
    }

    /**
     * Gives the password field a delegate that reads out [text], the rules' state, after the typed
     * password; while the field shows an error the text is read as unmet criteria.
     */
    fun setAccessibilityDescForRules(text: String) {
        AccessibilityDelegateHelper.setDelegate(
            binding.passwordField,
            PasswordCriteriaAccessibilityDelegate(text) { !errorEnabled }
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
