/*
 * Shows the account's passkeys and drives creating and removing them through an activity-scoped
 * view model whose LiveData results come back to four observers. On view creation it shows a
 * progress bar, fetches the list (or, when a face scan is pending, starts the access request
 * instead) and registers the observers. Creating runs requestPasskeyAccess, an optional
 * re-authentication, startFaceScan and initPasskey, then onPasskeyInit, startPasskeyFlow through
 * Credential Manager, registerPasskey, and finally handleRegistrationPassKeysSuccess, which alerts
 * and refetches. Removal opens a confirmation bottom sheet, and its outcome arrives in
 * onPasskeyDelete. Each observer toggles setInteractionEnabled and binds visibility through
 * showPasskeys.
 */
package com.miroro.glass.auth.ui.passkey

import adapters.AuthOperationHandlerAdapter
import adapters.PasskeyRowListener
import analytics.pageview.PageTracker
import analytics.pageview.trackPageView
import app.module3.ApiRegistry
import app.navigation6.SingleFragmentNavigator
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CredentialManager
import app.auth.listeners.PasskeyListClickListener
import app.analytics.info.AnalyticsInformation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.databinding.AuthFragmentPasskeyListBinding
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import com.miroro.glass.auth.domain.passkey.requestJson
import app.analytics.events.AnalyticsTracker
import events.TapEvent
import app.result.Result2
import app.result.ErrorResult
import app.result.ApiError
import app.result.LoadingState
import glass.platform.NetworkConnectionFailure
import glass.platform.android.components.container.BottomSheetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import living.design.bottomsheet.HeightConfig
import living.design.widget.Alert
import logging.Logger3 as Logger
import auth.passkey.PasskeyData
import auth.passkey.PasskeyRegisterData
import home.DismissMode
import app.auth.nav.PhoneCollectorState
import app.auth3.AuthState
import app.styledtext.StringsHelper
import analytics.getPageViewId
import passkey.AuthOperationHandler

class PasskeyListFragment : PasskeyBaseFragment() {
    /**
     * Scoped to the hosting activity, so the same instance and its LiveData outlive this
     * fragment's view; the default factory is used only when viewModelFactory is null.
     */
    private val viewModel: AuthOperationHandler by activityViewModels {
        viewModelFactory ?: defaultViewModelProviderFactory
    }
    /**
     * Assigned in onCreateView, and the delegate is given the view lifecycle, so read it only
     * while the view exists.
     */
    internal var binding: AuthFragmentPasskeyListBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    internal val entryPoint = ""
    /**
     * Built once per fragment instance, so it outlives recreated views. A remove click first logs
     * a "remove" event, then opens the confirmation sheet with the passkey id and this fragment;
     * the deletion result later arrives in onPasskeyDelete.
     */
    private val adapter = AuthOperationHandlerAdapter(
        object : PasskeyRowListener {
            override fun onRemoveClicked(passkeyId: String) {
                ApiRegistry.require(PageTracker::class.java).trackFragmentEvent(this@PasskeyListFragment, "remove",
                    PasskeyListEventParams(this@PasskeyListFragment))
                ApiRegistry.require(SingleFragmentNavigator::class.java).showSingleFragment(
                    childFragmentManager,
                    BottomSheetConfig.SingleFragmentConfig(
                        "PasskeyRemoveConfirmationFragment",
                        { PasskeyRemoveConfirmationFragment.newInstance(passkeyId, this@PasskeyListFragment) },
                        StringsHelper.getString(R.string.passkey_list_fragment_text_2),
                        shouldShowClose = true,
                        sheetHeight = HeightConfig.WRAP,
                    ),
                )
            }
        },
    )
    /**
     * Holds the collector that waits for sign-in after re-authentication; it is cancelled before a
     * replacement starts, so at most one such collector runs.
     */
    private var authJob: Job? = null

    /**
     * When true, initPage skips the list fetch and goes straight to requestPasskeyAccess.
     */
    internal var pendingFaceScan = false

    override val pageType: PageEnum get() = throw NullPointerException()

