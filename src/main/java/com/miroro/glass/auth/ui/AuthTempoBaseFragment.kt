/*
 * Base fragment for screens drawn by a Tempo render engine, with an error view and a spinner in
 * the same layout. Subclasses supply loadContent, which runs once in onCreate when there is no
 * saved state, and createContentDelegates. onViewCreated registers the platform's content
 * delegates plus the subclass ones on the engine, fills in the error view, then calls
 * onContentReady. The show methods switch between loading, error and success by toggling the
 * visibility of the three views. They read tempoBinding, which is scoped to the view lifecycle, so
 * they need a live view.
 */
package com.miroro.glass.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.DelegateProviderNoArgs
import base.DelegateProviderWithArgs
import ui.base.Presenter
import base.ResourceAwareDelegateProviderNoArgs
import base.ResourceAwareDelegateProviderWithArgs
import base.ViewModelLazyFactory
import com.miroro.glass.auth.R
import app.content.module.ContentModuleDelegate
import databinding.AuthFragmentTempoBinding
import diagnostics2.DiagnosticMetaData
import events.EventSource
import app.flags.PlatformInfo
import glass.platform.tempo.api.content.layout.TempoLayout
import kotlin.reflect.KClass
import lifecycle.LifecycleProperty
import logging.Logger3
import presenter.ModelPresenterHolder
import app.reflect.ServiceFinder
import reflect.ServiceType
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import tempo.ContentApi

