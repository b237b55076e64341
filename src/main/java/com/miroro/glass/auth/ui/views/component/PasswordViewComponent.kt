/*
 * A ConstraintLayout that lets the user either create a new password, checked against password
 * rules, or use an existing one. setPasswordView must run first: it hides every option view, binds
 * each PasswordOption into its views and stores it as a view tag, shows the default option, and
 * wires click listeners that read those tags back. showCreatePasswordState and
 * showExistingPasswordState set selectedOption, checked state, visibility and text weight, and the
 * main button reports selectedOption. When any of three policy flags is on, typing in or focusing
 * the password field rebuilds the rule entries and pushes them to a RuleAdapter and an
 * accessibility description.
 */
package com.miroro.glass.auth.ui.views.component

import app.ui2.AccessibilityHelpers
import app.rules.ui.RuleAdapter
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.views.NewPasswordWithRulesView
import com.miroro.glass.auth.ui.views.component.models.PasswordOption
import com.miroro.glass.auth.ui.views.component.models.PasswordOption.PasswordOptionType.CREATE_PASSWORD
import com.miroro.glass.auth.ui.views.component.models.PasswordOption.PasswordOptionType.HAS_PASSWORD
import com.miroro.glass.auth.ui.views.component.models.PasswordViewArgs
import app.di.service.ServiceLocatorKt.provide
import auth.mapper.PasswordRulesEntry
import auth.mapper.RuleStatus
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import password.rules.RequirementsBuilder
import app.styledtext.getFormatted
import app.styledtext.getString
import viewbinding.PasswordComponentBinding
import app.binding4.PasswordViewBinding

/**
 * Custom view for choosing between creating a new password, checked against
 * the password policy rules, and using an existing password.
 */
class PasswordViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so every child view exists before any
     * other member is used.
     */
    val binding =
        PasswordComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Passed as the mode to RequirementsBuilder and updateErrorState; stays true until
     * setPasswordView copies shouldEnablePasswordValidation.
     */
    private var newPasswordMode: Boolean = true

    /**
     * Assigned only inside setPasswordView when the policy feature is on, so refreshErrorState and
     * updateRulesAccessibility need that call to have happened first.
     */
    private lateinit var rulesPolicy: RuleAdapter

    /**
     * Read from provide() on first access and cached for the life of the view; true if any one of
     * the three flags is set.
     */
    private val newPasswordPolicyFeatureEnabled: Boolean by lazy {
        with(provide()) {
            isStrongPasswordEnabled() || isPasswordRulesEnabled() || isPasswordStrengthEnabled()
        }
    }

    /**
     * Stored by setAuthMainButtonClickListener and read on each main-button click, so replacing it
     * later takes effect without rebinding.
     */
    internal var onMainButtonClickListener: ((PasswordOption) -> Unit)? = null

    var onChoiceChangeListener: ((PasswordOption) -> Unit)? = null
        private set

    /**
     * Null until one of the two show*State methods runs; the main-button click depends on it being
     * set.
     */
    internal var selectedOption: PasswordOption? = null

    /**
     * When non-null, overrides each option's own buttonText on the main button.
     */
    private var doneButtonText: String? = null

    private val passwordWithRulesView: NewPasswordWithRulesView by lazy {
        binding.newPasswordContainer
    }

    val passwordRuleViewBinding: PasswordViewBinding by lazy {
        binding.newPasswordContainer.binding
    }

    private val passwordLayout by lazy {
        binding.newPasswordContainer.binding.passwordField
    }

    /**
     * Built once for the NEW_PASSWORD flow; its rules feed every RequirementsBuilder call here.
     */
    private val passwordValidator by lazy {
        AuthFlowConfigFactory.create(AuthFlowType.NEW_PASSWORD)
    }

    val loadingStateViews: List<View>
        get() = listOf(binding.newPasswordContainer, binding.passwordContainer)

    /**
     * With several options, HAS_PASSWORD shows the searchBarContainer selector and CREATE_PASSWORD
     * the lead selector plus its title; with one option the selectors stay hidden. The footer
     * views are shown for HAS_PASSWORD either way.
     */
    private fun bindOption(option: PasswordOption, singleOption: Boolean) {
        when (option.type) {
            HAS_PASSWORD -> {
                if (!singleOption) {
                    binding.searchBarContainer.visibility = VISIBLE
                } else {
                    binding.searchBarContainer.visibility = GONE
                }
                binding.footerContainer.visibility = VISIBLE
                binding.footerContainer.text = option.title
                binding.footerDescription.text = option.description
                // Keyed by view id so the listeners set in setPasswordView can recover this
                // option; both searchBarContainer and footerContainer read it from here.
                binding.footerContainer.setTag(R.id.footerContainer, option)
            }
            CREATE_PASSWORD -> {
                if (singleOption) {
                    binding.leadButtonContainer.visibility = GONE
                    binding.leadButtonDescription.visibility = GONE
                } else {
                    binding.leadButtonContainer.visibility = VISIBLE
                    binding.leadButtonDescription.visibility = VISIBLE
                    binding.leadButtonDescription.text = option.title
                }
                binding.leadButtonDescription.setTag(
                    R.id.leadButtonDescription,
                    option
                )
            }
        }
    }

    /**
     * Also sets the main button text, bolds the lead title and returns the footer title to normal
     * weight. Typeface.create with NORMAL derives a non-bold face, because passing the current
     * bold face with NORMAL would keep it bold.
     */
    fun showCreatePasswordState(option: PasswordOption) {
        selectedOption = option
        binding.leadButtonContainer.setChecked(true)
        binding.searchBarContainer.setChecked(false)
        binding.footerDescription.setVisibility(GONE)
        binding.newPasswordContainer.setVisibility(VISIBLE)
        binding.passwordContainer.text = doneButtonText ?: option.buttonText
        binding.leadButtonDescription.apply {
            setTypeface(typeface, Typeface.BOLD)
        }
        binding.footerContainer.apply {
            val footerTypeface = typeface
            setTypeface(Typeface.create(footerTypeface, Typeface.NORMAL), Typeface.NORMAL)
        }
    }

    /**
     * Mirror of showCreatePasswordState: checks the existing-password selector, hides the
     * new-password field, shows the footer description and moves the bold weight to the footer
     * title.
     */
    fun showExistingPasswordState(option: PasswordOption) {
        selectedOption = option
        binding.searchBarContainer.setChecked(true)
        binding.leadButtonContainer.setChecked(false)
        binding.footerDescription.setVisibility(VISIBLE)
        binding.newPasswordContainer.setVisibility(GONE)
        binding.passwordContainer.text = doneButtonText ?: option.buttonText
        binding.leadButtonDescription.apply {
            val leadButtonTypeFace = typeface
            setTypeface(Typeface.create(leadButtonTypeFace, Typeface.NORMAL), Typeface.NORMAL)
        }
        binding.footerContainer.apply {
            setTypeface(typeface, Typeface.BOLD)
        }
    }

    fun setAuthMainButtonClickListener(
        onMainButtonClick: ((PasswordOption) -> Unit)? = null
    ) {
        this.onMainButtonClickListener = onMainButtonClick
        // The click forces selectedOption non-null, so a show*State method must have run before
        // the button is pressed; setPasswordView with a non-empty list does this.
        binding.passwordContainer.setOnClickListener {
            onMainButtonClickListener?.invoke(selectedOption!!)
        }
    }

    fun setPasswordView(
        passwordViewArgs: PasswordViewArgs,
        onChoiceChange: ((PasswordOption) -> Unit)? = null
    ) {
        onChoiceChangeListener = onChoiceChange
        newPasswordMode = passwordViewArgs.shouldEnablePasswordValidation
        doneButtonText = passwordViewArgs.doneButtonText
        // Every option view is hidden first, so only the options present in passwordViewArgs
        // become visible again through bindOption.
        binding.searchBarContainer.visibility = GONE
        binding.footerContainer.visibility = GONE
        binding.leadButtonContainer.visibility = GONE
        binding.leadButtonDescription.visibility = GONE
        binding.newPasswordContainer.visibility = GONE
        val pageDescription = passwordViewArgs.pageDescription
        // TextUtils.isEmpty treats both null and "" as empty, hiding the description in either
        // case.
        if (!TextUtils.isEmpty(pageDescription)) {
            binding.descriptionText.text = pageDescription
            binding.descriptionText.visibility = VISIBLE
        } else {
            binding.descriptionText.visibility = GONE
        }

        passwordLayout.label = passwordViewArgs.passwordLabel

        val passwordOptions = passwordViewArgs.passwordOptions

        // With an empty list nothing is bound or selected and selectedOption keeps its earlier
        // value.
        if (passwordOptions.isNotEmpty()) {
            if (passwordOptions.size == 1) {
                bindOption(passwordOptions[0], true)
            } else {
                for (option in passwordOptions) {
                    bindOption(option, false)
                }
            }
            // The first option whose type matches defaultOptionType wins; otherwise the first
            // option is used. For [HAS_PASSWORD, CREATE_PASSWORD] with default CREATE_PASSWORD,
            // the second option is shown in create mode.
            val defaultOptions = passwordOptions.filter {
                it.type == passwordViewArgs.defaultOptionType
            }

            if (defaultOptions.isNotEmpty()) {
                if (defaultOptions[0].type == CREATE_PASSWORD) {
                    showCreatePasswordState(defaultOptions[0])
                } else {
                    showExistingPasswordState(defaultOptions[0])
                }
                // The initial choice goes to the onChoiceChange argument directly, the same
                // callback later clicks reach through onChoiceChangeListener.
                onChoiceChange?.invoke(defaultOptions[0])
            } else {
                if (passwordOptions[0].type == CREATE_PASSWORD) {
                    showCreatePasswordState(passwordOptions[0])
                } else {
                    showExistingPasswordState(passwordOptions[0])
                }
                onChoiceChange?.invoke(passwordOptions[0])
            }
        }
        // The selector and the footer title both select the existing-password option, reading the
        // option that bindOption stored under the footerContainer tag.
        binding.searchBarContainer.setOnClickListener {
            val option = binding.footerContainer.getTag(R.id.footerContainer) as PasswordOption
            showExistingPasswordState(option)
            onChoiceChangeListener?.invoke(option)
        }
        binding.footerContainer.setOnClickListener {
            val option = binding.footerContainer.getTag(R.id.footerContainer) as PasswordOption
            showExistingPasswordState(option)
            onChoiceChangeListener?.invoke(option)
        }
        // Likewise, the lead title and lead selector both read the option stored under the
        // leadButtonDescription tag.
        binding.leadButtonDescription.setOnClickListener {
            val option = binding.leadButtonDescription.getTag(R.id.leadButtonDescription) as PasswordOption
            showCreatePasswordState(option)
            onChoiceChangeListener?.invoke(option)
        }
        binding.leadButtonContainer.setOnClickListener {
            val option = binding.leadButtonDescription.getTag(R.id.leadButtonDescription) as PasswordOption
            showCreatePasswordState(option)
            onChoiceChangeListener?.invoke(option)
        }
        // A new RuleAdapter is created on each call, and the rules view is set up with it before
        // any text change or focus can use it.
        if (newPasswordPolicyFeatureEnabled) {
            rulesPolicy = RuleAdapter()
            passwordWithRulesView.setUp(rulesPolicy)
            passwordWithRulesView.setOnTextChanged {
                refreshErrorState()
            }
            AccessibilityHelpers.setOnFocusListener(
                passwordRuleViewBinding.passwordField
            ) {
                // On focus the entries are rebuilt from the current text, so the accessibility
                // description matches what is typed even without an edit.
                val errors = ArrayList<PasswordRulesEntry>()

                val passwordEditText = passwordLayout.editText
                val password = passwordEditText.text.toString()

                val rules = RequirementsBuilder.buildRequirements(
                    passwordValidator.rules,
                    password,
                    newPasswordMode
                )
                errors.addAll(rules)
                updateRulesAccessibility(errors)
            }
            // Forward focus jumps from the password field to the main button.
            passwordRuleViewBinding.passwordField.nextFocusForwardId =
                R.id.passwordContainer
        }
    }

    /** Checks the password field against the rules again, where the rules list is shown. */
    fun retryAction() {
        if (newPasswordPolicyFeatureEnabled) {
            refreshErrorState()
        }
    }

    /**
     * updateErrorState gets the validator and mode; its callback rebuilds entries from the current
     * text and refreshes the rule list and its description.
     */
    internal fun refreshErrorState() {
        passwordWithRulesView.updateErrorState(
            passwordValidator,
            newPasswordMode
        ) {
            val passwordEditText = passwordLayout.editText
            val password = passwordEditText.text.toString()
            val errors = RequirementsBuilder.buildRequirements(
                passwordValidator.rules,
                password,
                newPasswordMode
            )
            updateRulesAccessibility(errors)
        }
    }

    private fun updateRulesAccessibility(errors: ArrayList<PasswordRulesEntry>) {
        // The full entry list goes to the adapter, so met and unmet rules are both shown.
        rulesPolicy.submitList(errors)
        // NONE counts as unmet, so rules not yet evaluated are announced as still required.
        val rulesNotMet = errors.filter {
            val status = it.meetsStatus
            status == RuleStatus.NOT_MET || status == RuleStatus.NONE
        }
        // joinToString uses ", " by default: unmet titles "A" and "B" give "A, B", inserted as the
        // criteria argument; no unmet rules gives "" and the met message.
        val errorState = rulesNotMet.joinToString { it.titleString }
        if (errorState.isEmpty()) {
            passwordWithRulesView.setAccessibilityDescForRules(
                getString(R.string.auth_password_rule_met)
            )
        } else {
            val accessibilityDescForRules = getFormatted(
                R.string.auth_password_rule_unmet,
                "criteria" to errorState
            )
            passwordWithRulesView.setAccessibilityDescForRules(accessibilityDescForRules)
        }
    }

    companion object {
        /**
         * Default defStyleAttr of 0, meaning no default style attribute is applied.
         */
        const val DEFAULT_VALUE = 0
    }
}
