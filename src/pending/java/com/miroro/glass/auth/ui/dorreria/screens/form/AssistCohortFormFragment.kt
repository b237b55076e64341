/*
 * The fragment shows a government-assistance verification form on top of the base cohort form,
 * adding program, EBT card, government program and address fields to the inherited name,
 * date-of-birth and email fields. Screen content and the program option lists arrive through
 * AssistCohortViewModel.resultFlow, which stores an AssistMetaData that the dropdown listeners and
 * initPage read. The address can be filled from saved account details or from
 * LocationViewModel.locationFlow, both through populateAddress. On submit, handleFormData gathers
 * field text and the remembered selections into an AssistFormInputImpl for the view model, and
 * onSubmitSuccess closes the screen according to how the flow was launched. The listeners write
 * metaData, selectedProgram, selectedGovtProgram and selectedState, and handleFormData reads them,
 * so these fields carry the form state between callbacks.
 */
package com.miroro.glass.auth.ui.dorreria.screens.form

import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.info.AnalyticsInformation
import app.assist.AssistContentData
import app.assist.AssistFormInputImpl
import app.assist.AssistMetaData
import app.assist.MetaDataValues
import app.auth2.AuthComponent
import app.binding.AuthFragmentIapAssistCohortFormBinding
import app.cohort.AssistCohortViewModel
import app.cohort.LocationViewModel
import app.content.ContentData as FormEvent
import app.dorreria.ui.AssuranceErrorMessages
import app.ui.listeners.TextInputHelper
import logging.Logger3 as Logger
import app.module3.ApiRegistry
import app.navigation.findNavControllerOrNull
import app.navigation.findParentFragment
import rules.PasswordRequirement
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.styledtext.StringsHelper
import app.ui.applyAccessibility
import app.ui2.AccessibilityHelpers
import app.ui.setFieldText
import formfields.FieldType
import formfields.FieldValidators
import activityresult.PassThroughIntentContract
import analytics.pageview.PageTracker
import analytics.pageview.getPageViewId
import analytics.pageview.registerWithExtras
import auth.cohort.form.AssistCohortFormArgs
import auth.cohort.form.CohortFocusListener
import auth.cohort.form.AssistLocationResultHandler
import auth.cohort.form.SubmitClickListener
import auth.mapper.AccountDetailsInfo
import auth.mapper.UserAddress
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.dorreria.DorreRiaFragment
import com.miroro.glass.auth.ui.dorreria.data.AssistCohortContext
import com.miroro.glass.auth.ui.dorreria.data.VerificationFlowLaunchState
import com.miroro.glass.auth.ui.dorreria.screens.base.BaseCohortFormFragment
import glass.platform.data.validation.InputErrorCode
import glass.platform.tempo.api.content.layout.TempoLayout
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import living.design.widget.textfield.TextInputLayout
import lifecycle.LifecycleProperty
import password.rules.DateOfBirthFormats

internal class AssistCohortFormFragment : BaseCohortFormFragment("AssistCohortFragment") {

    /**
     * Assigned in createContentView; the delegate receives the view lifecycle through a lambda,
     * and every member below that touches binding depends on createContentView having run for the
     * current view.
     */
    internal var binding: AuthFragmentIapAssistCohortFormBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    private val navArgs by navArgs<AssistCohortFormArgs>()
    /**
     * Resolved lazily on first use; the cast throws ClassCastException if the navigation argument
     * holds any other cohort context type.
     */
    private val cohortContext: AssistCohortContext by lazy {
        navArgs.cohortContext as AssistCohortContext
    }

    /**
     * Uses the injected viewModelFactory when it is non-null and falls back to the fragment's
     * default factory otherwise; locationViewModel below follows the same rule.
     */
    private val assistCohortViewModel: AssistCohortViewModel by viewModels { viewModelFactory ?: defaultViewModelProviderFactory }
    private val locationViewModel: LocationViewModel by viewModels { viewModelFactory ?: defaultViewModelProviderFactory }

    /**
     * Stays null until resultFlow delivers a successful result, and the program dropdown listeners
     * and initPage do nothing with the program lists while it is null.
     */
    private var metaData: AssistMetaData? = null

