/*
 * Runs a third-party consent page and reacts to three streams from a ConsentViewModel. Loading the
 * content or tapping the button calls submitConsent, which launches resetAndClearSession in the
 * view model's own scope. The loadInitial stream shows a loading, success or error state. The
 * generateOauthAuthzCode stream opens the redirect URL with the auth code appended. The
 * clearExistingSession stream reports login success to the AuthComponent. The consent module is
 * bound through one content delegate, and initPage switches interaction once binding is done.
 */
package com.miroro.glass.auth.ui.consent

import analytics.getPageViewId
import androidx.fragment.app.viewModels
import app.module3.ApiRegistry
import app.auth2.AuthComponent
import auth.mapper.OauthAuthZCode as AuthCodeResult
import auth.consent.ui.ConsentBindingLambda
import auth.consent.ui.ConsentLayoutBinder
import auth.consent.ui.ConsentScreenInitializer
import auth.consent.ui.ConsentViewModel
import auth.consent.ui.EmptyContextMapper
import auth.consent.state.ConsentViewState as ConsentModule
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.AuthTempoBaseFragment
import tempobinding.BindingContentDelegate as ConsentModuleDelegate
import app.ui2.AuthErrorMessageMapper
import glass.platform.networking.util.NoNetworkFailure
import glass.platform.tempo.api.content.layout.TempoLayout
import kotlinx.coroutines.launch
import links.UrlOpener
import living.design.widget.Alert
import app.content.module.ContentModuleDelegate
import app.result.ApiError
import app.result.Result2
import app.result.ErrorResult
import app.result.LoadingState
import app.styledtext.StringsHelper
import app.analytics.info.AnalyticsInformation
import android.os.Bundle
import android.view.View

class Consent3PFragment : AuthTempoBaseFragment("Consent3PFragment") {

    /**
     * Uses the injected viewModelFactory when it is set and the fragment's default factory
     * otherwise; the view model is scoped to this fragment.
     */
    private val consentViewModel: ConsentViewModel by viewModels {
        viewModelFactory ?: defaultViewModelProviderFactory
    }

    override val pageType: PageEnum get() = throw NullPointerException()

    /**
     * Looked up again on every access, so it is null before the view is created and after it is
     * destroyed.
     */
    override val alert: Alert? get() = view?.findViewById(R.id.alert)

    /**
     * Rebuilt on each access; an entry is null when there is no view or the id is not in the
     * layout.
     */
    override val extraViews: List<View?> get() = listOf(
        view?.findViewById(R.id.consent_view),
        view?.findViewById(R.id.privacy_policy_link),
        view?.findViewById(R.id.terms_of_use_link)
    )

    override fun onContentReady() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // and the call needs a view to exist when it runs.
        getViewModel().loadInitial.observe(viewLifecycleOwner, ::onLoadInitial)

        getViewModel().generateOauthAuthzCode.observe(viewLifecycleOwner, ::onGenerateOauthAuthzCode)

