package app.auth.loginuser

import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.auth2.IdentityApi
import app.auth2.IdentityRequestException
import app.auth2.IdentityUseCase
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.LoadingState
import app.signin.model.SignInContentData
import com.miroro.glass.featureauth.orchestration.graphql.generated.SignInPageTempo
import glass.platform.tempo.api.content.layout.TempoLayout
import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer
import glass.platform.tempo.api.content.layout.support.TempoLayoutFlow
import glass.platform.tempo.api.content.layout.support.TempoLayoutSlot

/**
 * Resets the login screen state: loads the sign-in page (SignInPageTempo), whose sign-in module
 * becomes the screen's layout; a failed load shows the error state, whose button loads it again.
 */
class ResetStateLambda(
    private val viewModel: LoginUserViewModel,
    private val action: AnalyticsInformation
) {
    suspend operator fun invoke() {
        // Only shows loading when no identity flow is set; an existing flow keeps its current
        // layout.
        if (viewModel.identityFlow.value == null) {
            // Show the loading state while no identity flow is set.
            viewModel.tempoLayoutLiveData.postValue(LoadingState)
        }
        ApiRegistry.requireApi(AuthComponent::class.java).getAuthTracker()
        IdentityUseCase { IdentityApi().signInPage(LAYOUT_ID, TENANT).toSignInLayout() }.execute().collect { state ->
            if (state !is ErrorResult) return@collect
            if (state.result.isSuccess() && provide().isIdentityFlowEnabled()) {
                // The view model's identity flow collector publishes the layout to the screen.
                viewModel.identityFlow.value = state.result.data
            } else {
                viewModel.tempoLayoutLiveData.postValue(state)
            }
        }
    }

    /** The page's sign-in module in one slot. */
    private fun SignInPageTempo.Data.toSignInLayout(): TempoLayout {
        contentLayout?.modules.orEmpty().filterNotNull()
            .firstNotNullOfOrNull { it.configs.mobileSignInConfigsFragment }
            ?: throw IdentityRequestException("The sign-in page has no sign-in module")
        return TempoLayout(
            id = contentLayout?.layouts?.firstOrNull()?.id,
            definition = TempoLayoutContainer(TempoLayoutFlow.VERTICAL, listOf(TempoLayoutSlot(LAYOUT_ID, listOf(SignInContentData()))))
        )
    }

    private companion object {
        const val LAYOUT_ID = "signIn"
        const val TENANT = "WM_GLASS"
    }
}
