/*
 * Drives a sign-up form. It sets up the identifier input as either a country phone field or a
 * combined email-or-phone component, chosen each time by the country-phone flag from provide(). It
 * also fills the terms text, labels and the change button. On submit it validates every field,
 * then either launches account creation on the view model with a snapshot of the form, or moves
 * focus to the first field with an error and logs one analytics event per failing field. The lazy
 * validators, the login identifier read once from authConfig, and the lateinit legalValidator are
 * shared by submit and its helpers. legalValidator must be assigned before submit or
 * scrollToPasswordError runs. Every button tap, error event and create request carries the list
 * built by getAnalyticsParams.
 */
package com.miroro.glass.auth.ui.signup

import app.auth.util.AnalyticsTracker
import app.auth.util.AuthMappingUtils
import app.analytics.info.AnalyticsInformation
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthComponent
import authconfig.AuthConfig
import auth.stepup.StepUpLayoutState
import app.ui2.BottomSheetNavigator
import app.ui2.PhoneNumberUtils2
import app.ui2.TextValidators
import app.ui2.AccessibilityHelpers
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.domain.CountryInfoUtil
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.IdentityPhoneNumber
import com.miroro.glass.auth.domain.SignInCredentials
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.signup.viewmodel.CreateAccountFormArgs
import com.miroro.glass.auth.ui.views.component.AccountIdentifierComponent
import com.miroro.glass.ui.shared.country.CountryPhone
import country.CountryPhoneBinder
import app.createuser.CreateUserViewModel
import app.di.service.ServiceLocatorKt.provide
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import app.binding4.PasswordFormBinding
import glass.platform.performance.PerformanceTracking
import home.ScreenViewModel
import viewutil.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.AuthNavigator
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.navigation5.LoginFlowState
import app.auth.login.LoginIdComponentViewArgs
import app.auth.views.FieldKind
import androidx.navigation.fragment.NavHostFragment
import analytics.pageview.PageTracker
import analytics.pageview.getPageViewId
import app.rules.ui.RuleAdapter
import app.phone.format.PhoneInputState
import app.phone.format.PhoneNumberFormatter
import app.module3.ApiRegistry
import app.fragments.SignUpRouter
import app.signup.CreateAccountArgs
import app.signup.SignUpContentData
import app.styledtext.Spans
import app.styledtext.StringsHelper
import app.styledtext.StyledString
import app.result.Result2
import auth.mapper.UserIdentity
import app.auth.ui2.HandleSignUpResultFunction
import validation.input.TextInputLayoutValidator

/**
 * Owns no views of its own: every widget comes from binding, and navigation, context and lifecycle
 * scope all come from fragment.
 */
