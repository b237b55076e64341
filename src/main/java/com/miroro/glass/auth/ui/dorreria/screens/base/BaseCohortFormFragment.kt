/*
 * Base for form screens that collect a member's name, date of birth and email for status
 * verification. It wraps shared validation, analytics and result handling around fields that
 * subclasses supply. A subclass provides the field views and validators, setupTextFields attaches
 * live checks to them, and onRetry is the single entry for both loading content and the retry
 * button. Submission results arrive in onSubmitPersonalInfo. On success it updates the
 * verification state through DorreRiaApi; on failure it shows an error and, for invalid fields,
 * moves focus to the first one. setInteractionEnabled gets true while a result is loading and
 * false once it settles.
 */
package com.miroro.glass.auth.ui.dorreria.screens.base

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.content.ContentData as ActionEvent
import analytics.pageview.PageTracker
import app.auth.util.ContextNames
import app.content.module.ContentModuleDelegate
import app.dorreria.ui.DorreRiaApi
import app.dorreria.ui.StatusMapper
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import app.ui2.AccessibilityHelpers
import app.ui2.DateTextWatcher
import auth.events.CohortEvent
import auth.mapper.AccountDetailsInfo
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.CohortVerificationStatus
import com.miroro.glass.auth.ui.AuthTempoBaseFragment
import tempobinding.BindingContentDelegate as ListContentDelegate
import formfields.FieldPatterns
import formfields.FieldType
import glass.platform.NetworkConnectionFailure
import glass.platform.auth2.api.IapVerificationState
import iap.assurance.ContextNoopLambda
import iap.assurance.FocusChangeListener
import iap.assurance.FormBindingInflater
import iap.assurance.FormRenderLambda
import iap.assurance.RegisterActionLambda
import logging.Logger3
import app.text4.CharSequenceChecks
import toolbar.ToolbarViewModel
import rules.PasswordRequirement
import living.design.widget.textfield.TextField
import living.design.widget.textfield.TextInputLayout

abstract class BaseCohortFormFragment(val logTag: String) : AuthTempoBaseFragment(logTag) {