    /**
     * Each validator is created on first use and then reused for the lifetime of the fragment
     * instance.
     */
    private val programValidator: PasswordRequirement<TextInputLayout> by lazy {
        FieldValidators.createValidator(FieldType.PROGRAM)
    }
    private val ebtCardValidator: PasswordRequirement<TextInputLayout> by lazy {
        FieldValidators.createValidator(FieldType.EBT_CARD_NO)
    }
    private val governmentProgramValidator: PasswordRequirement<TextInputLayout> by lazy {
        FieldValidators.createValidator(FieldType.GOVT_ASSIST_PROGRAM)
    }
    private val streetValidator: PasswordRequirement<TextInputLayout> by lazy {
        FieldValidators.createLayoutValidator(FieldType.STREET_ADDRESS)
    }
    private val cityValidator: PasswordRequirement<TextInputLayout> by lazy {
        FieldValidators.createLayoutValidator(FieldType.CITY)
    }
    private val stateValidator: PasswordRequirement<TextInputLayout> by lazy {
        FieldValidators.createLayoutValidator(FieldType.STATE)
    }
    /**
     * Empty MetaDataValues until the user picks a program; selectedGovtProgram is reset to empty
     * whenever a non-SNAP program is picked, so handleFormData sends a null government program.
     */
    private var selectedProgram: MetaDataValues = MetaDataValues()
    private var selectedGovtProgram: MetaDataValues = MetaDataValues()
    /**
     * Holds the state abbreviation taken from the location repository list, not the index; it
     * stays empty until a state is picked or an address is filled in.
     */
    private var selectedState = ""

    /**
     * Built once from customParams on first access and reused by onRetry and initPage, while
     * handleFormData builds its own copy at submit time.
     */
    private val analyticsInfo by lazy {
        AnalyticsInformation(
            pageEnum = PageEnum.inHouseVerificationDiscMbr,
            analyticsAttributes = customParams
        )
    }

    /**
     * Created in a property initializer, so the launcher is registered while the fragment is being
     * constructed, and its results go to AssistLocationResultHandler.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerWithExtras(
        PassThroughIntentContract(), AssistLocationResultHandler(this@AssistCohortFormFragment)
    )

    override val dateOfBirthField: TextField
        get() = binding.dateOfBirth

    override val emailField: TextField
        get() = binding.email

    override val firstNameField: TextField
        get() = binding.firstName

    override val lastNameField: TextField
        get() = binding.lastName

    /**
     * A new map is built on each read and holds three text fields only; the dropdown fields are
     * checked by checkForErrorAndReset and areFieldsValid instead.
     */
    override val fieldValidators: Map<TextField, PasswordRequirement<TextInputLayout>>
        get() = mapOf(
            binding.ebtCard to ebtCardValidator,
            binding.street to streetValidator,
            binding.city to cityValidator,
        )

    /**
     * Only the address is used from the account details, and it is filled without validation
     * because populateAddress receives false.
     */
    override fun handleAccountDetails(accountDetails: AccountDetailsInfo) {
        accountDetails.address?.let { populateAddress(it, false) }
    }

    override fun onAccountDetailsFailed(error: ApiError) {
        super.onAccountDetailsFailed(error)
        // Reports that no address could be filled automatically, with addressAutoFill set to 0,
        // when the status screen is launched.
        val customParams = listOf(
            "addressAutoFill" to 0L,
            "pageType" to "snapVerification"
        )

        launchStatusScreen(
            customParams
        )
    }

    /**
     * Reloads the screen content with the client id and cohort type from the navigation context
     * plus the shared analyticsInfo.
     */
    override fun onRetry() {
        cohortContext.verificationInfo.run {
            assistCohortViewModel.refresh(

                clientId = clientId,
                cohortType = cohortType,
                analyticsInformation = analyticsInfo
            )
        }
    }

    override fun onActionEvent(event: FormEvent) {
        // The cast throws ClassCastException for any other event type; after it, both conditional
        // fields are hidden and the message is cleared until a program is picked again.
        event as AssistContentData
        binding.apply {
            govtProgram.visibility = View.GONE
            ebtCard.visibility = View.GONE
        }
        binding.message.text = null
    }

    override fun createContentView(inflater: LayoutInflater, layout: ConstraintLayout): View {
        // Inflates with attachToRoot false, so the caller is responsible for adding the returned
        // root to the layout.
        val view = inflater.inflate(R.layout.auth_fragment_iap_assist_cohort_form, layout, false)
        binding = AuthFragmentIapAssistCohortFormBinding.bind(view)
        return binding.root
    }

