/*
 * Shows the student verification form on top of BaseCohortFormFragment and connects its school
 * search, validation and submission to StudentCohortFormViewModel. createContentView binds the
 * layout, setupTextFields attaches a SchoolSearchWatcher to the school field, and initPage creates
 * the school option adapter. onContentReady then observes four view model streams whose handlers
 * read the binding and the adapter, so both must exist before data arrives. School suggestions
 * fill the adapter and show or hide the school card, and handleFormData sends the value held in
 * metaDataValues as the school id. onSubmitSuccess closes the form in the way the flow was
 * launched.
 */
package com.miroro.glass.auth.ui.dorreria.screens.form

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.content.ContentData as FormActionEvent
import app.analytics.info.AnalyticsInformation
import app.assist.MetaDataValues
import app.assist.StudentContentData
import app.assist.StudentFormInputImpl
import app.assist.StudentMetaData
import app.auth2.AuthComponent
import app.cohort.StudentCohortFormViewModel
import app.module3.ApiRegistry
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavArgsLazy
import rules.PasswordRequirement
import app.styledtext.getString
import app.ui.applyAccessibility
import app.ui2.AccessibilityHelpers
import app.ui.listeners.TextInputHelper
import auth.cohort.form.CohortSelectHandler
import auth.cohort.form.OptionListAdapter
import auth.cohort.form.SchoolSearchWatcher
import auth.cohort.form.StudentCohortFormArgs
import auth.cohort.validation.SchoolFieldValidator
import auth.cohort.validation.SchoolPatterns
import auth.cohort.validation.SchoolType
import auth.events.CohortEvent
import analytics.pageview.pageViewId
import analytics.pageview.getPageViewId
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentIapStudentCohortFormBinding
import com.miroro.glass.auth.ui.dorreria.DorreRiaFragment
import com.miroro.glass.auth.ui.dorreria.data.StudentCohortContext
import com.miroro.glass.auth.ui.dorreria.data.VerificationFlowLaunchState
import com.miroro.glass.auth.ui.dorreria.screens.base.BaseCohortFormFragment
import auth.mapper.AccountDetailsInfo
import app.result.Result2
import app.result.ErrorResult
import app.result.LoadingState
import logging.Logger3 as Logger
import glass.platform.tempo.api.content.layout.TempoLayout
import glass.ui.decoration.SpacingItemDecoration
import iap.assurance.IapAssuranceBinder
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import living.design.widget.textfield.TextInputLayout
import password.rules.DateOfBirthFormats

/**
 * Fragment for displaying the student verification form, where a member can input their personal
 * information in preparation for verification
 */
class StudentCohortFormFragment : BaseCohortFormFragment("StudentCohortFormFragment") {

