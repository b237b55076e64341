/*
 * Lets the seller change their password on a bottom-sheet layout with a current-password field and
 * a new-password field that shows rules. onCreateView inflates the layout and builds the view
 * binding. onViewCreated then attaches text watchers, a debounced submit listener, and observers
 * on the view model's state and errors. validatePassword checks the new password against the rule
 * set in order and shows the first unmet rule's message, or clears the errors when every rule
 * matches. A successful update hands a result to the hosting activity and finishes it; a failure
 * is shown on one field or in a snackbar.
 */
package com.miroro.glass.seller.account.ui.editpassword

import androidx.viewbinding.ViewBindings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.bindings.layouts.PasswordRulesLayoutBinding
import app.bindings.layouts.SellerAccountPasswordBottomSheetBinding
import app.listeners.DebouncedClickUtils
import app.module3.ApiRegistry
import app.password.EditPasswordViewModel
import app.seller.state2.SellerBaseViewModel
import app.snackbar.SnackbarUtils
import app.styledtext.StringsHelper
import click.FragmentClickListener
import click.PasswordRulesCalculator
import click.PasswordTextChangedCallback
import click.PasswordTextWatcher
import androidx.core.content.ContextCompat
import com.miroro.android.seller.R
import com.miroro.glass.seller.account.ui.editpassword.Utility.NewPasswordWithRulesView
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import errors.FieldErrorFocus
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import living.design.widget.Button
import living.design.widget.Divider
import living.design.widget.Spinner
import living.design.widget.textfield.Select
import living.design.widget.textfield.TextArea
import living.design.widget.textfield.TextField
import living.design.widget.textfield.TextInputLayout
import observers.PasswordErrorsObserver
import password.validation.DigitRule
import password.validation.LengthRule
import password.validation.MixedCaseRule
import password.validation.PasswordRuleSet
import password.validation.PatternRule
import password.validation.RulesName
import password.validation.SymbolRule
import ruleitems.ui.RuleAdapter
import seller.contracts.SellerAppService
import seller.password.update.SellerPasswordUpdateResult
import seller.ui.controls.ButtonOptions

class EditPasswordBaseFragment : SellerCommonAuthBaseFragment("SellerPasswordBottomSheetDialogFragment") {

    var ruleAdapter: RuleAdapter? = null
    var currentPasswordEntered = false
    var newPasswordEntered = false
    /**
     * Read by validatePassword when the new-password field is absent, to choose between the
     * met-rules styling and the plain rules display.
     */
    var passwordRulesMet = false
    var submitEnabled = false

    /** Set by the first keystroke in a password field: from then on, unmet rules show as not met. */
    var showErrorState = false

    // Rules the new password has to satisfy, with their error messages
    val passwordRules by lazy {
        // The subject is a constant, so only the PASSWORD branch is ever taken. The rules are
        // checked in list order: mixed case, digit, symbol, length.
        when (RulesName.PASSWORD) {
            RulesName.PASSWORD -> PasswordRuleSet(
                listOf<PatternRule>(MixedCaseRule.INSTANCE, DigitRule.INSTANCE, SymbolRule.INSTANCE, LengthRule.INSTANCE),
                ApiRegistry.get(SellerAppService::class.java).passwordErrorMessages()
            )
        }
    }

    /**
     * The binding is held through a delegate given the view's lifecycle rather than the
     * fragment's, so it belongs to one view instance. The setter is private; only onCreateView
     * assigns it.
     */
    var binding: SellerAccountPasswordBottomSheetBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
        private set

    val viewModel: EditPasswordViewModel by viewModels()

    /**
     * The rules layout nested inside the new-password view, which holds the password field and the
     * rules text.
     */
    val rulesBinding: PasswordRulesLayoutBinding
        get() = binding.newPassword.binding

    override fun alert(): WcpAlert {
        return binding.alert
    }