    override fun setupTextFields() {
        super.setupTextFields()
        binding.run {

            // The index refers to metaData.programs, whose labels initPage set as the dropdown
            // items in the same order, so picking the second label selects programs[1]; with no
            // metadata, the selection is ignored.
            program.setOnItemSelectedListener { _, index ->
                metaData?.programs?.let { programs ->
                    checkForErrorAndReset(program, programValidator)
                    selectedProgram = programs[index]
                    val display = selectedProgram.value == "SNAP_BENEFITS"

                    // SNAP benefits ask for the EBT card; other programs ask for the government program.
                    if (display) {
                        ebtCard.visibility = View.VISIBLE
                        ebtCard.editText.setText("")
                        govtProgram.visibility = View.GONE
                    } else {
                        govtProgram.visibility = View.VISIBLE
                        // Clearing the selection and resetting selectedGovtProgram keeps a
                        // government program chosen earlier from being submitted with the new
                        // program.
                        govtProgram.selection = -1
                        selectedGovtProgram = MetaDataValues()
                        ebtCard.visibility = View.GONE
                    }
                }
            }

            // The index lines up with metaData.govtAssistPrograms because initPage set their
            // labels in the same order.
            govtProgram.setOnItemSelectedListener { _, index ->
                metaData?.govtAssistPrograms?.let { programs ->
                    checkForErrorAndReset(govtProgram, governmentProgramValidator)
                    selectedGovtProgram = programs[index]
                }
            }

            state.setOnItemSelectedListener { _, index ->
                checkForErrorAndReset(state, stateValidator)
                // The list is read again from the repository on every selection; it is the same
                // list that initPage set as the state items, so the index maps to the abbreviation
                // shown.
                val states = locationViewModel.repository.value.stateAbbreviationValues.toList()
                selectedState = states[index]
            }
            postalCode.editText.onFocusChangeListener =
                CohortFocusListener(this@AssistCohortFormFragment)

            primaryButton.setOnClickListener(
                SubmitClickListener(this@AssistCohortFormFragment)
            )
        }
    }

    /**
     * Only fields that are empty get a required message, and EBT card and government program are
     * checked only while visible; errors already set on non-empty fields are left in place.
     */
    override fun onInvalidFields() {
        binding.run {
            if (program.editText.text.isNullOrEmpty()) program.error =
                InputErrorCode.PROGRAM_TYPE_IS_REQUIRED.errorMessage
            if (ebtCard.visibility == View.VISIBLE && ebtCard.editText.text.isNullOrEmpty()) {
                ebtCard.error =
                    InputErrorCode.EBT_CARD_IS_REQUIRED.errorMessage
            }
            if (govtProgram.visibility == View.VISIBLE && govtProgram.editText.text.isNullOrEmpty()) {
                govtProgram.error =
                    InputErrorCode.GOV_PROGRAM_TYPE_IS_REQUIRED.errorMessage
            }
            if (street.editText.text.isNullOrEmpty()) street.error =
                InputErrorCode.STREET_INVALID.errorMessage
            if (city.editText.text.isNullOrEmpty()) city.error =
                InputErrorCode.CITY_INVALID.errorMessage
            if (state.editText.text.isNullOrEmpty()) state.error =
                InputErrorCode.STATE_INVALID.errorMessage
            if (postalCode.editText.text.isNullOrEmpty()) postalCode.error =
                InputErrorCode.ZIP_CODE_EMPTY.errorMessage
        }
    }