    override val customParams: List<Pair<String, Any?>> get() = throw NullPointerException()

    override fun setCustomParams(params: Array<Pair<String, Any?>>) {
        // The passed params are not read; the page view and the tap on the add call-to-action are
        // bound instead, which needs binding to exist.
        ApiRegistry.require(PageTracker::class.java).bindFragmentEvents(this) { events ->
            events.trackPageView(
                PageEnum.passkeyFaceScan,
                ContextEnum.account,
                PasskeyListEventSubscriber(this@PasskeyListFragment),
            )
            events.trackTap(binding.addPasskeyCallToAction, "createNewPasskey", PasskeyListEventParams(this@PasskeyListFragment))
        }
    }

    override fun initPage() {
        // Base params plus the current flowType and a fixed sub-type; the same attributes are
        // rebuilt at each view model call, so each picks up flowType as it is at that moment.
        val analyticsInformation = AnalyticsInformation(
            pageEnum = PageEnum.passkeyFaceScan,
            analyticsAttributes = PasskeyBaseFragment.buildAnalyticsParams(entryPoint).apply {
                add("flowType" to flowType)
                add("flowSubType" to "fidoAccountManage")
            },
        )
        // Starts in a loading layout: only the progress bar shows until onPasskeyInfo or
        // showPasskeys decides between the list card and the empty group.
        binding.progressBar.isVisible = true
        binding.passkeyListCard.isVisible = false
        binding.group.isVisible = false
        if (!pendingFaceScan) {
            viewModel.fetchPasskeys(analyticsInformation)
        }
        with(binding) {
            recyclerView.adapter = this@PasskeyListFragment.adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // With no item animator, rows resubmitted after add or remove appear without change
            // animations.
            recyclerView.itemAnimator = null
            recyclerView.isNestedScrollingEnabled = false
            addPasskeyCallToAction.setOnClickListener(PasskeyListClickListener(this@PasskeyListFragment))
            createNewPasskeyButton.setOnClickListener(PasskeyListClickListener(this@PasskeyListFragment))
            header.text = StringsHelper.getString(R.string.passkey_list_fragment_text)
            // Runs after the click listeners and adapter are set, so the page is fully wired
            // before the access flow begins.
            if (pendingFaceScan) {
                requestPasskeyAccess()
            }
        }
    }

    override val alert: Alert get() = binding.alert

    override val additionalViews: List<View> get() =
        listOf(binding.addPasskeyCallToAction, binding.createNewPasskeyButton)

    override fun onContentReady() {
        // Observers use viewLifecycleOwner, so they detach with the view; LiveData hands a new
        // observer its latest value, so results set before this call are still delivered.
        viewModel.deleteResult.observe(viewLifecycleOwner, ::onPasskeyDelete)
        viewModel.passkeysResult.observe(viewLifecycleOwner, ::onPasskeyInfo)
        viewModel.initResult.observe(viewLifecycleOwner, ::onPasskeyInit)
        viewModel.registrationResult.observe(viewLifecycleOwner, ::handleRegistrationPassKeysSuccess)
    }

    /**
     * Only an ErrorResult carries an inner result. If that result succeeded, the list is rebound
     * with the returned data and the method returns early; otherwise the error picks the message.
     * A network failure is announced, while auth and all other errors show the remove-failed
     * alert.
     */
    private fun onPasskeyDelete(operation: Result2<PasskeyData>) {
        when (operation) {
            is LoadingState -> {
                setInteractionEnabled(true)
                showDefaultError()
            }
            else -> {
                if (operation is ErrorResult) {
                    setInteractionEnabled(false)
                    val result = operation.result
                    if (result.isSuccess()) {
                        showPasskeys(result.data)
                        return
                    }
                    when (result.error()) {
                        is AuthFailure -> showAlert(StringsHelper.getString(R.string.passkey_list_remove_failed))
                        is NetworkConnectionFailure<*> ->
                            announceAndLog(StringsHelper.getString(R.string.passkey_list_fragment_need_internet_text))
                        else -> showAlert(StringsHelper.getString(R.string.passkey_list_remove_failed))
                    }
                }
                setInteractionEnabled(false)
            }
        }
    }

