/*
 * Fetches the sign-up page through an IdentityUseCase and turns it into a one-slot TempoLayout.
 * The result goes either to the view model's formStateFlow or to its mutableUiState. invoke posts
 * LoadingState only while no form has been stored, then collects the use case's states. A handled
 * success goes to formStateFlow when step-up is enabled; every other handled state is posted as UI
 * state.
 */
package app.createuser

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.auth2.IdentityApi
import app.auth2.IdentityRequestException
import app.auth2.IdentityUseCase
import app.di.service.ServiceLocatorKt.provide
import app.result.ErrorResult
import app.result.LoadingState
import app.module3.ApiRegistry
import app.signup.SignUpContentData
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignUpPageTempo
import glass.platform.tempo.api.content.layout.TempoLayout
import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer
import glass.platform.tempo.api.content.layout.support.TempoLayoutFlow
import glass.platform.tempo.api.content.layout.support.TempoLayoutSlot

/**
 * Loads the sign-up page (SignUpPageTempo) of the create-account screen: its form module becomes
 * the form state, which the screen shows; a failed load shows the error state, whose button loads
 * it again.
 */
class CreateUserCheckFlow(private val viewModel: CreateUserViewModel, private val analyticsInformation: AnalyticsInformation) {
    suspend fun invoke() {
        // A form already stored stays on screen while the page reloads; only the first load shows
        // the loading state.
        if (viewModel.formStateFlow.value == null) {
            viewModel.mutableUiState.postValue(LoadingState)
        }
        val api = ApiRegistry.requireApi(AuthComponent::class.java)
        api.getConfigRepository()
        // The block runs inside the use case, and collect suspends invoke until the use case's
        // flow completes.
        IdentityUseCase { IdentityApi().signUpPage(LAYOUT_ID, TENANT).toSignUpForm() }.execute().collect { state ->
            if (state !is ErrorResult) return@collect
            // Only ErrorResult emissions reach here. A success with step-up enabled goes to
            // formStateFlow; a failure, or a success with step-up off, is posted as UI state.
            if (state.result.isSuccess() && provide().isStepUpEnabled()) {
                // The view model's form collector publishes the form state to the screen.
                viewModel.formStateFlow.value = state.result.data
            } else {
                viewModel.mutableUiState.postValue(state)
            }
        }
    }

    /** The page's sign-up form module in one slot. */
    private fun SignUpPageTempo.Data.toSignUpForm(): TempoLayout {
        // Takes the first non-null module that carries the mobile sign-up configs. A missing or
        // empty module list, or no module with that fragment, throws.
        val form = contentLayout?.modules.orEmpty().filterNotNull()
            .firstNotNullOfOrNull { it.configs.mobileSignUpConfigsFragment }
            ?: throw IdentityRequestException("The sign-up page has no form")
        val content = SignUpContentData(
            pageLogo = form.signUpHeadingLogo,
            pageTitle = form.signUpHeadingText,
            primaryCTAGroup = form.primaryCtaGroup,
            twoStepRegistrationContent = form.twoStepRegistrationGroup,
            alreadyHaveAccountNudge = form.alreadyHaveAccountNudgeGroup,
            loginIdentifierHeader = form.loginIdentifierHeadingGroup,
            requiredInputFieldTitle = form.requiredFieldTitleText,
            inputFieldsList = form.inputFieldsGroup,
            phoneAndEmailFieldInfoContent = form.phoneAndEmailFieldInfoGroup,
            passwordFieldInfoContent = form.passwordFieldInfoGroup,
            passwordRequirementList = form.passwordRequirementGroup,
            marketingCheckbox = form.marketingCheckboxGroup,
            legalLinkList = form.legalLinkGroup,
            successToastText = form.successToastText,
        )
        // The id comes from the page's first layout and is null when there is none; the single
        // vertical slot holds only the form content.
        return TempoLayout(
            id = contentLayout?.layouts?.firstOrNull()?.id,
            definition = TempoLayoutContainer(TempoLayoutFlow.VERTICAL, listOf(TempoLayoutSlot(LAYOUT_ID, listOf(content))))
        )
    }

    private companion object {
        /**
         * LAYOUT_ID names both the page requested and the slot that holds the form.
         */
        const val LAYOUT_ID = "signUp"
        const val TENANT = "WM_GLASS"
    }
}
