/*
 * Drives the account-creation form shown after a login identifier is chosen. loadContent, the
 * button lambda and an initPage with missing inputs all call runCreateUserCheck, which launches
 * CreateUserCheckFlow on the view model's IO dispatcher. The content delegate from
 * createContentDelegates handles SignUpContentData, and onContentReady routes the view model's
 * uiState to the loading, success and error states. Once formBinding and contentData are set,
 * initPage builds a SignUpFormController over them and wires the header, labels, visibility,
 * listeners, accessibility, masking, restored values, navigation and tracking through that
 * controller. A secure window flag is added on resume and cleared on stop.
 */
package com.miroro.glass.auth.ui.signup

import app.di.service.ServiceLocatorKt.provide

import app.analytics.info.AnalyticsInformation
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.module3.ApiRegistry
import authbinding.IdentifierFooterBinding
import app.binding4.PasswordFormBinding
import app.binding4.SingleTextBinding
import app.bottomsheet.BottomSheetUtils
import clickactions.CreateAccountClickListener
import app.auth.ui2.OpenAuthContextAltLambda as SupportClickAction
import app.fenbenex.details.ReturnDetailViewLambda as CloseClickLambda
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.ui.AuthTempoBaseFragment
import com.miroro.glass.auth.ui.views.component.models.AccountIdentifierView
import app.auth.ui2.PopBackStackLambda as AccountIdentifierClickListener
import app.auth.ui2.BackClickLambda
import app.auth.ui2.PopBackStackLambda
import app.auth.ui2.CreateAccountV2Args
import app.auth.ui2.CreateAccountTrackingCoroutine
import app.auth.ui2.ConfigureAnalyticsAction as FormContentBinder
import app.auth.otp2.ContextCallback as FormContentMapper
import app.auth.ui2.OnCreateAccountReady as FormContentReadyHandler
import app.auth.ui2.CreateAccountViewFactory as FormContentSelector
import app.auth.ui2.PopBackStackLambda as IdentifierChangeClickListener
import app.auth.ui2.InvokePresenterLambda
import app.auth.ui2.InvokePresenterLambda as LastFieldDoneListener
import app.auth.ui2.BackClickLambda as PageStartTracker
import app.auth.ui2.CloseClickLambda as PageStopTracker
import createaccount.PasswordFocusListener
import app.auth.ui2.ValidationStateUpdater as PasswordRulesTextChanged
import createaccount.PasswordTextListener
import app.auth.ui2.EmailOptInCheckListener as RememberMeCheckListener
import createaccount.SecondFieldFocusListener
import createaccount.SecondFieldTextListener as SecondFieldInputListener
import createaccount.SecondFieldTextListener
import app.auth.ui2.SessionRefreshCoroutine
import app.auth.ui2.SignupInputWatcher
import createaccount.ThirdFieldFocusListener as ThirdFieldBlurListener
import createaccount.ThirdFieldFocusListener
import createaccount.ThirdFieldTextListener as ThirdFieldInputListener
import createaccount.ThirdFieldTextListener
import app.createuser.CreateUserViewModel
import app.createuser.CreateUserCheckFlow
import viewutil.EditTextExtensions as EditorActions
import diagnostics2.DiagnosticMetaData as EventContext
import diagnostics2.LogSink as EventLogger
import events.EventSource
import createaccount.SecondFieldFocusListener as SecondFieldBlurListener
import app.ui2.AccessibilityHelpers
import formui.FragmentTitles
import app.ui2.FunctionClickListener
import app.ui2.LabelAccessibilityDelegate
import app.ui2.OnBackCallback
import uiutil.FormattingTextWatcher as OtpTextWatcher
import app.ui2.SecureWindowHelper
import app.ui2.TextFieldAccessibility
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import glass.platform.tempo.api.content.layout.TempoLayout
import kotlinx.coroutines.launch
import analytics.pageview.PageLifecycle
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import rulesobservers.RulesErrorHandler
import app.rules.ui.RuleAdapter
import app.aldavio.api.AnalyticsTracker
import signupconfig.SignUpFeatureConfig
import signupconfig.SignUpTextConfig
import app.signup.CreateAccountArgs
import app.signup.SignUpContentData
import app.fragments.FragmentHost
import app.fragments.SignUpRouter
import app.styledtext.SpanTextFactory as FormatArgs
import app.styledtext.SpannableText.Companion.SpanFactories as SpanStyle
import app.styledtext.Spans as SpannedFormat
import app.styledtext.StringsHelper as Strings
import tempobinding.BindingContentDelegate
import app.content.module.ContentModuleDelegate as ContentDelegate
import accessibility.AccessibilityDelegateHelper as ViewAccessibility