    /**
     * A successful inner result shows the passkeys. A failed one shows the load-failed alert and
     * keeps the empty group (with its create button) visible in place of the list card, so the
     * user can still add a passkey.
     */
    private fun onPasskeyInfo(operation: Result2<PasskeyData>) {
        when (operation) {
            is LoadingState -> setInteractionEnabled(true)
            else -> {
                if (operation is ErrorResult) {
                    setInteractionEnabled(false)
                    binding.progressBar.isVisible = false
                    val result = operation.result
                    if (result.isSuccess()) {
                        showPasskeys(result.data)
                        return
                    }
                    showAlert(StringsHelper.getString(R.string.passkey_list_load_failed))
                    binding.group.isVisible = true
                    binding.passkeyListCard.isVisible = false
                }
                setInteractionEnabled(false)
            }
        }
    }

    /**
     * A successful init hands its request JSON to startPasskeyFlow inside a coroutine, because
     * createCredential suspends; requireActivity there throws if the fragment has detached by
     * then. A failed init goes to onPasskeyFailure.
     */
    private fun onPasskeyInit(operation: Result2<PasskeyInitData>) {
        when (operation) {
            is LoadingState -> setInteractionEnabled(true)
            else -> {
                if (operation is ErrorResult) {
                    setInteractionEnabled(false)
                    val result = operation.result
                    if (result.isSuccess()) {
                        val data = result.data
                        getScope().launch {
                            startPasskeyFlow(requireActivity(), data.requestJson)
                        }
                    } else {
                        onPasskeyFailure(result.error)
                    }
                }
                setInteractionEnabled(false)
            }
        }
    }

    /**
     * On success it logs a "passkeyAdd" tap with the same attributes as the fetch and shows a
     * success alert; on failure it delegates to onPasskeyFailure.
     */
    private fun handleRegistrationPassKeysSuccess(operation: Result2<PasskeyRegisterData>) {
        when (operation) {
            is LoadingState -> setInteractionEnabled(true)
            else -> {
                if (operation is ErrorResult) {
                    setInteractionEnabled(false)
                    val result = operation.result
                    if (result.isSuccess()) {
                        result.data
                        val tracker = ApiRegistry.require(AnalyticsTracker::class.java)
                        val params = PasskeyBaseFragment.buildAnalyticsParams(entryPoint).apply {
                            add("flowType" to flowType)
                            add("flowSubType" to "fidoAccountManage")
                        }
                        tracker.track(
                            TapEvent(
                                "passkeyAdd",
                                ContextEnum.account,
                                PageEnum.passkeyFaceScan,
                                *params.toTypedArray(),
                            ),
                        )
                        showAlert(StringsHelper.getString(R.string.passkey_list_created), Alert.AlertType.ALERT_SUCCESS)
                    } else {
                        onPasskeyFailure(result.error)
                    }
                }
                setInteractionEnabled(false)
                // Runs for every non-loading operation, success or not, so the list is reloaded
                // and reflects any newly registered passkey.
                viewModel.fetchPasskeys(
                    AnalyticsInformation(
                        pageEnum = PageEnum.passkeyFaceScan,
                        analyticsAttributes = PasskeyBaseFragment.buildAnalyticsParams(entryPoint).apply {
                            add("flowType" to flowType)
                            add("flowSubType" to "fidoAccountManage")
                        },
                    ),
                )
            }
        }
    }

    /** Shows the account's passkeys in the list card, in place of the progress bar; without any, the group's create button. */
    private fun showPasskeys(data: PasskeyData) {
        binding.progressBar.isVisible = false
        // Card and group are exclusive: zero passkeys hides the card and shows the group; two
        // passkeys show the card and hide the group.
        adapter.submitRows(data.passkeys)
        binding.passkeyListCard.isVisible = data.passkeys.isNotEmpty()
        binding.group.isVisible = data.passkeys.isEmpty()
    }

