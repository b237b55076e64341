package auth.consent.ui

import app.analytics.info.AnalyticsInformation
import app.module3.ApiRegistry
import app.auth2.AuthComponent
import app.auth2.IdentityApi
import app.auth2.IdentityRequestException
import app.auth2.IdentityUseCase
import auth.consent.state.ConsentViewState
import com.miroro.glass.featureauth.orchestration.graphql.generated.Consent3PPageTempo
import glass.platform.tempo.api.content.layout.TempoLayout
import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer
import glass.platform.tempo.api.content.layout.support.TempoLayoutFlow
import glass.platform.tempo.api.content.layout.support.TempoLayoutSlot

class ConsentResetCoroutine(
    private val repository: AnalyticsInformation,
    private val viewModel: ConsentViewModel
) {
    /**
     * Loads the consent page (Consent3PPageTempo) again: its states go to [ConsentViewModel.loadInitial],
     * which the screen shows (loading, the consent module, or the error state with its retry).
     */
    suspend fun run() {
        ApiRegistry.requireApi(AuthComponent::class.java).preferencesRepository
        IdentityUseCase { IdentityApi().consentPage(LAYOUT_ID, TENANT).toConsentPage() }
            .execute()
            .collect { viewModel.loadInitial.update(it) }
    }

    /** The page's consent module in one slot. */
    private fun Consent3PPageTempo.Data.toConsentPage(): TempoLayout {
        contentLayout?.modules.orEmpty().filterNotNull().firstOrNull { it.configs.mobileConsent3PConfigsFragment != null }
            ?: throw IdentityRequestException("The consent page has no consent module")
        return TempoLayout(
            id = contentLayout?.layouts?.firstOrNull()?.id,
            definition = TempoLayoutContainer(TempoLayoutFlow.VERTICAL, listOf(TempoLayoutSlot(LAYOUT_ID, listOf(ConsentViewState()))))
        )
    }

    private companion object {
        const val LAYOUT_ID = "consent3P"
        const val TENANT = "WM_GLASS"
    }
}