abstract class AuthTempoBaseFragment(
    private val tag3: String
) : AuthBaseFragmentV2(tag3) {
    override val TAG: String get() {
        return tag3
    }

    /**
     * The error view texts are resolved once, when the fragment is constructed.
     */
    private val title: String = StringsHelper.getString(R.string.auth_something_went_wrong)

    private val message: String = StringsHelper.getString(R.string.auth_check_your_network_connection_and_try_again)

    private val buttonText: String = StringsHelper.getString(R.string.auth_btn_retry)

    /**
     * By default the retry button does nothing; subclasses change this by overriding
     * getOnButtonClick.
     */
    private val onButtonClick: () -> Unit = {}

    /**
     * Diagnostic metadata tagged with this screen's TAG, handed to each content delegate built
     * below.
     */
    private val logger2 by lazy { DiagnosticMetaData(EventSource.IDENTITY, TAG) }

    abstract fun loadContent()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Skipped when state is being restored, so content is requested once per fresh creation.
        if (bundle == null) {
            loadContent()
        }
    }

    /**
     * The binding is tied to viewLifecycleOwner's lifecycle and is set in onCreateView.
     */
    internal var tempoBinding: AuthFragmentTempoBinding by LifecycleProperty<AuthFragmentTempoBinding> {
        viewLifecycleOwner.lifecycle
    }

    final override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = layoutInflater.inflate(
            R.layout.auth_fragment_tempo,
            container,
            false
        )
        val bind = AuthFragmentTempoBinding.bind(inflate)
        tempoBinding = bind
        // Ends the "initialize" phase and starts "viewAppeared" on the performance tracker from
        // the superclass.
        performanceTracker.endPhase("initialize")
        performanceTracker.startPhase("viewAppeared")
        return tempoBinding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Platform delegates come first, then the subclass's. contentDelegates is lazy, so the
        // content modules are looked up on the first view creation.
        tempoBinding.tempoRenderEngine.registerDelegates(*contentDelegates + createContentDelegates())
        tempoBinding.errorStateView.title = title
        // getMessage and getOnButtonClick are open, so subclasses can replace the default message
        // and button action.
        tempoBinding.errorStateView.message = getMessage()
        tempoBinding.errorStateView.button = buttonText
        tempoBinding.errorStateView.setOnButtonClickListener(getOnButtonClick())
        onContentReady()
    }

    abstract fun createContentDelegates(): Array<ContentModuleDelegate<*, *>>

    open fun getOnButtonClick(): Function0<Unit> {
        return onButtonClick
    }

    open fun getMessage(): String {
        return message
    }

    /** Shows [message] in the screen's error alert. */
    fun showErrorMessage(message: String) = showAlert(message)

    fun showErrorState() {
        Logger3.debug(TAG, "onTempoErrorState()")
        // INVISIBLE keeps the engine's layout space, while the spinner is removed with GONE.
        tempoBinding.tempoRenderEngine.visibility = View.INVISIBLE
        tempoBinding.errorStateView.visibility = View.VISIBLE
        tempoBinding.spinner.visibility = View.GONE
    }

    fun showLoadingState() {
        Logger3.debug(TAG, "onTempoLoadingState()")
        // In the loading state both the engine and the error view are removed from layout.
        tempoBinding.tempoRenderEngine.visibility = View.GONE
        tempoBinding.errorStateView.visibility = View.GONE
        tempoBinding.spinner.visibility = View.VISIBLE
    }

    fun showSuccessState(layout: TempoLayout) {
        Logger3.debug(TAG, "onTempoSuccessState()")
        tempoBinding.tempoRenderEngine.visibility = View.VISIBLE
        tempoBinding.errorStateView.visibility = View.GONE
        tempoBinding.spinner.visibility = View.GONE
        // The new layout is handed to the engine after it is made visible.
        tempoBinding.tempoRenderEngine.setContent(layout)
    }

    // Builds a delegate for every content provider registered with the platform
    private val contentDelegates: Array<ContentModuleDelegate<*, *>> by lazy {
        // This empty ServiceType array is what every findFirstMatch lookup below searches.
        val arguments = arrayOf<ServiceType>()
        val holders = ApiRegistry.getPlatformApi(
            ContentApi::class.java
        )
            .getContentModules(logger2, *arrayOf<KClass<*>>())
            .map {
                val holder = it.presenterHolder
                if (holder is ModelPresenterHolder<*, *>) {
                    (holder.provider as Presenter<*, *, *, *>).holders.toList()
                } else {
                    listOf(it.presenterHolder)
                }
            }.flatten()
        val delegates = ArrayList<ContentModuleDelegate<*, *>>()
        for (holder in holders) {
            val provider = holder.provider
            // The provider's type selects which createContentDelegate overload runs. The with-args
            // variants fall back to the no-args overload when findFirstMatch returns null.
            if (provider is DelegateProviderNoArgs<*>) {
                delegates.add(provider.createContentDelegate(logger2))
            } else if (provider is DelegateProviderWithArgs<*, *>) {
                val argsInstance = ServiceFinder.findFirstMatch(arguments, provider)
                if (argsInstance != null) {
                    delegates.add(provider.createContentDelegate(argsInstance, logger2))
                } else {
                    delegates.add(provider.createContentDelegate(logger2))
                }
            } else if (provider is ResourceAwareDelegateProviderNoArgs<*, *>) {
                // Resource-aware providers also get a ViewModelLazyFactory bound to this fragment.
                val viewModelFactory = ViewModelLazyFactory(this, provider)
                delegates.add(provider.createContentDelegate(viewModelFactory, logger2))
            } else if (provider is ResourceAwareDelegateProviderWithArgs<*, *, *>) {
                val argsInstance = ServiceFinder.findFirstMatch(arguments, provider)
                val viewModelFactory = ViewModelLazyFactory(this, provider)
                if (argsInstance != null) {
                    delegates.add(provider.createContentDelegate(argsInstance, viewModelFactory, logger2))
                } else {
                    delegates.add(provider.createContentDelegate(viewModelFactory, logger2))
                }
            } else if (ApiRegistry.getPlatformApi(
                    PlatformInfo::class.java
                ).isLowRam()
            ) {
                // A provider of an unknown type throws only on low-RAM devices.
                throw Exception("Invalid ContentDelegateProvider<*> provided")
            } else {
                // On other devices it is logged and skipped, so it adds no delegate.
                Logger3.error("", "Invalid ContentDelegateProvider<*> provided", null)
            }
        }
        // The result is spread into registerDelegates in onViewCreated.
        delegates.toTypedArray()
    }
}