    /**
     * Shared by the init and registration paths, so every message refers to creation; a network
     * failure is announced and logged, and any other error shows the create-failed alert.
     */
    fun onPasskeyFailure(failure: ApiError) {
        when (failure) {
            is AuthFailure -> showAlert(StringsHelper.getString(R.string.passkey_list_create_failed))
            is NetworkConnectionFailure<*> -> announceAndLog(StringsHelper.getString(R.string.passkey_list_fragment_need_internet_text))
            else -> showAlert(StringsHelper.getString(R.string.passkey_list_create_failed))
        }
    }

    /**
     * Redirect to face scan.
     */
    fun requestPasskeyAccess() {
        // A trusted session skips re-authentication and goes straight to the face scan.
        if (PasskeyBaseFragment.isSessionTrusted()) {
            startFaceScan()
        } else {
            authJob?.cancel()
            val reauthApi = ApiRegistry.get(PhoneCollectorState::class.java)
            reauthApi.startReauth(
                StringsHelper.getString(R.string.passkey_list_fragment_text_3),
                childFragmentManager,
                StringsHelper.getString(R.string.passkey_remove_click_text_2),
                DismissMode.FIRST_SCREEN_ONLY,
            )
            // Start the face scan once the user has re-authenticated
            authJob = lifecycleScope.launch {
                // collectLatest keeps listening until the signed-in state appears; the job then
                // cancels itself, so startFaceScan runs once per re-authentication. The job lives
                // in the fragment's lifecycleScope, not the view's.
                ApiRegistry.get(PhoneCollectorState::class.java).observeErrorState().collectLatest { state ->
                    if (state == AuthState.AuthStateSignedIn) {
                        startFaceScan()
                        authJob?.cancel()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        binding = AuthFragmentPasskeyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initPage, because the fetch's analytics attributes read flowType;
        // with no page view id the fallback is used.
        flowType = getPageViewId() ?: ""
        initPage()
        // initPage may start the fetch before the observers exist; because LiveData replays its
        // latest value, the result is still delivered.
        onContentReady()
        // Called last, because its tap tracking reads binding.addPasskeyCallToAction.
        setCustomParams(PasskeyBaseFragment.buildAnalyticsParams(entryPoint).toTypedArray())
    }

    /**
     * Passkey start point
     */
    internal suspend fun startPasskeyFlow(activity: FragmentActivity, requestJson: String) {
        try {
            // createCredential shows the system passkey UI and suspends until the user finishes.
            // Its response goes to registerPasskey, whose outcome returns through
            // registrationResult. Any CreateCredentialException, including a user cancel, is
            // logged and ends in the create-failed alert; other exceptions are not caught here.
            val response = CredentialManager.create(activity).createCredential(activity, CreatePublicKeyCredentialRequest(requestJson))
            val analyticsInformation = AnalyticsInformation(
                pageEnum = PageEnum.passkeyFaceScan,
                analyticsAttributes = PasskeyBaseFragment.buildAnalyticsParams(entryPoint).apply {
                    add("flowType" to flowType)
                    add("flowSubType" to "fidoAccountManage")
                },
            )
            viewModel.registerPasskey(response, analyticsInformation)
        } catch (e: CreateCredentialException) {
            Logger.debug("passkey", "Passkey exception: $e")
            if (e is CreatePublicKeyCredentialDomException) {
                showAlert(StringsHelper.getString(R.string.passkey_list_create_failed))
                return
            }
            showAlert(StringsHelper.getString(R.string.passkey_list_create_failed))
        }
    }

    fun startFaceScan() {
        // The init result arrives on initResult and is handled by onPasskeyInit; the second
        // argument is passed as null.
        viewModel.initPasskey(
            AnalyticsInformation(
                pageEnum = PageEnum.passkeyFaceScan,
                analyticsAttributes = PasskeyBaseFragment.buildAnalyticsParams(entryPoint).apply {
                    add("flowType" to flowType)
                    add("flowSubType" to "fidoAccountManage")
                },
            ),
            null,
        )
    }

    companion object
}