/**
 * Keeps its state in CreateUserViewModel; the router, form binding and content data are public
 * lateinit fields, and initPage checks the last two before it builds anything.
 */
class CreateAccountFragmentV2 : AuthTempoBaseFragment("CreateAccountFragmentV2") {

    /**
     * Uses the base fragment's viewModelFactory when it is non-null and the default provider
     * factory otherwise; with no owner given, the view model is scoped to this fragment.
     */
    private val viewModel by viewModels<CreateUserViewModel> {
        viewModelFactory ?: defaultViewModelProviderFactory
    }
    /**
     * Supplies loginIdentifier and isThirdPartyUser, which initPage copies into the
     * CreateAccountArgs given to the controller.
     */
    private val navArgs by navArgs<CreateAccountV2Args>()

    override val pageType: PageEnum
        get() = throw NullPointerException()

    /**
     * onCreate assigns a FragmentHost wrapping this fragment only when nothing was assigned
     * before, so a router set earlier is kept.
     */
    lateinit var signUpRouter: SignUpRouter

    /**
     * Together with contentData this must be initialized before initPage can build the form; if
     * either is missing, initPage starts the create-user check instead.
     */
    lateinit var formBinding: PasswordFormBinding
    lateinit var contentData: SignUpContentData

    override fun getMessage(): String {
        return Strings.getString(R.string.create_account_fragment_v_text)
    }

    /**
     * Each call of the returned lambda runs runCreateUserCheck again, the same work that
     * loadContent does.
     */
    override fun getOnButtonClick(): () -> Unit {
        return {
            runCreateUserCheck()
        }
    }