    override fun handleFormData(formData: List<Pair<String, Any?>>) {
        val cohortType = cohortContext.verificationInfo.cohortType
        val clientId = cohortContext.verificationInfo.clientId

        // An empty string stands in for the verification id when no verification status exists
        // yet.
        val verificationId = cohortContext.verificationStatus?.verificationId ?: ""
        val tier = cohortContext.verificationInfo.tier
        val provider = cohortContext.verificationInfo.provider

        val assistProgram = selectedProgram.value
        // An empty value, as left after a reset or when SNAP was chosen, becomes null, so no
        // government program is sent; the EBT number below is handled the same way.
        val government = selectedGovtProgram.value.takeIf { it.isNotEmpty() }
        val ebtCardNumber =
            AccessibilityHelpers.getText(binding.ebtCard).takeIf { it.isNotEmpty() }
        val firstName = AccessibilityHelpers.getText(binding.firstName)
        val lastName = AccessibilityHelpers.getText(binding.lastName)
        // The entered text is parsed with DateOfBirthFormats.parse and formatted again with the
        // first known format, so every accepted input form is sent in that one format.
        val dateOfBirth =
            DateOfBirthFormats.formats[0].format(
                DateOfBirthFormats.parse(AccessibilityHelpers.getText(binding.dateOfBirth))
            )
        val street = AccessibilityHelpers.getText(binding.street)
        val city = AccessibilityHelpers.getText(binding.city)
        val state = selectedState
        val postalCode = AccessibilityHelpers.getText(binding.postalCode)
        val email = AccessibilityHelpers.getText(binding.email)

        val assistContentData = AssistFormInputImpl(
            cohortType = cohortType,
            clientId = clientId,
            verificationId = verificationId,
            tier = tier,
            provider = provider,
            firstName = firstName,
            lastName = lastName,
            dateOfBirth = dateOfBirth,
            emailAddress = email,
            program = assistProgram,
            ebtCardNumber = ebtCardNumber,
            govtAssistantProgram = government,
            address = AssistFormInputImpl.Address(
                streetAddress = street,
                city = city,
                state = state,
                postalCode = postalCode
            )
        )

        // The program label comes first, followed by the form data passed in by the caller.
        val statusParams = listOf(
            "programNameDM" to selectedProgram.label
        ) + formData

        // Rebuilt here, so customParams is evaluated again at submit time instead of reusing the
        // lazily built analyticsInfo.
        val analyticsInfo = AnalyticsInformation(
            pageEnum = PageEnum.inHouseVerificationDiscMbr,
            analyticsAttributes = customParams
        )

        // The status parameters are handed to verifyStatus before the form is passed to the view
        // model for submission.
        verifyStatus(
            statusParams
        )

        assistCohortViewModel.observeForm(assistContentData, analyticsInfo)
    }


    /**
     * A new list is built on each read. flowType uses the account id, then the page view id, then
     * an empty string. linkType is "reverification" only when isAnnualReverification is exactly
     * true; false or null both give "signup". Source attributes are appended last.
     */
    override val customParams: List<Pair<String, Any>>
        get() {
            return mutableListOf<Pair<String, Any>>(
                "pageName" to PageEnum.inHouseVerificationDiscMbr.name,
                "flowType" to (ApiRegistry.requireApi(AuthComponent::class.java).accountId ?: getPageViewId(this) ?: ""),
                "flowSubType" to "iapVerification",
                "implicitIntent" to cohortContext.verificationInfo.cohortType.value,
                "linkType" to (if (cohortContext.verificationInfo.isAnnualReverification == true) {
                    "reverification"
                } else {
                    "signup"
                })
            ).apply {
                addAll(cohortContext.sourceAnalytics.additionalAttributes)
            }
        }