    companion object {
        /**
         * Zero value sent for each autofill flag by MessageAutoFillInitializer.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Shared with the activity, so every fragment in it sees one toolbar model; the activity's
     * default factory is used when viewModelFactory is null.
     */
    protected val toolbarViewModel by activityViewModels<ToolbarViewModel> {
        viewModelFactory ?: requireActivity().defaultViewModelProviderFactory
    }

    abstract fun createContentView(inflater: LayoutInflater, parent: ConstraintLayout): View
    abstract fun onActionEvent(action: ActionEvent)

    /**
     * Each field is null unless a subclass overrides it; a null field is skipped by setup,
     * labeling and focus, and counts as having no error.
     */
    open val firstNameField: TextField? = null
    open val lastNameField: TextField? = null
    open val dateOfBirthField: TextField? = null
    open val emailField: TextField? = null

    /**
     * Extra or replacement validators; in setupTextFields their entries win over the defaults for
     * the same field.
     */
    open val fieldValidators = mapOf<TextField, PasswordRequirement<TextInputLayout>>()

    /**
     * Validators are created on first use, not when the fragment is built.
     */
    val firstNameValidator by lazy {
        FieldPatterns.textValidator(FieldType.FIRST_NAME)
    }
    val lastNameValidator by lazy {
        FieldPatterns.textValidator(FieldType.LAST_NAME)
    }
    val dateOfBirthValidator by lazy {
        FieldPatterns.dateValidator(FieldType.DATE_OF_BIRTH)
    }

    val emailValidator by lazy {
        FieldPatterns.textValidator(FieldType.EMAIL)
    }

    val statusMapper = StatusMapper()

    /**
     * Rebuilt on each read; it holds null for fields a subclass does not supply, and for the
     * header while the view does not exist.
     */
    final override val extraViews: List<View?>
        get() {
            return listOf(
                firstNameField,
                lastNameField,
                dateOfBirthField,
                emailField,
                view?.findViewById<TextView>(R.id.header_layout_iap)
            )
        }

    /**
     * The retry button and loadContent both end in onRetry, so a subclass puts its loading in one
     * place.
     */
    final override fun getOnButtonClick(): () -> Unit =
        { onRetry() }

    final override val TAG: String get() {
        return logTag
    }

    final override fun loadContent() = onRetry()

    abstract fun onRetry()

    /**
     * A single delegate that renders ActionEvent content, handing rendering to this fragment
     * through FormRenderLambda.
     */
    final override fun createContentDelegates(): Array<ContentModuleDelegate<*, *>> {
        return arrayOf(
            ListContentDelegate(ActionEvent::class.java,
                FormBindingInflater.DEFAULT,
                ContextNoopLambda.NOOP,
                RegisterActionLambda.DEFAULT,
                FormRenderLambda(this)
            )
        )
    }

    abstract fun handleFormData(formFieldData: List<Pair<String, Any?>>)

    open fun setupTextFields() {
        // The date watcher is registered on the birth date field before the validation watcher
        // added below.
        dateOfBirthField?.let { field -> field.editText?.apply { addTextChangedListener(DateTextWatcher(this)) } }
        // Map addition lets fieldValidators replace a default for the same field. Absent fields
        // all share the null key, so only one null entry survives, and it is skipped by the safe
        // calls below.
        val validators = mapOf(
                firstNameField to firstNameValidator,
                lastNameField to lastNameValidator,
                dateOfBirthField to dateOfBirthValidator,
                emailField to emailValidator
        ) + fieldValidators

        for ((field, validator) in validators) {
            field?.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only non-empty text in the focused field is checked, so clearing a field or
                    // changing one without focus shows no new error.
                    if (!s.isNullOrEmpty() && field.editText.hasFocus()) {
                        if (validator.validate(field)) {
                            // The default message comes back only once no field shows an error, not merely
                            // when the current one passes.
                            if (!hasFieldErrors()) {
                                showDefaultError()
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Validation also runs when focus changes, through FocusChangeListener with the same
            // validator.
            field?.editText?.onFocusChangeListener = FocusChangeListener(validator, this, field)

            field?.let { textField ->
                AccessibilityHelpers.setOnDoneListener(textField) {
                    if (validator.validate(field)) {
                        if (!hasFieldErrors()) {
                            showDefaultError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Labels the shared fields with the words that the page gives for them (each field's content
     * label), so that a member can tell them apart; a screen labels its own fields in onActionEvent.
     */
    fun showLabels(content: ActionEvent) {
        firstNameField?.label = content.firstNameInputFieldContent?.label
        lastNameField?.label = content.lastNameInputFieldContent?.label
        dateOfBirthField?.label = content.dobInputFieldContent?.label
        emailField?.label = content.emailInputFieldContent?.label
    }

    open fun handleAccountDetails(accountDetailsInfo: AccountDetailsInfo) {
        throw NullPointerException()
    }

    open fun onAccountDetailsFailed(accountDetailsInfoFailed: ApiError) {
        Logger3.error(logTag, " handleAccountDetailsInfoFailed Error $accountDetailsInfoFailed", null)
    }

    /** An event of the form; by default it is only logged. */
    open fun onCohortEvent(event: CohortEvent) {
        Logger3.debug(logTag, "onCohortEvent $event")
    }

    abstract fun onSubmitSuccess()

    /**
     * Called when the verification fails because of invalid fields.
     */
    abstract fun onInvalidFields()

    fun verifyStatus(verificationParams: List<Pair<String, Any?>>) {
        // customParams come first, followed by the caller's pairs; addPair takes the value before
        // its name, so this records primary as the buttonType.
        val params = customParams.toTypedArray() + verificationParams
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .trackFragmentEvent(this, "verifyMyStatus") {
                it.addPairs(*params)
                it.addPair("primary", "buttonType")
            }
    }

    fun launchStatusScreen(loadingViewParams: List<Pair<String, Any?>>) {
        // Same ordering as verifyStatus; the pairs go to the page view through
        // PageViewInitializer, not as an event.
        val params = customParams.toTypedArray() + loadingViewParams
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this) {
                trackPageView(
                    this@BaseCohortFormFragment.pageType,
                    ContextNames.accountContext,
                    PageViewInitializer(this@BaseCohortFormFragment, params))
            }
    }

    open fun areFieldsValid(): Boolean {
        // Each result is held in a local before combining, so every validator runs even after an
        // earlier one fails; chaining with && would stop at the first false.
        val isFirstNameValid = firstNameValidator.validate(firstNameField)
        val isLastNameValid = lastNameValidator.validate(lastNameField)
        val isDateOfBirthValid = dateOfBirthValidator.validate(dateOfBirthField)
        val isEmailValid = emailValidator.validate(emailField)

        return isFirstNameValid && isLastNameValid && isDateOfBirthValid && isEmailValid
    }

    fun onAccountDetailsInfo(accountDetailsInfo: Result2<AccountDetailsInfo>) {
        // Loading is ignored. A finished result goes to handleAccountDetails when successful, and
        // to onAccountDetailsFailed with its error otherwise.
        when (accountDetailsInfo) {
            is LoadingState -> Unit
            is ErrorResult -> if (accountDetailsInfo.result.isSuccess()) {
                handleAccountDetails(accountDetailsInfo.result.data)
            } else {
                onAccountDetailsFailed(accountDetailsInfo.result.error)
            }
        }
    }

    /**
     * Helper function to check if any field has an error
     */
    open fun hasFieldErrors(): Boolean {
        // A missing field counts as error-free.
        return (firstNameField?.error != null) ||
               (lastNameField?.error != null) ||
               (dateOfBirthField?.error != null) ||
               (emailField?.error != null)
    }

    /**
     * Helper function to focus on the first invalid field
     */
    open fun focusFirstInvalidField() {
        // Focus on first name if it has an error
        if (firstNameField?.let {
            // A true result ends the search; a null field yields null, which fails == true, so the
            // search moves on to the next field.
            AccessibilityHelpers.requestErrorFocus(it, false)
        } == true) return

        // Focus on last name if it has an error
        if (lastNameField?.let {
            AccessibilityHelpers.requestErrorFocus(it, false)
        } == true) return

        // Focus on date of birth if it has an error
        if (dateOfBirthField?.let {
            AccessibilityHelpers.requestErrorFocus(it, false)
        } == true) return

        // Focus on email if it has an error
        emailField?.let {
            AccessibilityHelpers.requestErrorFocus(it, false)
        }
    }

    fun onSubmitPersonalInfo(cohortVerificationStatus: Result2<CohortVerificationStatus>) {
        when (cohortVerificationStatus) {
            is LoadingState -> {
                // The early return skips the setInteractionEnabled(false) at the end, so the true
                // set here stays while loading.
                setInteractionEnabled(true)
                return
            }
            is ErrorResult -> {
                if (cohortVerificationStatus.result.isSuccess()) {
                    setInteractionEnabled(false)
                    val iapStatus = cohortVerificationStatus.result.data

                    // Decisions at these ordinals report the mapped status, any other is reported as a failure
                    when (iapStatus.decision.ordinal) {
                        0, 2, 3, 4 ->
                        {
                            val modulesApi = ApiRegistry.requireApi(DorreRiaApi::class.java)
                            modulesApi.updateVerificationState(IapVerificationState.Completed(statusMapper.map(iapStatus)))
                            // Both branches end in onSubmitSuccess; only the state given to
                            // DorreRiaApi differs, and statusMapper turns the returned status into
                            // the completed state's value.
                            onSubmitSuccess()
                        }
                        else -> {
                            val modulesApi = ApiRegistry.requireApi(DorreRiaApi::class.java)
                            modulesApi.updateVerificationState(IapVerificationState.Failed(IapVerificationState.Failed.IapVerificationFailure.SomethingWentWrong))
                            onSubmitSuccess()
                        }
                    }
                } else {
                    setInteractionEnabled(false)
                    val error = cohortVerificationStatus.result.error
                    Logger3.error(logTag, " onSubmitPersonalInfo Error $error", null)

                    // A network failure only announces a message; it neither shows the form error
                    // nor moves focus.
                    if (error is NetworkConnectionFailure<*>) {
                        announceAndLog(StringsHelper.getString(R.string.auth_network_error_message)
                        )
                    } else {
                        // Show specific error message based on failure type
                        val errorMessage = when (error) {
                            is AuthFailure -> {
                                when (error) {
                                    is AuthFailure.IapAuthFailures.InvalidFields -> StringsHelper.getString(R.string.auth_error_message)
                                    else -> StringsHelper.getString(R.string.auth_generic_error)
                                }
                            }
                            else -> StringsHelper.getString(R.string.auth_generic_error)
                        }

                        showErrorMessage(errorMessage)

                        // On invalid fields, focus first invalid field
                        if (error is AuthFailure.IapAuthFailures.InvalidFields) {
                            // onInvalidFields runs before focus is moved, so anything it changes
                            // on the fields is in place when focusFirstInvalidField looks for
                            // errors.
                            onInvalidFields()
                            focusFirstInvalidField()
                        }
                    }
                }
            }
        }
        // Reached by every case but loading; the success and failure branches already set false,
        // so this call repeats it.
        setInteractionEnabled(false)
    }
}