    /**
     * Works in a fixed order: guard, controller, identifier header (compact or full), footer and
     * phone support text, field labels, per-identifier visibility, OTP field, password rules,
     * remember-me, accessibility, masking, input listeners, restored values, back/close handling,
     * then logging, tracking and result observation. The listeners created along the way all wrap
     * the same controller, so it must exist before any of them.
     */
    override fun initPage() {
        if (!::formBinding.isInitialized || !::contentData.isInitialized) {
            runCreateUserCheck()
            return
        }
        val binding = formBinding
        // The controller is built from this fragment (passed in two roles), the navigation
        // arguments, the view model, the router and the form binding; every listener below talks
        // to this one instance.
        val presenter = SignUpFormController(
            TAG,
            this,
            this,
            CreateAccountArgs(
                navArgs.loginIdentifier,
                navArgs.isThirdPartyUser,
            ),
            viewModel,
            signUpRouter,
            binding,
        )
        presenter.tempoModuleInfo = contentData

        if (contentData != null) {
            viewModel.showClientIdError
            viewModel.showClientIdError
            val iconSize = Pair(0, 0)
            viewModel.showClientIdError

            // The formatted value is used only when showFormattedIdentifier is on; with the flag
            // off, or when displayValue yields null, the elvis below falls back to rawValue.
            var displayedIdentifier: String? = IdentifierMapper.displayValue(presenter.getLoginIdentifier())
            if (!provide().showFormattedIdentifier()) {
                displayedIdentifier = null
            }
            val identifierText = displayedIdentifier ?: IdentifierMapper.rawValue(presenter.getLoginIdentifier())

            // The compact header has no icon (size 0 by 0), an empty label and an always-visible
            // change link, unlike the full header whose link follows hideEmailField.
            val accountIdentifierView = AccountIdentifierView(
                pageIconSize = iconSize,
                loginIdentifierLabel = "",
                loginIdentifier = identifierText,
                showChangeCTA = true,
                showDivider = false,
            )

            binding.accountIdentifier.setAccountIdentifierView(accountIdentifierView)
            viewModel.showClientIdError
            FragmentTitles.setTitle(this, "")
            // The same PopBackStackLambda type, under another alias, is set again as the change
            // listener further down for both header variants.
            binding.accountIdentifier.setOnChangeClickListener(IdentifierChangeClickListener(presenter))
            // The page's identifier header is set; the form below is built as without a page.
        } else {
        // A configured title wins; without one the default string resource is used.
        var title: String? = ApiRegistry.require(SignUpTextConfig::class.java).identifierTitle()
        if (title == null) {
            title = Strings.getString(R.string.create_account_fragment_v_title)
        }
        // A configured icon wins; otherwise the default drawable appears only when
        // showClientIdError is true, else no icon. The tint below follows the same rule.
        val iconRes: Int? = ApiRegistry.require(SignUpTextConfig::class.java).identifierIconRes()
            ?: if (viewModel.showClientIdError) R.drawable.create_account_fragment_v_icon else null
        val iconTintAttr: Int? = ApiRegistry.require(SignUpTextConfig::class.java).identifierIconTintAttr()
            ?: if (viewModel.showClientIdError) R.attr.otpAuthFactoryStyleRes else null
        val iconSize = ApiRegistry.require(SignUpTextConfig::class.java).identifierIconSize()
        val iconMargin = ApiRegistry.require(SignUpTextConfig::class.java).identifierIconMargin()
        val iconPadding = ApiRegistry.require(SignUpTextConfig::class.java).identifierIconPadding()
        // The header shows the title only when showClientIdError is true; in that case the
        // fragment title below is blanked, so the title appears in exactly one place.
        val titleText = if (viewModel.showClientIdError) title else null
        // Exhaustive over the two identifier kinds, so a new IdentityLoginIdentifier subtype would
        // have to be added here.
        val identifierLabel = when (presenter.getLoginIdentifier()) {
            is IdentityLoginIdentifier.PhoneNumber -> Strings.getString(R.string.create_account_fragment_v_phone_label)
            is IdentityLoginIdentifier.EmailAddress -> Strings.getString(R.string.create_account_fragment_v_label)
        }
        var displayedIdentifier: String? = IdentifierMapper.displayValue(presenter.getLoginIdentifier())
        if (!provide().showFormattedIdentifier()) {
            displayedIdentifier = null
        }
        val identifierText = displayedIdentifier ?: IdentifierMapper.rawValue(presenter.getLoginIdentifier())
        // When the e-mail field is hidden, the change link is hidden too (showChangeCTA is its
        // negation).
        val hideEmailField = ApiRegistry.require(SignUpFeatureConfig::class.java).hideEmailField()

        val accountIdentifierView = AccountIdentifierView(
            pageIcon = iconRes,
            pageIconTint = iconTintAttr,
            pageIconSize = iconSize,
            pageIconTopSpacing = iconPadding,
            pageTitle = titleText,
            loginIdentifierLabel = identifierLabel,
            loginIdentifier = identifierText,
            showChangeCTA = !hideEmailField,
            showDivider = false,
        )
        binding.accountIdentifier.setAccountIdentifierView(accountIdentifierView)

        // The page title is only shown outside of the tempo UI
        if (viewModel.showClientIdError) {
            title = null
        }
        // Example: with showClientIdError false and no configured title, the fragment title is the
        // default string; with it true, the title is an empty string.
        FragmentTitles.setTitle(this, title ?: "")
        }

        val accountIdentifier = binding.accountIdentifier
        // The footer is appended under the identifier header for both header variants.
        if (ApiRegistry.require(SignUpFeatureConfig::class.java).showIdentifierFooter()) {
            accountIdentifier.addContentView(IdentifierFooterBinding.inflate(layoutInflater).root)
        }

        // The support message appears only for phone-number identifiers and only when the feature
        // config enables it.
        if (presenter.getLoginIdentifier() is IdentityLoginIdentifier.PhoneNumber &&
            ApiRegistry.require(SignUpFeatureConfig::class.java).showPhoneSupportMessage()
        ) {
            val customLayout = SingleTextBinding.inflate(layoutInflater)
            val actionText = Strings.getString(R.string.create_account_fragment_v_action_text)
            // The "action" placeholder in the message resource is filled with actionText, carrying
            // a span that runs SupportClickAction on the controller.
            val message = SpannedFormat.format(
                R.string.create_account_fragment_v_message,
                *arrayOf(
                    FormatArgs.create(
                        "action",
                        actionText,
                        *arrayOf(SpanStyle.ofSpan(SupportClickAction(presenter)))
                    )
                )
            )
            val messageView = customLayout.titleText
            messageView.text = message
            // Without LinkMovementMethod the clickable span in the message would not receive taps.
            messageView.movementMethod = LinkMovementMethod()
            val root = customLayout.root
            // The controller keeps a reference to the inflated message layout.
            presenter.customLayout = root
            if (root != null) {
                accountIdentifier.addContentView(root)
            }
        }

        accountIdentifier.setOnChangeClickListener(AccountIdentifierClickListener(presenter))

        // Selects between configured labels with the section divider shown and default string
        // labels with the divider gone; phoneLabel is chosen the same way and later passed to
        // setupIdentifierInput.
        val useConfiguredLabels = ApiRegistry.require(SignUpFeatureConfig::class.java).useConfiguredLabels()
        val sectionDivider = binding.sectionDivider
        // The form's fields under the names that the sign-up controller reads them by: first name,
        // last name and second last name are its second, third and sixth fields, the e-mail its first.
        val firstField = binding.secondField
        val optCodeField = binding.fourthField
        val emailField = binding.firstField
        val secondField = binding.thirdField
        val thirdField = binding.sixthField
        val phoneLabel: String
        if (useConfiguredLabels) {
            firstField.label = ApiRegistry.require(SignUpTextConfig::class.java).firstFieldLabel()
            val textConfig = ApiRegistry.require(SignUpTextConfig::class.java)
            provide().showThirdField()
            secondField.label = textConfig.secondFieldLabel()
            if (provide().showThirdField()) {
                thirdField.label = ApiRegistry.require(SignUpTextConfig::class.java).thirdFieldLabel()
            }
            emailField.label = ApiRegistry.require(SignUpTextConfig::class.java).emailFieldLabel()
            if (provide().showOtpField()) {
                optCodeField.label = Strings.getString(R.string.create_account_fragment_v_label_5)
            }
            sectionDivider.visibility = View.VISIBLE
            phoneLabel = Strings.getString(R.string.create_account_fragment_v_phone_label_2)
        } else {
            firstField.label = Strings.getString(R.string.create_account_fragment_v_label_2)
            secondField.label = Strings.getString(R.string.create_account_fragment_v_label_3)
            if (provide().showThirdField()) {
                thirdField.label = Strings.getString(R.string.create_account_fragment_v_label_6)
            }
            if (provide().showOtpField()) {
                optCodeField.label = Strings.getString(R.string.create_account_fragment_v_label_4)
            }
            emailField.label = Strings.getString(R.string.create_account_fragment_v_label)
            sectionDivider.visibility = View.GONE
            phoneLabel = Strings.getString(R.string.create_account_fragment_v_phone_label)
        }

        // Only the showThirdField flag decides visibility; its label above is set under the same
        // flag.
        thirdField.visibility =
            (if (provide().showThirdField()) View.VISIBLE else View.GONE)

        // E-mail identifiers prefill or hide the e-mail field, and when showClientIdError is true
        // they also show the phone input; phone identifiers show and prefill the phone input only
        // when showPhoneField is configured, and always pass true to updateTermsLabels.
        when (presenter.getLoginIdentifier()) {
            is IdentityLoginIdentifier.EmailAddress -> {
                if (ApiRegistry.require(SignUpFeatureConfig::class.java).hideEmailField()) {
                    emailField.visibility = View.GONE
                } else {
                    AccessibilityHelpers.setText(emailField, IdentifierMapper.rawValue(presenter.getLoginIdentifier()))
                }
                if (viewModel.showClientIdError) {
                    presenter.toggleIdentifierVisibility(true)
                    presenter.setupIdentifierInput(phoneLabel, true)
                    presenter.updateTermsLabels(true)
                } else {
                    presenter.toggleIdentifierVisibility(false)
                    presenter.updateTermsLabels(false)
                }
            }
            is IdentityLoginIdentifier.PhoneNumber -> {
                if (ApiRegistry.require(SignUpFeatureConfig::class.java).showPhoneField()) {
                    presenter.toggleIdentifierVisibility(true)
                    presenter.setupIdentifierInput(phoneLabel, false)
                    AccessibilityHelpers.setText(
                        presenter.getPhoneField(),
                        IdentifierMapper.rawValue(presenter.getLoginIdentifier())
                    )
                } else {
                    presenter.toggleIdentifierVisibility(false)
                }
                presenter.updateTermsLabels(true)
            }
        }

        // When enabled, the field and its edit text are made visible and laid out again, then get
        // a formatting watcher plus a SignupInputWatcher that reports input to the controller;
        // otherwise the field is removed from layout.
        if (provide().showOtpField()) {
            optCodeField.visibility = View.VISIBLE
            optCodeField.editText.visibility = View.VISIBLE
            optCodeField.requestLayout()
            val otpEditText = optCodeField.editText
            optCodeField.editText.addTextChangedListener(OtpTextWatcher(otpEditText))
            optCodeField.editText.addTextChangedListener(SignupInputWatcher(presenter))
        } else {
            optCodeField.visibility = View.GONE
        }

        // Password validation uses the new-password flow configuration.
        presenter.legalValidator = AuthFlowConfigFactory.create(AuthFlowType.NEW_PASSWORD)

        val passwordBinding = presenter.getPasswordBinding()
        // IME done on the password invokes the controller, and forward focus moves on to the
        // remember-me checkbox.
        EditorActions.setOnImeDoneListener(passwordBinding.passwordField.editText, InvokePresenterLambda(presenter))
        passwordBinding.passwordField.setNextFocusForwardId(R.id.rememberMeChk)

        val flags = provide()
        // The rules UI is wired if any one of the three password flags is on; the same RuleAdapter
        // serves as the rules view's adapter and as the controller's formState, and rule updates
        // are observed for the view's lifetime.
        if (flags.isPasswordRulesEnabled() || flags.isStrongPasswordEnabled() || flags.isPasswordStrengthEnabled()) {
            val rulesAdapter = RuleAdapter()
            presenter.formState = rulesAdapter
            val passwordRulesView = binding.passwordRulesView
            passwordRulesView.setUp(rulesAdapter)
            passwordRulesView.setOnTextChanged(PasswordRulesTextChanged(presenter))
            viewModel.passwordRules.observe(viewLifecycleOwner, RulesErrorHandler(presenter, null))
        }

        val rememberCheckBox = binding.rememberCheckBox
        // Example: alwaysRememberMe true gives a hidden, checked box; false with
        // rememberMeByDefault true gives a visible, checked box; both false gives a visible,
        // unchecked box.
        rememberCheckBox.visibility =
            (if (!provide().alwaysRememberMe()) View.VISIBLE else View.GONE)
        rememberCheckBox.setChecked(
            provide().alwaysRememberMe() ||
                ApiRegistry.require(SignUpFeatureConfig::class.java).rememberMeByDefault()
        )
        rememberCheckBox.setOnCheckedChangeListener(RememberMeCheckListener(presenter))

        // Accessibility delegates go on each input, including the controller's phone and password
        // fields.
        TextFieldAccessibility.applyAccessibilityDelegate(firstField)
        TextFieldAccessibility.applyAccessibilityDelegate(secondField)
        TextFieldAccessibility.applyAccessibilityDelegate(thirdField)
        TextFieldAccessibility.applyAccessibilityDelegate(emailField)
        TextFieldAccessibility.applyAccessibilityDelegate(presenter.getPhoneField())
        TextFieldAccessibility.applyAccessibilityDelegate(optCodeField)
        // The phone edit text gets a label delegate built from the phone label and the field text
        // read at this moment, not a value re-read later.
        ViewAccessibility.setDelegate(
            presenter.getPhoneField().editText, LabelAccessibilityDelegate(
                Strings.getString(R.string.create_account_fragment_v_phone_label),
                AccessibilityHelpers.getText(presenter.getPhoneField())
            )
        )
        TextFieldAccessibility.applyAccessibilityDelegate(presenter.getPasswordBinding().passwordField)

        // getOrNull returns null when no tracker is registered, so masking of the seven input
        // views is skipped then.
        val analyticsTracker = ApiRegistry.getOrNull(AnalyticsTracker::class.java)
        if (analyticsTracker != null) {
            analyticsTracker.maskView(firstField)
            analyticsTracker.maskView(secondField)
            analyticsTracker.maskView(thirdField)
            analyticsTracker.maskView(presenter.getPhoneField())
            analyticsTracker.maskView(emailField)
            analyticsTracker.maskView(optCodeField)
            analyticsTracker.maskView(presenter.getPasswordBinding().passwordField)
        }

        // Applies only to e-mail identifiers with showClientIdError set. Text and focus listeners
        // go on the third field when it is shown, otherwise on the second. Both branches attach
        // the same listener classes under different aliases; the formatted branch adds password
        // text/focus listeners and calls setFocusable(0) on the country phone border, while the
        // other sets IME done on the submit field.
        if (presenter.getLoginIdentifier() is IdentityLoginIdentifier.EmailAddress && viewModel.showClientIdError) {
            if (provide().showFormattedIdentifier()) {
                if (provide().showThirdField()) {
                    AccessibilityHelpers.addTextWatcher(thirdField, ThirdFieldTextListener(presenter))
                    AccessibilityHelpers.setOnFocusListener(thirdField.editText, ThirdFieldFocusListener(presenter))
                } else {
                    AccessibilityHelpers.addTextWatcher(secondField, SecondFieldTextListener(presenter))
                    AccessibilityHelpers.setOnFocusListener(secondField.editText, SecondFieldFocusListener(presenter))
                }
                AccessibilityHelpers.addTextWatcher(
                    presenter.getPasswordBinding().passwordField,
                    PasswordTextListener(presenter)
                )
                AccessibilityHelpers.setOnFocusListener(
                    presenter.getPasswordBinding().passwordField.editText,
                    PasswordFocusListener(presenter)
                )
                binding.countryPhoneField.borderField.setFocusable(0)
            } else {
                if (provide().showThirdField()) {
                    AccessibilityHelpers.addTextWatcher(thirdField, ThirdFieldInputListener(presenter))
                    AccessibilityHelpers.setOnFocusListener(thirdField.editText, ThirdFieldBlurListener(presenter))
                } else {
                    AccessibilityHelpers.addTextWatcher(secondField, SecondFieldInputListener(presenter))
                    AccessibilityHelpers.setOnFocusListener(secondField.editText, SecondFieldBlurListener(presenter))
                }
                EditorActions.setOnImeDoneListener(presenter.getSubmitField().editText, LastFieldDoneListener(presenter))
            }
        }

        // Restore previously entered form values
        val formArgs = viewModel.formArgs
        // The phone number is restored only if the phone layout was visible when the values were
        // saved; the OTP field receives nationalId.
        if (formArgs != null) {
            AccessibilityHelpers.setText(firstField, formArgs.firstName)
            AccessibilityHelpers.setText(secondField, formArgs.lastName)
            thirdField.editText.setText(formArgs.secondLastname)
            AccessibilityHelpers.setText(emailField, formArgs.emailId)
            if (formArgs.phoneLayoutVisible) {
                AccessibilityHelpers.setText(presenter.getPhoneField(), formArgs.phoneNumber)
            }
            AccessibilityHelpers.setText(optCodeField, formArgs.nationalId)
        }

        // The close handler is attached only when this fragment sits in a bottom sheet that has a
        // toolbar.
        val closeAction = CloseClickLambda(presenter, 1)
        val bottomSheet = BottomSheetUtils.findBottomSheetFragment(this)
        if (bottomSheet != null) {
            val toolbar = BottomSheetUtils.getToolbar(this)
            if (toolbar != null) {
                toolbar.setOnNavigationListener(FunctionClickListener(closeAction))
            }
        }

        val backAction = PopBackStackLambda(presenter)
        // Registering with viewLifecycleOwner removes the back callback when the view is
        // destroyed, so a recreated view does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, OnBackCallback(backAction))
        binding.progressButton.setOnClickListener(CreateAccountClickListener(presenter, 1))

        // The same tracking params array is shared by the start event, the sheet's back (left) and
        // close (right) taps, and the tracking coroutine.
        val trackingParams = presenter.trackingParams().toTypedArray()
        // The start event is logged before tracking begins, tagged with the identity source and
        // this fragment's tag.
        ApiRegistry.get(EventLogger::class.java).logEvent(
            "CreateAccountEvent",
            EventContext(EventSource.IDENTITY, TAG),
            "Create Account Event Started"
        )
        // Runs in the fragment's lifecycleScope, not the view's, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { CreateAccountTrackingCoroutine(presenter, trackingParams).run() }
        BottomSheetUtils.addLeftActionListener(this, PageStartTracker(presenter, trackingParams))
        BottomSheetUtils.addRightActionListener(this, PageStopTracker(presenter, trackingParams))
        // Create-user results go to the controller, and only while the view exists.
        viewModel.createUserResult.observe(viewLifecycleOwner, presenter::onCreateUser)
        // The session refresh is started only when its flag is on.
        if (provide().sessionRefreshEnabled()) {
            lifecycleScope.launch { SessionRefreshCoroutine().run() }
        }
    }