    override fun setCustomParams(values: Array<Pair<String, Any?>>) {
        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this) {
            binding.run {
                trackTap(
                    primaryButton,
                    "useYourCurrentLocation",
                    FormButtonConfigurator(values)
                )
            }
        }
    }

    override fun initPage() {
        binding.run {
            // State items come from the location repository; the postal code length limit comes
            // from the view model, so typing stops at postalCodeMaxLength characters.
            state.setItems(locationViewModel.repository.value.stateAbbreviationValues.toList())
            postalCode.editText.filters =
                arrayOf(InputFilter.LengthFilter(assistCohortViewModel.postalCodeMaxLength))

            // If metaData is still null when this runs, both program dropdowns are left without
            // items.
            metaData?.let { metaData ->
                program.setItems(metaData.programs.map { it.label })
                govtProgram.setItems(metaData.govtAssistPrograms.map { it.label })
            }

            // labelFor ties each label view to its field so accessibility services read the label
            // together with the field.
            dateOfBirthLabel.labelFor = dateOfBirth.id
            streetLabel.labelFor = street.id

            firstName.applyAccessibility()
            lastName.applyAccessibility()
            dateOfBirth.applyAccessibility()
            street.applyAccessibility()
            city.applyAccessibility()
            postalCode.applyAccessibility()
            email.applyAccessibility()
        }

        assistCohortViewModel.bindAnalytics(analyticsInfo)
    }

    /**
     * Empty address parts become null before setFieldText. When validate is true, a complete and
     * valid form restores the default message, while any failing field shows the cohort warning
     * message instead.
     */
    private fun populateAddress(
        userAddress: UserAddress,
        validate: Boolean
    ) {
        binding.run {
            street.setFieldText(userAddress.addressLineOne.takeIf { it.isNotEmpty() })
            city.setFieldText(userAddress.city.takeIf { it.isNotEmpty() })

            if (userAddress.state.isNotBlank()) {
                selectedState = userAddress.state
                val states = locationViewModel.repository.value.stateAbbreviationValues.toList()
                // When the abbreviation is not in the list, indexOfFirst returns -1, takeIf turns
                // it into null and the dropdown selection is left unchanged.
                val index = states.indexOfFirst {
                    it == selectedState
                }.takeIf { it != -1 }

                index?.let { state.selection = it }
            }

            postalCode.setFieldText(userAddress.postalCode.takeIf { it.isNotEmpty() })

            if (validate) {
                if (areFieldsValid()) {
                    showDefaultError()
                } else {
                    showMessage(StringsHelper.getString(R.string.auth_iap_verification_snap_cohort_message))
                }
            }
        }
    }

    /**
     * Called after a dropdown selection: if the field now passes its requirement and no other
     * field errors remain, the default message replaces any warning.
     */
    private fun checkForErrorAndReset(
        textInputLayout: TextInputLayout,
        requirement: PasswordRequirement<TextInputLayout>
    ) {
        if (requirement.validate(textInputLayout)) {
            if (!hasFieldErrors()) {
                showDefaultError()
            }
        }
    }

    /**
     * EBT card and government program errors count only while the field is visible; the
     * non-short-circuit or combines them with the base class result.
     */
    override fun hasFieldErrors(): Boolean {
        return binding.run {
            var hasErrors = (program.error != null)
            hasErrors = hasErrors or (ebtCard.visibility == View.VISIBLE && (ebtCard.error != null))
            hasErrors = hasErrors or ((govtProgram.error != null) && govtProgram.visibility == View.VISIBLE)
            hasErrors or super.hasFieldErrors()
        }
    }

    /**
     * Returns an empty string when the code is valid and the error message otherwise. The message
     * source is AssuranceErrorMessages, with ZIP_CODE_EMPTY for empty input and ZIP_CODE_INVALID
     * otherwise. Assigning the empty string also clears an earlier error on the field.
     */
    private fun validatePostalCode(): String {
        val postalCodeValue = AccessibilityHelpers.getText(binding.postalCode)

        var error = ""

        if (!assistCohortViewModel.isPostalCodeValid(postalCodeValue, requireContext())) {
            val errorCode = if (postalCodeValue.isNotEmpty()) {
                InputErrorCode.ZIP_CODE_INVALID
            } else {
                InputErrorCode.ZIP_CODE_EMPTY
            }
            error = ApiRegistry.requireApi(AssuranceErrorMessages::class.java).messages.getMessage(errorCode)
        }

        val hasErrors = error.isNotEmpty()

        binding.postalCode.run {
            isErrorEnabled = hasErrors
            this.error = error
            errorContentDescription = error
        }

        return error
    }

    override val accessibilityAnnouncement: CharSequence
        get() {
            return StringsHelper.getString(R.string.auth_iap_verification_screen_label)
        }

    override val pageType: PageEnum
        get() {
            return PageEnum.inHouseVerificationDiscMbr
        }

    override val alert: Alert
        get() {
            return binding.alert
        }

    /**
     * Lists the views specific to this screen, apart from the name, date-of-birth and email fields
     * exposed through the overridden properties.
     */
    override val additionalViews: List<View>
        get() {
            binding.run {

                return listOf(
                    program,
                    govtProgram,
                    ebtCard,
                    street,
                    state,
                    city,
                    postalCode,
                    primaryButton
                )
            }
        }

    override fun onContentReady() {
        assistCohortViewModel.resultFlow.observe(viewLifecycleOwner) { result ->
            when (result) {
                is LoadingState -> {
                    showLoadingState()
                }

                is ErrorResult<*> -> {
                    // A successful result must hold a Pair of TempoLayout and AssistMetaData, or
                    // the cast throws. metaData is stored only after showSuccessState returns, so
                    // anything run inside that call still sees the previous metadata.
                    result.result.run {
                        if (isSuccess()) {
                            (data as Pair<TempoLayout, AssistMetaData>).run {
                                showSuccessState(first)
                                metaData = second
                            }
                        } else {
                            // A failure is logged and the error state is shown; onRetry requests
                            // the content again.
                            Logger.log(
                                logTag,
                                "onLoadInitialData $error",
                                null
                            )
                            showErrorState()
                        }
                    }
                }
            }
        }

        assistCohortViewModel.accountDetails.observe(viewLifecycleOwner) { result ->
            onAccountDetailsInfo(result)
        }

        assistCohortViewModel.submitPersonalInfo.observe(viewLifecycleOwner) { result ->
            onSubmitPersonalInfo(result)
        }

        locationViewModel.locationFlow.observe(viewLifecycleOwner) { locationResult ->
            when (locationResult) {
                is LoadingState -> {
                    setInteractionEnabled(true)
                }

                else -> {
                    // A successful location result is applied with validate true, so filling the
                    // address also shows the outcome message of populateAddress.
                    if (locationResult is ErrorResult) {
                        locationResult.result.run {
                            if (isSuccess()) {
                                populateAddress(data, true)
                            } else {
                                val message: String
                                // The cast throws if the failure is not an ApiError. Each of the
                                // three permission-failure groups gets its own message, and any
                                // other ApiError gets the generic location failure text.
                                val error = (error as ApiError)

                                if (error is AuthFailure.LocationPermissionFailure) {
                                    message = when (error) {
                                        is AuthFailure.LocationPermissionFailure.LocationAccessRequired,
                                        is AuthFailure.LocationPermissionFailure.PreciseLocationAccessRequired -> {
                                            StringsHelper.getString(R.string.auth_geo_location_permission_denied)
                                        }

                                        is AuthFailure.LocationPermissionFailure.LocationServiceDisabled -> {
                                            StringsHelper.getString(R.string.auth_geo_location_setting_disabled)
                                        }

                                        is AuthFailure.LocationPermissionFailure.PermissionConsentDenied -> {
                                            StringsHelper.getString(R.string.auth_remote_admin_location_consent_failure)
                                        }
                                    }
                                } else {
                                    message = StringsHelper.getString(
                                        R.string.auth_geo_location_failure
                                    )
                                }

                                showMessage(message)
                            }
                        }
                    }
                    setInteractionEnabled(false)
                }
            }
        }
    }

    /** Shows [message] in the screen's alert as a warning (the default message hides it again). */
    private fun showMessage(message: String) = showAlert(message, Alert.AlertType.ALERT_WARNING)

    override fun onSubmitSuccess() {
        // Each launch mode closes its own way: a bottom sheet is dismissed, a fragment screen
        // navigates up through the parent DorreRiaFragment, and a full-screen activity is
        // finished.
        when (val launchState = cohortContext.verificationFlowLaunchState) {
            is VerificationFlowLaunchState.BottomSheetDialog -> {
                dismissIfResumed()
            }

            is VerificationFlowLaunchState.FragmentScreen -> {
                // Nothing happens when no parent DorreRiaFragment is found or it has no navigation
                // controller.
                findParentFragment<DorreRiaFragment>()?.run {
                    findNavControllerOrNull()?.navigateUp()
                }
            }

            is VerificationFlowLaunchState.FullScreenActivity -> {
                requireActivity().finish()
            }
        }
    }

    /**
     * After the base fields, the chain of || stops at the first field that has an error and takes
     * focus. The order is program, then EBT card or government program, whichever is visible, then
     * street, city, state and postal code.
     */
    override fun focusFirstInvalidField() {
        super.focusFirstInvalidField()
        binding.run {
            TextInputHelper.hasErrorAndFocus(program) ||
                (if (ebtCard.visibility == View.VISIBLE) {
                    TextInputHelper.hasErrorAndFocus(ebtCard)
                } else if (govtProgram.visibility == View.VISIBLE) {
                    TextInputHelper.hasErrorAndFocus(govtProgram)
                } else false) ||
                TextInputHelper.hasErrorAndFocus(street) ||
                TextInputHelper.hasErrorAndFocus(city) ||
                TextInputHelper.hasErrorAndFocus(state) ||
                TextInputHelper.hasErrorAndFocus(postalCode)
        }
    }

    override fun areFieldsValid(): Boolean {
        // Non-short-circuit "and" so every field gets validated.
        return binding.run {
            // When neither conditional field is visible, the middle term is true, so only the
            // always-present fields decide the result.
            programValidator.validate(program) and
                (if (ebtCard.visibility == View.VISIBLE) {
                    ebtCardValidator.validate(ebtCard)
                } else if (govtProgram.visibility == View.VISIBLE) {
                    governmentProgramValidator.validate(govtProgram)
                } else true) and
                streetValidator.validate(street) and
                cityValidator.validate(city) and
                stateValidator.validate(state) and
                // validatePostalCode also writes or clears the error on the postal code field, so
                // every call to areFieldsValid updates that field's error display.
                validatePostalCode().isEmpty() and
                super.areFieldsValid()
        }
    }
}