        getViewModel().clearExistingSession.observe(viewLifecycleOwner, ::onClearedExistingSession)
    }

    /**
     * Result2 values other than LoadingState and ErrorResult fall through without any UI change.
     */
    private fun onLoadInitial(operation: Result2<TempoLayout>) {
        when (operation) {
            is LoadingState -> showLoadingState()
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

    /**
     * A LoadingState locks interaction (setInteractionEnabled(true) disables the views) and hides
     * the alert. A result unlocks interaction either way.
     */
    private fun onGenerateOauthAuthzCode(operation: Result2<AuthCodeResult>) {
        when (operation) {
            is LoadingState -> {
                setInteractionEnabled(true)
                showDefaultError()
            }
            is ErrorResult -> {
                val result = operation.result
                // A success result carries the layout in result.data; any failure shows the
                // generic error state.
                if (result.isSuccess()) {
                    setInteractionEnabled(false)
                    dismissIfResumed()
                    // The URL is formed by plain string joining with "&". A redirectUrl of "r?s=1"
                    // with authCode "abc" gives "r?s=1&authCode=abc", so redirectUrl is expected
                    // to already carry a query.
                    ApiRegistry.getPlatformApi(UrlOpener::class.java)
                        .openUrl(requireContext(), "${result.data.redirectUrl}&authCode=${result.data.authCode}", true)
                } else {
                    val error = result.error
                    setInteractionEnabled(false)
                    // No-network errors are announced with the offline text. AuthFailure errors go
                    // through AuthErrorMessageMapper, and any other error shows the generic
                    // consent message.
                    when (error) {
                        is NoNetworkFailure -> announceAndLog(StringsHelper.getString(R.string.offline_message))
                        else -> showErrorMessage(when (error) {
                            is AuthFailure -> AuthErrorMessageMapper.map(error)
                            else -> StringsHelper.getString(R.string.consent_generic_error)
                        })
                    }
                }
            }
        }
    }

    private fun onClearedExistingSession(operation: Result2<Bundle>) {
        when (operation) {
            is LoadingState -> {
                setInteractionEnabled(true)
                showDefaultError()
            }
            is ErrorResult -> {
                val result = operation.result
                if (result.isSuccess()) {
                    setInteractionEnabled(false)
                    dismissIfResumed()
                    ApiRegistry.requireApi(AuthComponent::class.java).also { component ->
                        parentFragmentManager
                        AuthBottomSheetDialogArgs(doAutoLogin = true)
                        // On success the page is dismissed if resumed before the component is told
                        // about the login.
                        component.onLoginSuccess()
                    }
                } else {
                    val error = result.error
                    setInteractionEnabled(false)
                    // Uses the same error mapping as the auth code stream.
                    when (error) {
                        is NoNetworkFailure -> announceAndLog(StringsHelper.getString(R.string.offline_message))
                        else -> showErrorMessage(when (error) {
                            is AuthFailure -> AuthErrorMessageMapper.map(error)
                            else -> StringsHelper.getString(R.string.consent_generic_error)
                        })
                    }
                }
            }
        }
    }

    /**
     * Retrying runs the same session reset as the first load.
     */
    override fun getOnButtonClick(): () -> Unit = { submitConsent() }

    override fun getMessage(): String = StringsHelper.getString(R.string.consent_3p_message)

    override fun loadContent() {
        // Loading the content starts the reset straight away, so no tap is needed for the first
        // attempt.
        submitConsent()
    }

    /**
     * Recomputed on every access, so flowType is resolved each time. It tries the account id, then
     * the page view id, and falls back to "".
     */
    override val customParams: List<Pair<String, Any?>> get() =
        listOf(
            "pageName" to PageEnum.consentToThirdParty.name,
            "flowType" to (ApiRegistry.requireApi(AuthComponent::class.java).getAccountId() ?: this.getPageViewId() ?: ""),
            "flowSubType" to "walmartWifi",
            "firstPartyFlag" to "0",
            "clientId" to "3p"
        )

    /**
     * Only one delegate is created, binding the consent view state with its layout binder, an
     * empty context mapper, the screen initializer and the binding lambda.
     */
    override fun createContentDelegates(): Array<ContentModuleDelegate<*, *>> =
        arrayOf(
            ConsentModuleDelegate(
                ConsentModule::class.java,
                ConsentLayoutBinder,
                EmptyContextMapper,
                ConsentScreenInitializer(this),
                ConsentBindingLambda(this)
            )
        )

    /**
     * Converts the array to a list so it can go through addCustomParams.
     */
    override fun setCustomParams(customParams: Array<Pair<String, Any?>>) = addCustomParams(customParams.toList())

    /** The consent module is bound with its listeners set, so the page takes taps from now on. */
    override fun initPage() = setInteractionEnabled(true)

    fun getViewModel(): ConsentViewModel = consentViewModel

    fun submitConsent() {
        // Takes a snapshot of customParams at submit time, so later changes to the account id do
        // not alter this request's analytics.
        val analyticsInformation = AnalyticsInformation(
            pageEnum = PageEnum.consentToThirdParty,
            analyticsAttributes = customParams
        )
        val viewModel = getViewModel()
        // The work runs in the view model's own scope and dispatcher, not in the fragment's view
        // scope.
        viewModel.scope.launch(viewModel.dispatcher) {
            viewModel.resetAndClearSession(analyticsInformation)
        }
    }
}