    override val customParams: List<Pair<String, Any?>> get() {
        throw NullPointerException()
    }

    override fun setCustomParams(customParams: Array<Pair<String, Any?>>) {
        throw NullPointerException()
    }

    /**
     * viewLifecycleOwner throws when there is no view, so this must run after the view is created.
     */
    override fun onContentReady() {
        viewModel.uiState.observe(viewLifecycleOwner, ::onLoadInitial)
    }

    /**
     * LoadingState shows loading; an ErrorResult shows success with its inner data when that
     * result succeeded, and shows the error state otherwise. Any other Result2 subtype leaves the
     * state unchanged.
     */
    private fun onLoadInitial(operation: Result2<TempoLayout>) {
        when (operation) {
            is LoadingState -> {
                showLoadingState()
            }

            is ErrorResult -> {
                val result = operation.result
                if (result.isSuccess()) {
                    showSuccessState(result.data)
                } else {
                    showErrorState()
                }
            }
        }
    }

    override fun loadContent() {
        runCreateUserCheck()
    }

    /**
     * super runs first; the default router is created only if none was assigned, so a router set
     * before onCreate survives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!::signUpRouter.isInitialized) {
            signUpRouter = FragmentHost(this)
        }
    }

    /**
     * activity?.let skips the call when the fragment is detached; the flag stays on the window
     * from resume until stop.
     */
    override fun onResume() {
        super.onResume()

        activity?.let {
            SecureWindowHelper.addSecureFlag(requireActivity())
        }
    }

