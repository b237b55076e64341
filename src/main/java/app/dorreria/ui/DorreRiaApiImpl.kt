package app.dorreria.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.assist.AssistContentData
import app.assist.AssistFormInputImpl
import app.assist.AssistMetaData
import app.assist.Button
import app.assist.CohortDetails
import app.assist.CohortMetaDataInput
import app.assist.FormInput
import app.assist.InputFieldContent
import app.assist.MetaDataValues
import app.assist.StudentContentData
import app.assist.StudentFormInputImpl
import app.assist.StudentMetaData
import app.assist.Title
import app.auth2.IdentityApi
import app.auth2.IdentityRequestException
import app.auth2.IdentityUseCase
import app.content.ContentData
import app.result.Result2
import com.apollographql.apollo3.api.Optional
import com.miroro.glass.auth.domain.ClientDetails
import com.miroro.glass.auth.domain.CohortVerificationStatus
import com.miroro.glass.auth.domain.RedirectData
import com.miroro.glass.featureauth.orchestration.graphql.generated.IapAssurancePageTempo
import com.miroro.glass.featureauth.orchestration.graphql.generated.SubmitPersonalInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceAssistFormConfigsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.IapAssuranceStudentFormConfigsFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.AddressIAP
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaDecision
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OrganizationIAP
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoInput
import glass.platform.auth2.api.IapVerificationState
import glass.platform.tempo.api.content.layout.TempoLayout
import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer
import glass.platform.tempo.api.content.layout.support.TempoLayoutFlow
import glass.platform.tempo.api.content.layout.support.TempoLayoutSlot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.last
import verification.VerificationDecisionStatus

/**
 * The verification (DorreRia) flow's link to the identity service: it loads the verification page
 * (its layout and the cohort form modules that the service sends), looks up a form field's options
 * as the member types, submits the filled-in form, and keeps the state that the flow reports.
 */