    /**
     * Returns null, so this screen supplies no global error view to the base fragment.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView? {
        return null
    }

    override fun pageName(): String {
        return tagName
    }

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }

    override fun showLoading(isLoading: Boolean, isBlocking: Boolean) {
    }

    fun validatePassword() {
        val viewBinding = binding
        val ruleSet = passwordRules
        // Snapshot taken before the calculator below runs; it is used only in the branch where the
        // password field is absent.
        val rulesMet = passwordRulesMet
        val onValidate = PasswordRulesCalculator(this)
        val newPasswordView = viewBinding.newPassword
        onValidate.invoke()
        val rulesLayout = newPasswordView.binding
        val layout = rulesLayout.passwordField
        // Reads the text according to the field's concrete type. A null field or an unlisted
        // subtype yields empty text, so the rule loop never sees null.
        val text = when (val input: TextInputLayout? = layout) {
            is Select -> input.getText()
            is TextArea -> input.editText.text
            is TextField -> input.editText.text
            null -> ""
            // The design system's TextInputLayout is open here, so other kinds of field read as
            // empty text too.
            else -> ""
        } ?: ""
        // With a field present, the method ends in this branch. The rulesMet branches below run
        // only when passwordField is null.
        if (layout != null) {
            // First rule the entered text does not match, if any
            var failedRule: PatternRule? = null
            // The loop stops at the first failure, so only one message shows at a time. For
            // example, text that fails both the first and third rules gets only the first rule's
            // message.
            for (rule in ruleSet.rules) {
                rule as PatternRule
                // Matcher.matches requires the whole text to match the pattern, not just a part of
                // it.
                if (!rule.pattern.matcher(text as CharSequence).matches()) {
                    failedRule = rule
                    break
                }
            }
            // Every rule matched. Errors are cleared on both the field and the rules text, and the
            // rules stay visible.
            if (failedRule == null) {
                layout.isErrorEnabled = false
                layout.error = null
                rulesLayout.passwordRules.visibility = View.VISIBLE
                rulesLayout.passwordRules.error = null
                val field = rulesLayout.passwordField
                field.error = null
                field.isErrorEnabled = false
                return
            }
            val messages = ruleSet.messages
            // With no message set, the error is set to null, which leaves the field without an
            // error even though a rule failed.
            val message = if (messages != null) {
                layout.context
                messages.messageFor(failedRule.errorCode)
            } else {
                null
            }
            layout.error = message
            return
        }
        if (rulesMet) {
            newPasswordView.rulesMet = rulesMet
            val rulesText = rulesLayout.passwordRules
            // The value 0 is View.VISIBLE. An empty error string plus the resolve color marks the
            // rules as satisfied, while the field's own error is cleared.
            rulesText.visibility = 0
            rulesText.error = ""
            rulesText.setTextColor(ContextCompat.getColor(newPasswordView.context, R.color.edit_password_base_fragment_resolve))
            val field = rulesLayout.passwordField
            field.error = null
            field.isErrorEnabled = false
        } else {
            rulesLayout.passwordRules.visibility = 0
            rulesLayout.passwordRules.error = null
            val field = rulesLayout.passwordField
            field.error = null
            field.isErrorEnabled = false
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = layoutInflater.inflate(R.layout.seller_account_password_bottom_sheet, viewGroup, false)
        // Tracks the id of the view currently being checked, so the exception at the end names the
        // first required view that is missing.
        var i = R.id.new_password
        val newPasswordWithRulesView = ViewBindings.findChildViewById<View>(inflate, R.id.new_password) as NewPasswordWithRulesView?
        if (newPasswordWithRulesView != null) {
            i = 2131362616
            // Several views in this chain are checked only for presence and are not passed to the
            // binding. A missing one still aborts inflation.
            if ((ViewBindings.findChildViewById<View>(inflate, 2131362616) as Divider?) != null) {
                i = R.id.alert_3
                val alert = ViewBindings.findChildViewById<View>(inflate, R.id.alert_3) as WcpAlert?
                if (alert != null) {
                    i = 2131363409
                    if ((ViewBindings.findChildViewById<View>(inflate, 2131363409) as LinearLayout?) != null) {
                        i = R.id.spinner
                        if ((ViewBindings.findChildViewById<View>(inflate, R.id.spinner) as Spinner?) != null) {
                            i = 2131364105
                            if ((ViewBindings.findChildViewById<View>(inflate, 2131364105) as ConstraintLayout?) != null) {
                                i = R.id.submit_button
                                val button = ViewBindings.findChildViewById<View>(inflate, R.id.submit_button) as Button?
                                if (button != null) {
                                    i = R.id.current_password
                                    val textField = ViewBindings.findChildViewById<View>(inflate, R.id.current_password) as TextField?
                                    if (textField != null) {
                                        i = 2131364779
                                        if ((ViewBindings.findChildViewById<View>(inflate, 2131364779) as ConstraintLayout?) != null) {
                                            // The binding keeps the root, the new-password view,
                                            // the alert, the submit button and the
                                            // current-password field, which are the views the rest
                                            // of the fragment uses.
                                            binding = SellerAccountPasswordBottomSheetBinding(inflate as ConstraintLayout, newPasswordWithRulesView, alert, button, textField)
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any required view is missing. getResourceName turns the tracked id
        // into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Shows a close button and a divider, at full height.
        applyOptions(ButtonOptions(showCloseButton = true, showDivider = true, isFullHeight = true))
        val currentPasswordEditText = binding.currentPassword.editText
        // Both fields get their own watcher bound to their own EditText, so edits in either field
        // reach the fragment.
        currentPasswordEditText.addTextChangedListener(PasswordTextWatcher(this, currentPasswordEditText))
        val newPasswordEditText = rulesBinding.passwordField.editText
        newPasswordEditText.addTextChangedListener(PasswordTextWatcher(this, newPasswordEditText))
        binding.currentPassword.editText.requestFocus()
        // Debounced so rapid repeated taps on submit do not each fire the click listener.
        DebouncedClickUtils.setDebouncedClickListener(binding.submitButton, FragmentClickListener(this, 0))
        viewModel.state.observe(viewLifecycleOwner) { result: SellerPasswordUpdateResult ->
            if (result is SellerPasswordUpdateResult.SellerPasswordUpdateSuccess) {
                viewModel.onLoading(false)
                val intent = Intent()
                intent.putExtra("password_changed", result.status)
                // The value -1 is Activity.RESULT_OK, and the intent carries the status under
                // "password_changed" for the caller. Finishing the activity plays its exit
                // animation.
                requireActivity().setResult(-1, intent)
                requireActivity().finish()
            } else if (result is SellerPasswordUpdateResult.SellerPasswordUpdateFailure) {
                val currentPasswordError = StringsHelper.getString(R.string.edit_password_base_fragment_current_password_error)
                val newPasswordError = StringsHelper.getString(R.string.edit_password_base_fragment_new_password_error)
                val message = result.errorMsg
                // The failure text is compared with localized strings to decide which field shows
                // it. Each branch clears the other field's error so that at most one field shows
                // an error, and focus moves to the field that has it.
                if (message == currentPasswordError) {
                    rulesBinding.passwordField.error = null
                    binding.currentPassword.error = message
                    FieldErrorFocus.focus(binding.currentPassword)
                } else if (message == newPasswordError) {
                    binding.currentPassword.error = null
                    rulesBinding.passwordField.error = message
                    FieldErrorFocus.focus(rulesBinding.passwordField)
                } else {
                    binding.currentPassword.error = null
                    rulesBinding.passwordField.error = null
                    // Any other message is not tied to a field, so both field errors are cleared
                    // and the text goes to a snackbar on this fragment's view.
                    SnackbarUtils.make(this@EditPasswordBaseFragment.view, message, -1).show()
                }
            }
        }
        // A new adapter is created on each view creation and handed to the new-password view,
        // which uses it for the rule list.
        ruleAdapter = RuleAdapter(RuleAdapter.RuleDiffCallback())
        val newPasswordView = binding.newPassword
        newPasswordView.setUp(ruleAdapter!!)
        // Runs once before the text-changed callback is attached, so the rules show their initial
        // state before any typing.
        validatePassword()
        newPasswordView.onTextChanged = PasswordTextChangedCallback(this)
        // The view model's errors are handled by PasswordErrorsObserver, scoped to the view
        // lifecycle like the state observer above.
        viewModel.errors.observe(viewLifecycleOwner, Observer(PasswordErrorsObserver(this, 1)))
    }
}