    /**
     * Internal members get mangled JVM names, so the annotation keeps the getter named getBinding
     * for Java callers. The value is assigned in createContentView, and every field getter,
     * validator and observer below reads it, so none of them may run before the view is created.
     */
    @get:JvmName("getBinding")
    internal var binding: AuthFragmentIapStudentCohortFormBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /** Navigation arguments */
    private val navArgs: StudentCohortFormArgs by NavArgsLazy(StudentCohortFormArgs::class) {
        // A fragment without an arguments bundle fails here on first access, before any argument
        // parsing.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /** Model containing dynamic navigation data */
    private val cohortContext: StudentCohortContext by lazy {
        // The cast is unchecked at compile time, so arguments carrying another cohort context
        // subtype end in a ClassCastException on first use.
        navArgs.cohortContext as StudentCohortContext
    }

    /** lazy delegate for the view model creation **/
    private val viewModelOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The store comes from this fragment. The factory is viewModelFactory when that is non-null
     * and the default factory otherwise. The extras fall back to CreationExtras.Empty only when
     * the owner lacks a default factory.
     */
    private val viewModelDelegate = createViewModelLazy(
        viewModelClass = StudentCohortFormViewModel::class,
        storeProducer = { viewModelOwner.viewModelStore },
        factoryProducer = { viewModelFactory ?: defaultViewModelProviderFactory },
        extrasProducer = { (viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
    )

    /** Custom view model for students */
    val viewModel : StudentCohortFormViewModel by viewModelDelegate

    /** The fields to validate */
    override val fieldValidators: Map<TextField, PasswordRequirement<TextInputLayout>>
        get() = mapOf(
            binding.schoolField to validator
        )
    /** The custom validator used for the school field */
    internal val validator: SchoolFieldValidator by lazy {
        // Built once and shared by fieldValidators and areFieldsValid, so both check the school
        // field against the same SCHOOL_OR_COLLEGE patterns.
        SchoolPatterns.forType(SchoolType.SCHOOL_OR_COLLEGE)
    }
    /** Adapter containing all the school options. */
    private lateinit var adapter: OptionListAdapter

    /**
     * Stays null until setupTextFields creates the watcher and adds it to the school field.
     */
    internal var textWatcher: SchoolSearchWatcher? = null

    /** School option whose value is submitted as the school code */
    var metaDataValues: MetaDataValues? = null

    /** Analytics information for the fragment */
    private val analyticsData: AnalyticsInformation get() = analyticsInformation.value

    /** The lazy analytics information itself, as the Java school search reads it. */
    @JvmField
    internal val analyticsInformation: Lazy<AnalyticsInformation> = lazy {
        // Being lazy, this reads customParams once, on first use. Later changes to the cohort
        // context or account id do not reach this object.
        AnalyticsInformation(
            pageEnum = PageEnum.inHouseVerificationDiscMbr,
            analyticsAttributes = customParams,
        )
    }

    override fun createContentView(inflater: LayoutInflater, parent: ConstraintLayout) : View {
        val view = inflater.inflate(
            R.layout.auth_fragment_iap_student_cohort_form,
            parent,
            false
        )

        // The property is assigned before the root is returned, so code that runs after inflation
        // already sees the bound views.
        binding = AuthFragmentIapStudentCohortFormBinding.bind(view)

        return binding.root
    }

    // Override this function so we can add the custom text changed listener to schoolName textInput
    override fun setupTextFields() {
        // The base setup runs first, and only then is the school watcher added to the school
        // field's text input.
        super.setupTextFields()

        textWatcher = SchoolSearchWatcher(this).also {
            binding.schoolField.editText.addTextChangedListener(it)
        }
    }

    /**
     * The view model reload is repeated with the same cohort context and analytics data as the
     * first load.
     */
    override fun onRetry() {
        viewModel.onRetry(
            cohortContext = cohortContext,
            analyticsData = analyticsData,
        )
    }

    override fun onContentReady() {
        // Each observer is tied to viewLifecycleOwner, so callbacks stop with the view and never
        // touch a binding from a destroyed view.
        viewModel.resultsView.observe(viewLifecycleOwner, ::onLoadTempoData)

        viewModel.accountDetailsInfo.observe(viewLifecycleOwner, ::onAccountDetailsInfo)

        viewModel.submitPersonalInfo.observe(viewLifecycleOwner, ::onSubmitPersonalInfo)

        viewModel.formResultFlow.observe(viewLifecycleOwner, ::onSchoolSuggestion)
    }

    /**
     * A LoadingState shows the loading state. An ErrorResult wraps a response, and that response's
     * success decides the outcome: success casts the data to TempoLayout and shows it, failure
     * logs and shows the error state. Any other Result2 is ignored.
     */
    private fun onLoadTempoData(result: Result2<*>) {
        if (result is LoadingState) {
            showLoadingState()
        } else if (result is ErrorResult<*>) {
            val response = result.result
            if (response.isSuccess()) {
                showSuccessState(response.data as TempoLayout)
            } else {
                Logger.error(
                    logTag,
                    "onLoadInitialData ${response.error}",
                    null
                )
                showErrorState()
            }
        }
    }

    /**
     * Only an ErrorResult is handled. With three schools, the list is submitted, the card shown
     * and items 0 to 2 refreshed. An empty list hides the card. A failed response is only logged
     * and leaves the card as it was. The adapter must already exist from initPage.
     */
    private fun onSchoolSuggestion(result: Result2<*>) {
        if (result is ErrorResult<*>) {
            val response = result.result
            if (response.isSuccess()) {
                val metaData = response.data as StudentMetaData
                if(metaData.schools.isNotEmpty()) {
                    adapter.submitList(metaData.schools)
                    binding.schoolCard.visibility = View.VISIBLE
                    adapter.notifyItemRangeChanged(0, metaData.schools.size)
                }else {
                    binding.schoolCard.visibility = View.GONE
                }
            } else {
                Logger.error(
                    logTag,
                    " onSchoolSuggestion Error ${response.error}",
                    null
                )
            }
        }
    }

    /**
     * After the base handling, the status screen opens with pageType set to studentVerification.
     */
    override fun handleAccountDetails(accountDetails: AccountDetailsInfo) {
        super.handleAccountDetails(accountDetails)

        launchStatusScreen(listOf("pageType" to "studentVerification"))
    }

    // Always throws.
    override fun onCohortEvent(event: CohortEvent) {
        throw NullPointerException()
    }

    // Always throws.
    override fun onInvalidFields(): Unit = binding.run {
        throw NullPointerException()
    }

    /** Collects the form data and submits it to the view model */
    override fun handleFormData(additionalParams: List<Pair<String, Any?>>) {
        val organizationType = cohortContext.verificationInfo.cohortType
        val clientId = cohortContext.verificationInfo.clientId
        // With no verification status, an empty id is sent.
        val verificationId = cohortContext.verificationStatus?.verificationId.orEmpty()
        val verificationTier = cohortContext.verificationInfo.tier
        val providerId = cohortContext.verificationInfo.provider
        // With no school option set, the school id is an empty string.
        val metadata = metaDataValues?.value.orEmpty()

        // The date of birth text is parsed by DateOfBirthFormats.parse and rewritten with the
        // first listed format, so any accepted input format reaches the view model in that one
        // format.
        val fields: StudentFormInputImpl = StudentFormInputImpl(
            cohortType = organizationType,
            clientId = clientId,
            verificationId = verificationId,
            tier = verificationTier,
            provider = providerId,
            firstName = AccessibilityHelpers.getText(binding.firstNameField),
            lastName = AccessibilityHelpers.getText(binding.lastNameField),
            dateOfBirth = DateOfBirthFormats.formats[0].format(
                DateOfBirthFormats.parse(AccessibilityHelpers.getText(binding.dateOfBirthField))
            ),
            emailAddress = AccessibilityHelpers.getText(binding.emailField),
            schoolId = metadata,
        )

        // The school name as typed is recorded for analytics, placed ahead of the caller's params.
        addCustomParams(
            params = listOf(
                "schoolNameDM" to AccessibilityHelpers.getText(binding.schoolField)
            ) + additionalParams
        )

        viewModel.onObserveSchoolCohort(
            cohortSelectionInput = fields,
            analyticsData = analyticsData
        )
    }

    override fun setCustomParams(values: Array<Pair<String, Any?>>) {}

    override val pageType: PageEnum
        get() {
            return PageEnum.inHouseVerificationDiscMbr
        }

    override val alert: Alert
        get() {
            return binding.alert
        }

    override val additionalViews: List<View>
        get() {
            return listOf(binding.schoolField)
        }

    override val dateOfBirthField: TextField
        get() = binding.dateOfBirthField

    override val emailField: TextField
        get() = binding.emailField

    override val firstNameField: TextField
        get() = binding.firstNameField

    override val lastNameField: TextField
        get() = binding.lastNameField

    /**
     * Both checks run before they are combined, so the school validator always evaluates its field
     * even when the base fields fail. Writing `&&` inline would skip the school check.
     */
    override fun areFieldsValid(): Boolean {
        val schoolValid = validator.isValid(binding.schoolField)
        val emailValid = super.areFieldsValid()

        return emailValid && schoolValid
    }

    override fun hasFieldErrors(): Boolean {
        // `or` does not short-circuit, so the base check still runs when the school field already
        // has an error.
        return (binding.schoolField.error != null) or super.hasFieldErrors()
    }

    override fun focusFirstInvalidField() {
        super.focusFirstInvalidField()

        // This runs after the base focus logic, so the school field is checked last, matching its
        // place as an extra view.
        TextInputHelper.hasErrorAndFocus(binding.schoolField)
    }

    override val accessibilityAnnouncement: CharSequence
        get() {
            return getString(
                R.string.a11y_a11y_form_announcement
            )
        }

    /**
     * The adapter is created here, before any school suggestion can be shown. onSchoolSuggestion
     * depends on that.
     */
    override fun initPage() {
        // Create the school options adapter
        adapter = OptionListAdapter(CohortSelectHandler(fragment = this)).also { listAdapter ->
            binding.schoolList.apply {
                // Nested scrolling lets the suggestion list scroll together with the form around
                // it. The size is not fixed because the suggestion count changes as the user
                // types.
                isNestedScrollingEnabled = true
                setHasFixedSize(false)
                adapter = listAdapter
                addItemDecoration(
                    SpacingItemDecoration(
                        context = context
                    )
                )
            }
        }

        // The assurance binder gets the same view model and analytics data as the rest of the
        // form.
        IapAssuranceBinder.bind(
            viewModel = viewModel,
            analyticsData = analyticsData,
        )

        // Configure accessibility
        binding.dateOfBirthLabel.labelFor = binding.dateOfBirthField.id
        // labelFor links each label to its field's id so accessibility services read them
        // together.
        binding.emailLabel.labelFor = binding.emailField.id

        binding.firstNameField.applyAccessibility()
        binding.lastNameField.applyAccessibility()
        binding.dateOfBirthField.applyAccessibility()
        binding.emailField.applyAccessibility()
        binding.schoolField.applyAccessibility()
    }

    override val customParams: List<Pair<String, Any?>>
        get() {
            // flowType uses the account id and falls back to the page view id, becoming empty when
            // both are null. linkType is reverification only when isAnnualReverification is
            // exactly true; false or null gives signup. The source's extra attributes are appended
            // last.
            return listOf(
                "pageName" to PageEnum.inHouseVerificationDiscMbr.name,
                "flowType" to (
                    (ApiRegistry.requireApi(AuthComponent::class.java).accountId ?: getPageViewId(this@StudentCohortFormFragment)).orEmpty()
                    ),
                "flowSubType" to "iapVerification",
                "implicitIntent" to cohortContext.verificationInfo.cohortType.value,
                "linkType" to if (cohortContext.verificationInfo.isAnnualReverification == true) {
                    "reverification"
                } else {
                    "signup"
                },
            ) + cohortContext.sourceAnalytics.additionalAttributes
        }

    override fun onActionEvent(action: FormActionEvent) {
        // Throws for any event other than student content data.
        action as StudentContentData
        // Hide the button and subtitle.
        with(binding) {
            button.visibility = View.GONE
            subtitle.visibility = View.GONE
        }
        // The form's heading and the school field read the page's words, as the shared fields do.
        binding.headerLayoutIap.text = action.formHeadingTitle?.text
        // A null school input content leaves the label null.
        binding.schoolField.label = action.schoolInputContent?.label
    }

    /** Closes the form according to how the verification flow was launched */
    override fun onSubmitSuccess() {
        // Only the three listed launch states close anything; any other state leaves the form
        // open.
        when (cohortContext.verificationFlowLaunchState) {
            is VerificationFlowLaunchState.FullScreenActivity -> requireActivity().finish()
            is VerificationFlowLaunchState.BottomSheetDialog -> dismissIfResumed()
            is VerificationFlowLaunchState.FragmentScreen -> {
                // The form may sit under several nested fragments. The loop climbs until it
                // reaches the nearest DorreRiaFragment, and stops quietly at the top of
                // the tree when there is none.
                var parent: Fragment? = parentFragment
                while (parent != null && parent !is DorreRiaFragment) {
                    parent = parent.parentFragment
                }
                (parent as? DorreRiaFragment)?.let { NavHostFragment.findNavController(it)?.popBackStack() }
            }
            else -> Unit
        }
    }
}