class DorreRiaApiImpl(
    private val api: IdentityApi = IdentityApi(),
    private val layoutId: String = "iapAssurance",
    private val tenant: String = "WM_GLASS",
) : DorreRiaApi {

    private val cohort = MutableLiveData<Result2<Pair<TempoLayout, CohortDetails>>>()

    private val options = MutableLiveData<Result2<CohortDetails>>()

    private val state = MutableStateFlow<IapVerificationState?>(null)

    /** The last state that the flow reported: started, a leave action, completed or failed. */
    val verificationState: StateFlow<IapVerificationState?> = state

    override fun updateVerificationState(state: IapVerificationState) {
        this.state.value = state
    }

    override fun cohortFlow(): LiveData<Result2<Pair<TempoLayout, CohortDetails>>> = cohort

    override fun studentFlow(): LiveData<Result2<CohortDetails>> = options

    override suspend fun refresh() {
        IdentityUseCase { api.iapAssurancePage(layoutId, tenant).toCohortForm() }
            .execute()
            .collect { cohort.postValue(it) }
    }

    override suspend fun search(input: CohortMetaDataInput) {
        IdentityUseCase {
            val details = api.metadataDetails(
                MetaDataDetailsInput(input.cohort.value, Optional.presentIfNotNull(input.fieldName), Optional.presentIfNotNull(input.text))
            ).dorreRia.getMetadataDetails
            val fields = details?.fields ?: throw IdentityRequestException(details?.errors?.firstOrNull()?.message ?: "No options")
            val values = fields.filter { it.name == input.fieldName }.flatMap { it.values }.map { MetaDataValues(it.label, it.value) }
            StudentMetaData(values)
        }.execute().collect { options.postValue(it) }
    }

    override suspend fun submitPersonalInfo(input: FormInput): Result2<CohortVerificationStatus> =
        IdentityUseCase {
            val result = api.submitPersonalInfo(input.toSubmitInput()).dorreRia.submitPersonalInfo
            result?.verification?.toStatus()
                ?: throw IdentityRequestException(result?.errors?.firstOrNull()?.message ?: "The details were not submitted")
        }.execute().last()

    /** The page's form modules in one slot, with the options that the form starts with. */
    private fun IapAssurancePageTempo.Data.toCohortForm(): Pair<TempoLayout, CohortDetails> {
        val modules = contentLayout?.modules.orEmpty().filterNotNull().mapNotNull { module ->
            module.configs.iapAssuranceStudentFormConfigsFragment?.toContent()
                ?: module.configs.iapAssuranceAssistFormConfigsFragment?.toContent()
        }
        if (modules.isEmpty()) throw IdentityRequestException("The verification page has no form")
        val layout = TempoLayout(
            id = contentLayout?.layouts?.firstOrNull()?.id,
            definition = TempoLayoutContainer(TempoLayoutFlow.VERTICAL, listOf(TempoLayoutSlot(layoutId, modules)))
        )
        val details: CohortDetails = if (modules.first() is AssistContentData) AssistMetaData() else StudentMetaData()
        return layout to details
    }

    private fun IapAssuranceStudentFormConfigsFragment.toContent(): ContentData = StudentContentData(
        formHeadingTitle = Title(formHeadingTitle),
        formInfoText = formInfoText?.let { Title(it) },
        firstNameInputFieldContent = firstNameInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError, it.maxLengthInputError) },
        lastNameInputFieldContent = lastNameInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError, it.maxLengthInputError) },
        dobInputFieldContent = dobInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError, bottomTip = it.inputFieldBottomTip) },
        emailInputFieldContent = emailInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError, bottomTip = it.inputFieldBottomTip) },
        legalTitle = legalTitle?.let { Title(it) },
        primaryCtaContent = primaryCtaGroup?.let { Button(it.primaryCta) },
        schoolInputContent = schoolInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError, it.maxLengthInputError) },
        addSchoolRequestContent = addSchoolCtaGroup?.let { Button(it.primaryCta) },
    )

    private fun IapAssuranceAssistFormConfigsFragment.toContent(): ContentData = AssistContentData(
        formHeadingTitle = Title(formHeadingTitle),
        formInfoText = formInfoText?.let { Title(it) },
        firstNameInputFieldContent = firstNameInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError, it.maxLengthInputError) },
        lastNameInputFieldContent = lastNameInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError, it.maxLengthInputError) },
        dobInputFieldContent = dobInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError, bottomTip = it.inputFieldBottomTip) },
        emailInputFieldContent = emailInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError) },
        legalTitle = legalTitle?.let { Title(it) },
        primaryCtaContent = primaryCtaGroup?.let { Button(it.primaryCta) },
        ebtCardInputFieldContent = ebtCardInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError) },
        streetAddressInputFieldContent = streetAddressInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, bottomTip = it.inputFieldBottomTip) },
        cityInputFieldContent = cityInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError, it.maxLengthInputError) },
        zipCodeInputFieldContent = zipCodeInputGroup?.let { InputFieldContent(it.inputFieldLabel, it.inputPlaceholder, it.emptyInputFieldError, it.invalidInputError) },
    )

    /** The personal details, with what the form's cohort adds (the school; the program, card and address). */
    private fun FormInput.toSubmitInput(): SubmitPersonalInfoInput {
        val student = this as? StudentFormInputImpl
        val assist = this as? AssistFormInputImpl
        return SubmitPersonalInfoInput(
            address = Optional.presentIfNotNull(assist?.address?.let {
                AddressIAP(it.streetAddress, Optional.present(it.city), postalCode = Optional.present(it.postalCode), state = Optional.present(it.state))
            }),
            birthDate = dateOfBirth,
            clientId = clientId,
            cohort = cohortType.value,
            ebtCardNumber = Optional.presentIfNotNull(assist?.ebtCardNumber),
            email = emailAddress,
            firstName = firstName,
            lastName = lastName,
            organization = Optional.presentIfNotNull(student?.schoolId?.takeIf { it.isNotEmpty() }?.let { OrganizationIAP(it) }),
            program = Optional.presentIfNotNull(assist?.program),
            provider = Optional.presentIfNotNull(provider),
            tier = Optional.presentIfNotNull(tier),
            verificationId = verificationId,
        )
    }

    private fun SubmitPersonalInfo.Verification.toStatus(): CohortVerificationStatus {
        val details = details ?: throw IdentityRequestException("The verification has no status")
        return CohortVerificationStatus(
            provider = details.provider.orEmpty(),
            lastVerifiedOn = details.lastVerifiedOn.orEmpty(),
            organization = details.organization.orEmpty(),
            verificationId = details.verificationId.orEmpty(),
            status = details.status,
            decision = when (details.decision) {
                DorreRiaDecision.SUCCESS -> VerificationDecisionStatus.APPROVED
                DorreRiaDecision.FAILURE -> VerificationDecisionStatus.REJECTED
                DorreRiaDecision.PENDING_DECISION -> VerificationDecisionStatus.IN_REVIEW
                DorreRiaDecision.PENDING_SUBMISSION -> VerificationDecisionStatus.PENDING_SUBMISSION
                else -> VerificationDecisionStatus.UNKNOWN
            },
            redirectData = RedirectData(redirectInfo?.url.orEmpty(), redirectInfo?.cohortId.orEmpty()),
            clientDetails = ClientDetails(
                clientDetails?.clientId.orEmpty(),
                clientDetails?.showDocUploadConsentScreen == true,
                clientDetails?.showPendingReviewScreen == true
            ),
        )
    }
}