class SignUpFormController(
    pageName: String,
    val fragment: Fragment,
    val performanceTracker: PerformanceTracking,
    val authConfig: CreateAccountArgs,
    val signUpViewModel: CreateUserViewModel,
    router: SignUpRouter,
    val binding: PasswordFormBinding
) {
    /**
     * Each validator is built on its first validate call and then reused. submit may call one
     * twice in a single pass: once to decide validity and once more on the error path to log the
     * message.
     */
    val firstNameValidator = lazy { AuthFlowConfigFactory.create(AuthFlowType.FIRST_NAME) }
    val lastNameValidator = lazy { AuthFlowConfigFactory.create(AuthFlowType.LAST_NAME) }
    val secondLastNameValidator = lazy { AuthFlowConfigFactory.create(AuthFlowType.SECOND_LAST_NAME) }
    val emailValidator = lazy { AuthFlowConfigFactory.create(AuthFlowType.EMAIL) }
    val phoneValidator = lazy { AuthFlowConfigFactory.create(AuthFlowType.PHONE_NUMBER) }
    val nationalIdValidator = lazy { AuthFlowConfigFactory.create(AuthFlowType.NATIONAL_ID) }

    /**
     * Only read by showIdentifierError, which checks isInitialized first, so leaving it unset just
     * skips the content-view removal.
     */
    lateinit var rootLayout: ConstraintLayout

    /**
     * Not guarded like rootLayout: submit and scrollToPasswordError read it directly, so it must
     * be assigned before either runs.
     */
    lateinit var legalValidator: TextInputLayoutValidator

    /**
     * Only whether this is initialized matters here. getAnalyticsParams switches its tempo block
     * on that and never reads the value.
     */
    lateinit var tempoModuleInfo: SignUpContentData
    /**
     * Set to true by the first submit and never reset here. scrollToPasswordError passes it to the
     * password rules view.
     */
    var submitAttempted = false

    /**
     * Written only by the callback that scrollToPasswordError hands to updateErrorState.
     */
    var formState: RuleAdapter? = null

    /** The support message layout that the screen adds under the identifier, if it made one. */
    var customLayout: View? = null

    /**
     * Computed once on first read, taking the account id, else the page view id, else an empty
     * string. A later sign-in does not change the value already cached.
     */
    val flowType = lazy {
        ApiRegistry.requireApi(AuthComponent::class.java).getAccountId()
            ?: getPageViewId(fragment)
            ?: ""
    }

    /**
     * Lazy, so authConfig.loginIdentifier is read once and every later getLoginIdentifier call
     * sees that same value.
     */
    val lazyLoginIdentifier = lazy { authConfig.loginIdentifier }

    /**
     * Registers the tracked click listener, which pops the back stack when the button is tapped.
     */
    fun setupChangeButton() {
        // The lambda reads the params before popping the back stack, so they reflect this screen.
        // Its last expression, params, is its result and goes back to the tracker.
        ApiRegistry.getPlatformApi(PageTracker::class.java).setTrackedClickListener(
            binding.accountIdentifier.authLoginIdentifierChangeButton,
            "change"
        ) {
            val params = getAnalyticsParams()
            NavHostFragment.findNavController(fragment).popBackStack()
            params
        }
    }

    /**
     * Concatenates, in order, the tempo block, the flow params, the session params and an optional
     * flowSubType. Example: with tempoModuleInfo unset and showClientIdError false, the result is
     * pageLoadFromTempo=false followed by the four flow entries, five pairs in all.
     */
    fun getAnalyticsParams(): List<Pair<String, Any?>> {
        val tempoAnalytics = if (::tempoModuleInfo.isInitialized) {
            listOf(
                "pageLoadFromTempo" to true,
                "moduleName" to "SignUpModule",
                "moduleId" to "",
                "moduleVersion" to "null",
                "moduleType" to "",
                "moduleZone" to ""
            )
        } else listOf("pageLoadFromTempo" to false)

        val flowParams = listOf(
            "flowType" to flowType.value,
            "firstPartyFlag" to "1",
            "clientId" to ApiRegistry.requireApi(AuthConfig::class.java).clientId(),
            "identifierType" to AuthMappingUtils.loginIdentifierType(getLoginIdentifier()),
        )
        val sessionParams = if (provide().isCidTrackingEnabled()) {
            ApiRegistry.requireApi(AuthComponent::class.java).getAccountId()
            emptyList<Pair<String, Any?>>()
        } else emptyList()

        // flowSubType is appended last and only while the view model's showClientIdError is true.
        return tempoAnalytics + (flowParams + sessionParams) + ArrayList<Pair<String, Any?>>().apply {
            if (signUpViewModel.showClientIdError) {
                add("flowSubType" to "mandatoryOtpChallengeSignUp")
            }
        }
    }

    /**
     * border is passed to the identifier view in both branches: it sets the enabled state of the
     * phone field, or goes into the login-id view args.
     */
    fun setupIdentifierInput(hint: String, border: Boolean) {
        if (provide().isCountryPhoneInputEnabled()) {
            // This local shadows the property of the same name, so loading the country list here
            // never initializes the property and does not change the analytics tempo block.
            val tempoModuleInfo = CountryInfoUtil.loadCountryInfos()
            val initialCountryInfo = CountryInfoUtil.getDefaultCountryInfo()
            binding.countryPhoneField.hint = hint
            // In this branch getActiveIdentifierField is the phone field itself, so the field is
            // re-seeded with the default country plus whatever text it already holds.
            binding.countryPhoneField.setCountryPhone(
                CountryPhone(
                    initialCountryInfo,
                    AccessibilityHelpers.getText(getActiveIdentifierField())
                )
            )
            CountryPhoneBinder.bindPhoneWrapper(
                binding.countryPhoneField,
                fragment,
                tempoModuleInfo,
            )

            getActiveIdentifierField().setEnabled(border)
        } else {
            // With the country-phone flag off, the older login-id component is used, set up as a
            // phone-kind field with the hint given twice.
            val phoneNumberValid = ApiRegistry.requireApi(PhoneInputState::class.java).isValid()
            val loginIdComponentViewArgs = LoginIdComponentViewArgs(
                hint,
                hint,
                FieldKind.PHONE,
                border,
                phoneNumberValid,
                ApiRegistry.requireApi(PhoneInputState::class.java).getFieldsByCountry()
            )
            // The country comes from the login identifier's phone country code when that parses,
            // and otherwise from PhoneInputState's current country code.
            val cc = CountryCode.CountryCodeLookup.fromString(IdentifierMapper.phoneCountryCode(getLoginIdentifier()))
                ?: ApiRegistry.requireApi(PhoneInputState::class.java).getCountryCode()
            binding.loginIdComponent.setLoginIdInputView(
                loginIdComponentViewArgs,
                cc,
                PhoneNumberFormatter(),
                IdentifierMaxLengthHandler(this)
            )
            val phone = getActiveIdentifierField()
            // The watcher gets both this controller and the field. Forward focus goes to the
            // email/phone next button.
            phone.editText.addTextChangedListener(SignupTextWatcher(this, phone))
            phone.setNextFocusForwardId(R.id.next_button_emailPhone)
        }
    }

    /**
     * Removes the custom root layout from the identifier component only if one was assigned, then
     * shows the message as a global error alert.
     */
    fun showIdentifierError(error: String) {
        if (::rootLayout.isInitialized) {
            binding.accountIdentifier.removeContentView(rootLayout)
        }

        binding.accountIdentifier.showGlobalError(
            error,
            Alert.AlertType.ALERT_ERROR
        )
    }

    /**
     * Always returns the same nine views in this order. The identifier entry is resolved through
     * getActiveIdentifierField at call time, so it follows the current flag.
     */
    fun getFormViews(): List<View> {
        return listOf(
            binding.secondField,
            binding.thirdField,
            binding.sixthField,
            binding.firstField,
            getActiveIdentifierField(),
            binding.fourthField,
            getPasswordBinding().passwordField,
            binding.rememberCheckBox,
            binding.progressButton
        )
    }

    fun getLoginIdentifier() = lazyLoginIdentifier.value

    fun getPasswordBinding() = binding.passwordRulesView.binding

    // Phone number field when the country phone input is enabled, otherwise the email-or-phone field
    fun getActiveIdentifierField(): TextField = (if (provide().isCountryPhoneInputEnabled()) getPhoneField() else null) ?: getEmailField()

    fun getEmailField() = binding.loginIdComponent.emailOrPhoneTextField

    fun getPhoneField() = binding.countryPhoneField.phoneNumberField

    /** The last name-type field of the form: the second last name when it is shown, otherwise the last name. */
    fun getSubmitField(): TextField = if (provide().showThirdField()) binding.sixthField else binding.thirdField

    /** The analytics params that carry a value, as the page trackers take them. */
    fun trackingParams(): List<Pair<String, Any>> =
        getAnalyticsParams().mapNotNull { (key, value) -> value?.let { key to it } }

    /** Handles each state of the sign-up request that the screen observes. */
    fun onCreateUser(result: Result2<UserIdentity>) {
        // Each observed result is passed once to a HandleSignUpResultFunction bound to this
        // controller.
        HandleSignUpResultFunction(
            1, this, SignUpFormController::class.java, "onCreateUser", "onCreateUser(Lapp/result/Result2;)V", 0
        ).invoke(result)
    }

    /** Sends the form again, as it now stands. */
    fun retry() {
        // Runs the full submit path again: analytics tap, validation, and a new createAccount
        // launch if the form passes.
        submit()
    }

    /**
     * Treats the signed-in account id as the token; both null and empty mean there is no token.
     */
    suspend fun hasVerificationToken(): Boolean {
        val accountId = ApiRegistry.requireApi(AuthComponent::class.java).getAccountId()
        return !accountId.isNullOrEmpty()
    }

    /**
     * Navigates to the sign-in bottom sheet first, while this fragment is still the current
     * destination, then pops it off the back stack.
     */
    fun openSignInBottomSheet(loginId: String, loginFlowState: LoginFlowState) {
        val dialogArgs = AuthBottomSheetDialogArgs(
            signInCredentials = SignInCredentials(loginId),
            identityNavDestination = loginFlowState,
            isThirdPartyUser = false,
        )
        BottomSheetNavigator.navigate(
            fragment,
            dialogArgs,
        )
        NavHostFragment.findNavController(fragment).popBackStack()
    }

    /**
     * Two clickable spans, terms of use and privacy policy, are formatted into the title. Each
     * click handler does nothing when the fragment has no context.
     */
    fun setupTermsText() {
        binding.titleText.text = Spans.format(
            ApiRegistry.requireApi(StepUpLayoutState::class.java).getMarginTop(),
            StyledString.Factory.of(
                "termsOfUseTitle",
                StringsHelper.getString(R.string.auth_signup_title_text_terms_and_agreement)
            ) {
                fragment.context?.let {
                    ApiRegistry.getPlatformApi(AuthNavigator::class.java).openTermsOfUse(it)
                }
            },
            StyledString.Factory.of(
                "privacyPolicyTitle",
                ApiRegistry.requireApi(StepUpLayoutState::class.java).getBodyText()
            ) {
                fragment.context?.let {
                    ApiRegistry.getPlatformApi(AuthNavigator::class.java).openPrivacyPolicy(it)
                }
            }
        )
        // Without LinkMovementMethod, taps on the text would not reach the clickable spans.
        binding.titleText.movementMethod = LinkMovementMethod()
    }

    /**
     * Only one identifier view can be visible: the one not matching the flag is always GONE.
     * Example: flag on and isToShow false leaves both views GONE.
     */
    fun toggleIdentifierVisibility(isToShow: Boolean) {
        val visibility = if (isToShow) View.VISIBLE else View.GONE
        if (provide().isCountryPhoneInputEnabled()) {
            binding.loginIdComponent.visibility = View.GONE
            binding.countryPhoneField.visibility = visibility
        } else {
            binding.countryPhoneField.visibility = View.GONE
            binding.loginIdComponent.visibility = visibility
        }
    }

    /**
     * Uses the given controller's params and checkbox rather than this. marketingOptIn is "1" when
     * the remember checkbox is checked, else "0".
     */
    fun trackCreateAccountError(controller: SignUpFormController, message: String) {
        AnalyticsTracker.trackPageEvent(
            PageEnum.createYourWalmartAccount, message, "createAccountError",
            controller.getAnalyticsParams() + listOf("marketingOptIn" to if (controller.binding.rememberCheckBox.isChecked) "1" else "0")
        )
    }

    /**
     * Validates every field before sending anything. Each validator runs whatever the earlier
     * results, so all error states are shown at once. On success it launches createAccount and
     * saves a form snapshot; on failure it moves focus and logs the errors.
     */
    fun submit() {
        val isPhoneLogin = getLoginIdentifier() is IdentityLoginIdentifier.PhoneNumber
        // "createAccount" only for an email login without the client-id error; a phone login or
        // the error flag gives "continue".
        val buttonName = if (!isPhoneLogin && !signUpViewModel.showClientIdError) "createAccount" else "continue"
        // The tap is tracked in a coroutine, so the rest of submit runs without waiting for it.
        fragment.lifecycleScope.launch {
            AnalyticsTracker.trackButtonTap(PageEnum.createYourWalmartAccount, buttonName, getAnalyticsParams())
        }
        KeyboardHelper.hideKeyboard(fragment.requireView())
        submitAttempted = true

        // Validate first name, last name and second last name; non-short-circuit so every validator runs
        var isValid = firstNameValidator.value.validate(binding.secondField) and lastNameValidator.value.validate(binding.thirdField)
        // The second last name counts only when its feature is enabled; otherwise this step adds
        // true.
        isValid = isValid and (if (provide().isSecondLastNameEnabled()) secondLastNameValidator.value.validate(binding.sixthField) else true)

        // Validate Cell or Email
        val cellOrEmailVisible = binding.loginIdComponent.isVisible or binding.countryPhoneField.isVisible

        // When an identifier view is shown, the check runs on the active field's text with symbols
        // stripped. If CreateUserViewModel.isInvalidFormInput returns true for that text, this
        // step passes without any phone check.
        isValid = isValid and (if (cellOrEmailVisible) {
            val isPhoneOrEmail = TextValidators.stripSymbols(AccessibilityHelpers.getText(getActiveIdentifierField()))

            if (CreateUserViewModel.isInvalidFormInput(isPhoneOrEmail)) {
                true
            } else {
                val isPhone = isPhoneValid()

                if (provide().isCountryPhoneInputEnabled()) {
                    if (!isPhone) {
                        val countryInfo = binding.countryPhoneField.countryPhone.countryInfo
                        // phoneLength is the expected length for the chosen country's
                        // abbreviation, or for an empty abbreviation when no country is set. The
                        // message is shown, set as the content description and announced for
                        // accessibility.
                        val error =
                            StringsHelper.getFormatted(
                                R.string.auth_signup_input_validation_regional_phonenumber_not_valid,
                                "phoneLength" to PhoneNumberUtils2.getPhoneLength(countryInfo?.abbreviation ?: "")
                            )

                        binding.countryPhoneField.error = error
                        getPhoneField().setContentDescription(error)
                        getPhoneField().announceForAccessibility(error)
                    } else {
                        // Clears any error left from an earlier failed attempt.
                        binding.countryPhoneField.error = null
                    }
                }
                isPhone
            }
        } else if (binding.firstField.isVisible) {
            // With no identifier view shown, firstField is checked as an email, but only if it is
            // visible.
            emailValidator.value.validate(binding.firstField)
        } else {
            true
        })

        // Validate National ID
        isValid = isValid and (if (provide().isNationalIdEnabled()) {
            nationalIdValidator.value.validate(binding.fourthField)
        } else {
            true
        })

        // Validate password
        isValid = isValid and legalValidator.validate(getPasswordBinding().passwordField)

        val firstName = binding.secondField
        val lastName = binding.thirdField
        val secondLastName = binding.sixthField

        // From here the values are read again from the widgets, so they match what was just
        // validated.
        if (isValid) {
            val credentials = getLoginIdentifier()
            val firstNameText = AccessibilityHelpers.getText(firstName)
            val lastNameText = AccessibilityHelpers.getText(lastName)
            // An empty second last name is sent as null, while the saved form args below keep the
            // raw empty text.
            val secondLastNameText = AccessibilityHelpers.getText(secondLastName).ifEmpty { null }
            // For a phone login firstField carries the email; for an email login no separate email
            // is sent.
            val email = if (getLoginIdentifier() is IdentityLoginIdentifier.PhoneNumber) {
                AccessibilityHelpers.getText(binding.firstField)
            } else null
            // A phone is sent for an email login only while showClientIdError is set and the
            // identifier text passes isInvalidFormInput's check. It is built from the country
            // phone field, or from the login-id component's text and selected country. A phone
            // login always sends its identifier's phoneAsIdentity.
            val phoneNumber = when (getLoginIdentifier()) {
                is IdentityLoginIdentifier.EmailAddress -> {
                    if (signUpViewModel.showClientIdError) {
                        when {
                            provide().isCountryPhoneInputEnabled() -> {
                                if (CreateUserViewModel.isInvalidFormInput(TextValidators.stripSymbols(AccessibilityHelpers.getText(getActiveIdentifierField())))) {
                                    null
                                } else {
                                    AuthMappingUtils.phoneNumberFrom(binding.countryPhoneField)
                                }
                            }
                            CreateUserViewModel.isInvalidFormInput(TextValidators.stripSymbols(AccessibilityHelpers.getText(getActiveIdentifierField()))) -> {
                                null
                            }
                            else -> {
                                IdentityPhoneNumber(
                                    binding.loginIdComponent.emailOrPhoneTextField.editText.text?.toString().orEmpty(),
                                    binding.loginIdComponent.currentSelectedCountryCode?.dialCode,
                                    binding.loginIdComponent.currentSelectedCountryCode?.code,
                                )
                            }
                        }
                    } else null
                }

                is IdentityLoginIdentifier.PhoneNumber -> {
                    (getLoginIdentifier() as IdentityLoginIdentifier.PhoneNumber).phoneAsIdentity
                }
            }
            // The text of fourthField, the field checked by the national ID validator above, is
            // sent as the token.
            val token = AccessibilityHelpers.getText(binding.fourthField).ifEmpty { "" }
            val password = AccessibilityHelpers.getText(getPasswordBinding().passwordField)
            val rememberMe = binding.rememberCheckBox.isChecked
            // customAsyncName "sendCode" is set only while showClientIdError is true.
            val analytics = AnalyticsInformation(
                pageEnum = PageEnum.createYourWalmartAccount,
                customAsyncName = if (signUpViewModel.showClientIdError) "sendCode" else null,
                analyticsAttributes = getAnalyticsParams()
            )

            // Runs on the IO dispatcher in the view model's scope, so submit returns before the
            // request finishes.
            signUpViewModel.scope.launch(Dispatchers.IO) {
                signUpViewModel.createAccount(
                    credentials,
                    email,
                    firstNameText,
                    lastNameText,
                    secondLastNameText,
                    phoneNumber,
                    password,
                    rememberMe,
                    analytics,
                    token
                )
            }

            // Visibility, dial code and country code are each read from whichever identifier view
            // the flag selects. The country code is only set with country phone input.
            val isIdentifierVisible = if (provide().isCountryPhoneInputEnabled()) {
                binding.countryPhoneField.isVisible
            } else {
                binding.loginIdComponent.isVisible
            }
            val dialCode = if (provide().isCountryPhoneInputEnabled()) {
                binding.countryPhoneField.countryPhone.countryInfo?.phonePrefix
            } else {
                binding.loginIdComponent.currentSelectedCountryCode?.dialCode
            }
            val countryCode = if (provide().isCountryPhoneInputEnabled()) {
                binding.countryPhoneField.countryPhone.countryInfo?.abbreviation
            } else null

            val formArgs = CreateAccountFormArgs(
                AccessibilityHelpers.getText(firstName),
                AccessibilityHelpers.getText(lastName),
                AccessibilityHelpers.getText(secondLastName),
                dialCode,
                countryCode,
                AccessibilityHelpers.getText(getActiveIdentifierField()),
                isIdentifierVisible,
                AccessibilityHelpers.getText(binding.firstField),
                AccessibilityHelpers.getText(binding.fourthField).ifEmpty { "" },
                AccessibilityHelpers.getText(getPasswordBinding().passwordField),
                binding.rememberCheckBox.isChecked,
            )
            // The same snapshot goes on the view model and into savedStateHandle under
            // CREATE_ACCOUNT_DATA, so it can be read back after the view model is recreated from
            // saved state.
            signUpViewModel.formArgs = formArgs

            signUpViewModel.savedStateHandle["CREATE_ACCOUNT_DATA"] = formArgs
        } else {
            val accountIdentifier = provide()
            // Scrolls to the password rules whenever any of the three password features is on,
            // whether or not the password is the failing field.
            if (accountIdentifier.isPasswordRulesEnabled() ||
                accountIdentifier.isStrongPasswordEnabled() ||
                accountIdentifier.isPasswordStrengthEnabled()) {
                scrollToPasswordError()
            }

            // The || chain stops at the first field that takes error focus, in this order. The
            // email and country-border checks are joined with a non-short-circuit or, so both of
            // those run.
            val hasFieldError = AccessibilityHelpers.requestErrorFocus(firstName, true) ||
                AccessibilityHelpers.requestErrorFocus(lastName, true) ||
                AccessibilityHelpers.requestErrorFocus(secondLastName, true) ||
                (AccessibilityHelpers.requestErrorFocus(getEmailField(), true) or
                    AccessibilityHelpers.requestErrorFocus(binding.countryPhoneField.borderField, true)) ||
                AccessibilityHelpers.requestErrorFocus(binding.firstField, true) ||
                AccessibilityHelpers.requestErrorFocus(binding.fourthField, true) ||
                AccessibilityHelpers.requestErrorFocus(getPasswordBinding().passwordField, true)

            if (hasFieldError) {
                // Each failing validator is run again here to log its field's current error text,
                // giving one createAccountError event per failing field.
                if (!firstNameValidator.value.validate(binding.secondField)) {
                    trackCreateAccountError(this, binding.secondField.error.toString())
                }
                if (!lastNameValidator.value.validate(binding.thirdField)) {
                    trackCreateAccountError(this, binding.thirdField.error.toString())
                }
                if (provide().isSecondLastNameEnabled() && !secondLastNameValidator.value.validate(binding.sixthField)) {
                    trackCreateAccountError(this, binding.sixthField.error.toString())
                }
                val cellOrEmailVisible = binding.loginIdComponent.isVisible or binding.countryPhoneField.isVisible
                // The identifier error is logged whenever isPhoneValid is false, even when the
                // submit check above passed it through isInvalidFormInput. The text comes from the
                // country border field if that is visible, else from the email field.
                if (cellOrEmailVisible && !isPhoneValid()) {
                    val error = if (binding.countryPhoneField.isVisible) {
                        binding.countryPhoneField.borderField.error.toString()
                    } else {
                        getEmailField().error.toString()
                    }
                    trackCreateAccountError(this, error)
                }
                if (binding.firstField.isVisible && !emailValidator.value.validate(binding.firstField)) {
                    trackCreateAccountError(this, binding.firstField.error.toString())
                }
                // Unlike submit's check, which uses the national ID flag, this one is gated on
                // fourthField being visible.
                if (binding.fourthField.isVisible && !nationalIdValidator.value.validate(binding.fourthField)) {
                    trackCreateAccountError(this, binding.fourthField.error.toString())
                }
                if (!legalValidator.validate(getPasswordBinding().passwordField)) {
                    trackCreateAccountError(this, getPasswordBinding().passwordField.error.toString())
                }
            }
        }
    }

    /**
     * The sign-up or step-up variant sets the password label and button text from
     * StepUpLayoutState and a resource, and adds a third link for mobile terms. The other variant
     * reuses setupTermsText.
     */
    fun updateTermsLabels(isSignupOrStepUp: Boolean) {
        if (isSignupOrStepUp) {
            getPasswordBinding().passwordField.label = ApiRegistry.requireApi(StepUpLayoutState::class.java).getLabel()
            binding.titleText.text = Spans.format(
                ApiRegistry.requireApi(StepUpLayoutState::class.java).getMaxLines(),
                StyledString.Factory.of(
                    "termsOfUseTitle",
                    StringsHelper.getString(
                        R.string.auth_signup_title_text_terms_and_agreement
                    )
                ) {
                    fragment.context?.let {
                        ApiRegistry.getPlatformApi(AuthNavigator::class.java).openTermsOfUse(it)
                    }
                },
                StyledString.Factory.of(
                    "privacyPolicyTitle",
                    ApiRegistry.requireApi(StepUpLayoutState::class.java).getBodyText()
                ) {
                    fragment.context?.let {
                        ApiRegistry.getPlatformApi(AuthNavigator::class.java).openPrivacyPolicy(it)
                    }
                },
                StyledString.Factory.of(
                    "mobileTerms",
                    StringsHelper.getString(R.string.auth_mobile_terms)
                ) {
                    fragment.context?.let {
                        ApiRegistry.getPlatformApi(AuthNavigator::class.java).openMobileTerms(it)
                    }
                }
            )
            binding.titleText.movementMethod = LinkMovementMethod()
            val createAn = StringsHelper.getString(R.string.auth_signup_button_create_account)
            binding.progressButton.text = createAn
        } else {
            getPasswordBinding().passwordField.label = StringsHelper.getString(R.string.signup_password_hint)
            setupTermsText()
            // The button text is the string resource whose id getGravity returns.
            binding.progressButton.text = StringsHelper.getString(ApiRegistry.requireApi(StepUpLayoutState::class.java).getGravity())
        }
    }

    /**
     * Scrolls to the top offset of the password rules view, then refreshes its error state with
     * legalValidator and the submitted flag. The returned adapter is stored in formState.
     */
    fun scrollToPasswordError() {
        val scrollView = binding.scrollView
        val targetView = binding.passwordRulesView
        val location = targetView.top
        scrollView.smoothScrollTo(0, location)
        targetView.updateErrorState(legalValidator, submitAttempted) { formState = it }
    }

    /**
     * With country phone input, the stripped text is checked against the selected country's
     * abbreviation, or an empty one when none is set. Otherwise the phone validator runs on the
     * email-or-phone field.
     */
    fun isPhoneValid(): Boolean {
        return if (provide().isCountryPhoneInputEnabled()) {
            PhoneNumberUtils2.isValidNumber(
                TextValidators.stripSymbols(AccessibilityHelpers.getText(getActiveIdentifierField())),
                binding.countryPhoneField.countryPhone.countryInfo?.abbreviation ?: ""
            )
        } else phoneValidator.value.validate(getActiveIdentifierField())
    }
}