    /**
     * The flag is cleared before super.onStop, mirroring onResume.
     */
    override fun onStop() {
        activity?.let {
            SecureWindowHelper.clearSecureFlag(requireActivity())
        }

        super.onStop()
    }

    /**
     * A single delegate handles SignUpContentData through the selector and mapper; the binder and
     * ready handler receive this fragment.
     */
    override fun createContentDelegates(): Array<ContentDelegate<*, *>> {
        return arrayOf(
            BindingContentDelegate(
                SignUpContentData::class.java,
                FormContentSelector,
                FormContentMapper,
                FormContentBinder(this),
                FormContentReadyHandler(this),
            )
        )
    }

    /**
     * Builds page analytics with no custom async, error or operation names and no attributes, then
     * starts CreateUserCheckFlow in the view model's scope on its IO dispatcher, so the check runs
     * off the main thread and is not tied to this fragment's lifecycle.
     */
    fun runCreateUserCheck() {
        val pageInfo = AnalyticsInformation(
            pageEnum = PageEnum.createYourWalmartAccount,
            customAsyncName = null,
            customErrorName = null,
            analyticsAttributes = emptyList(),
            customOperationName = null,
        )

        // The local copy reads the delegated property once before the coroutine captures it.
        val viewModel = viewModel
        viewModel.scope.launch(viewModel.ioDispatcher) { CreateUserCheckFlow(viewModel, pageInfo).invoke() }
    }
}
