package auth.consent.ui

import app.analytics.info.AnalyticsInformation
import app.module3.ApiRegistry
import app.auth2.AuthComponent
import app.auth2.IdentityApi
import app.auth2.IdentityRequestException
import app.auth2.IdentityUseCase
import auth.consent.state.ConsentViewState
import auth.mapper.OauthAuthZCode
import com.apollographql.apollo3.api.Optional
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.featureauth.orchestration.graphql.generated.Consent3PPageTempo
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOauthAuthzCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SsoOptions
import glass.platform.tempo.api.content.layout.TempoLayout
import glass.platform.tempo.api.content.layout.support.TempoLayoutContainer
import glass.platform.tempo.api.content.layout.support.TempoLayoutFlow
import glass.platform.tempo.api.content.layout.support.TempoLayoutSlot

class ConsentResetCoroutine(
    private val repository: AnalyticsInformation,
    private val viewModel: ConsentViewModel
) {
    /**
     * Sends the consent that Continue gave ([ConsentViewModel.consent]): the page's request and its
     * check box go out in GenerateOauthAuthzCode, and the answer (the client's authorization code, or
     * the refusal) goes to [ConsentViewModel.generateOauthAuthzCode], which ends the page. Without a
     * consent (the content loading, its retry) the consent page (Consent3PPageTempo) is loaded into
     * [ConsentViewModel.loadInitial].
     */
    suspend fun run() {
        val settings = ApiRegistry.requireApi(AuthComponent::class.java).preferencesRepository
        val consent = viewModel.consent
        if (consent == null) {
            IdentityUseCase { IdentityApi().consentPage(LAYOUT_ID, TENANT).toConsentPage() }
                .execute()
                .collect { viewModel.loadInitial.update(it) }
            return
        }
        viewModel.consent = null
        // A request that names no client is the app's own client's.
        val ssoOptions = consent.toSsoOptions(settings.clientIds().firstOrNull().orEmpty())
        IdentityUseCase { IdentityApi().generateOauthAuthzCode(ssoOptions).toAuthCode(ssoOptions.callbackUrl) }
            .execute()
            .collect { viewModel.generateOauthAuthzCode.update(it) }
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

    /** The client's request with the check box's answer: whether the consent was captured. */
    private fun Consent.toSsoOptions(appClientId: String): SsoOptions {
        fun value(name: String): String? = request?.getString(name)?.takeIf { it.isNotEmpty() }
        return SsoOptions(
            callbackUrl = value("callbackUrl").orEmpty(),
            challenge = Optional.presentIfNotNull(value("challenge")),
            clientId = value("clientId") ?: appClientId,
            nonce = Optional.presentIfNotNull(value("nonce")),
            scope = value("scope").orEmpty(),
            state = Optional.presentIfNotNull(value("state")),
            wasConsentCaptured = Optional.present(checked)
        )
    }

    /** The code that the server generated, to go back to [redirectUrl]; an answer without one is its refusal. */
    private fun GenerateOauthAuthzCode.Data.toAuthCode(redirectUrl: String): OauthAuthZCode {
        val answer = generateOauthAuthzCode
        answer?.oauth?.let { return OauthAuthZCode(it.authCode, redirectUrl) }
        val code = answer?.errors?.firstOrNull()?.code?.rawValue
        throw IdentityRequestException(code ?: "No authorization code was generated", AuthError(code))
    }

    private companion object {
        const val LAYOUT_ID = "consent3P"
        const val TENANT = "WM_GLASS"
    }
}
