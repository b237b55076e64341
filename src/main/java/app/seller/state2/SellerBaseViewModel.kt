/*
 * Base class for seller screen view models. It turns API failures, loading changes, dialogs,
 * drop-downs, deep links and page commands into one-shot events, each on its own live data channel
 * that the screen observes. Most channels are a private MutableLiveData wrapped by
 * EventLiveDataFactory, and some are also exposed under a second name for code that posts to them
 * directly. handleFailure chooses a message for each failure type and sends it to the global
 * error, alert, toast, snackbar or warning channel. The last global error is kept so it can be
 * posted again, and the access and loading checks form a chain of open methods that subclasses
 * override.
 */
package app.seller.state2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.seller.auth.SellerSessionStore
import app.seller.auth.postToken
import com.miroro.glass.seller.common.failure.AccessForbiddenFailure
import com.miroro.glass.seller.common.failure.AccessForbiddenFailureForHomePage
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.failure.InvalidSessionFailure
import com.miroro.glass.seller.common.failure.InvalidStateFailure
import com.miroro.glass.seller.common.failure.PageNotFoundFailure
import com.miroro.glass.seller.common.failure.SearchContentNotFoundFailure
import com.miroro.glass.seller.common.failure.SellerFailure
import com.miroro.glass.seller.common.failure.ServerBusyFailure
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import item.config.ItemConfig
import app.context.DrawableSource
import seller.feedback4.FeedbackFeature
import seller.feedback4.FeedbackNudgeLaunchConfiguration
import seller.feedback4.LoadTrigger
import app.theme5.FeatureFlags
import glass.platform.NetworkConnectionFailure
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory
import logging.Logger3 as Logger
import seller.menu.SellerMenuEvent
import seller.menu.SellerMoreMenuEvent
import app.state5.SellerShareActionEvent
import app.notifications.bridge.NotificationBridge
import app.notifications.bridge.DialogListener
import app.module3.ApiRegistry
import resource.ResourceState
import app.result.ApiError
import home.ScreenViewModel
import app.state5.ErrorState
import state.NavigationEvent
import app.state5.Page
import app.state5.SearchErrorType
import app.state5.SellerLaunchUrlEvent
import app.state5.SellerMessageEvent
import app.state5.SellerPrintPreviewEvent
import app.state5.Severity
import app.state5.TrackingEvent
import app.state5.UiState
import app.styledtext.StringsHelper
import text.Gs1Joiner
import app.viewmodel.ScopedViewModel

/**
 * name becomes the log tag. dispatcher runs the coroutines started by checkSignOutPrompt,
 * loadSession, refresh(isDelayNeeded) and handleDeepLink, while refresh(target, force) always uses
 * the main thread.
 */
abstract class SellerBaseViewModel(name: String, val dispatcher: CoroutineDispatcher) : ScopedViewModel(name){

    /**
     * Uses Dispatchers.IO, so every call to a background service from this class runs off the main
     * thread unless a subclass passes another dispatcher.
     */
    constructor(name: String) : this(name, Dispatchers.IO)

    internal val logTag = name

    /**
     * A LinkedHashMap, so iteration follows the order in which keys were first put.
     */
    val entries = linkedMapOf<String, String>()

    /**
     * Evaluated once at construction. It is null when the registry has no FeedbackFeature or that
     * feature returns no session, and in that case loadSession posts nothing.
     */
    val sessionService: NotificationBridge? = ApiRegistry.getApi(FeedbackFeature::class.java)?.createSession()

    /** Hands this view model to the feedback session with a prompt's answer, for its follow-up dialogs. */
    val promptData = DialogListener(this)

    private val _metadata = MutableLiveData<Map<String, String>>()
    /**
     * Observers get map updates as one-shot events through this wrapper; the private source stays
     * writable only here.
     */
    val metadata = EventLiveDataFactory.createEventLiveData(_metadata)

    init {
        // The wrapped live data is not kept
        EventLiveDataFactory.createEventLiveData(MutableLiveData<Any>())
    }

    /**
     * Each pair below holds a private MutableLiveData that this class posts to, plus the event
     * wrapper the screen observes.
     */
    private val _globalErrorState = MutableLiveData<SellerMessageEvent>()
    val globalErrorState = EventLiveDataFactory.createEventLiveData(_globalErrorState)

    private val _alertState = MutableLiveData<SellerMessageEvent>()
    val alertState = EventLiveDataFactory.createEventLiveData(_alertState)

    private val _toastState = MutableLiveData<SellerMessageEvent>()
    val toastState = EventLiveDataFactory.createEventLiveData(_toastState)

    private val _dialogState = MutableLiveData<SellerMessageEvent>()
    val dialogState = EventLiveDataFactory.createEventLiveData(_dialogState)

    private val _pageCommand = MutableLiveData<SellerMessageEvent>()
    val pageCommand = EventLiveDataFactory.createEventLiveData(_pageCommand)

    /**
     * Set only by onLoading: UiState.Dismissed while a load runs and UiState.Idle once it ends.
     */
    private val _loadingState = MutableLiveData<UiState>()
    val loadingState = EventLiveDataFactory.createEventLiveData(_loadingState)

    private val _progressState = MutableLiveData<Boolean>()
    /** Whether a load started through onLoading is still running. */
    val progressFlow = EventLiveDataFactory.createEventLiveData(_progressState)
    /** The same flag, where the order details' print and acknowledge actions end that loading (false). */
    internal val loadingEvents2: MutableLiveData<Boolean> = _progressState

    /**
     * handleFailure posts failure text here on most of its paths. The alert form of a network
     * error goes to warningState instead.
     */
    private val _snackBarState = MutableLiveData<TrackingEvent.TrackFailureEvent>()
    internal val snackBarState = EventLiveDataFactory.createEventLiveData(_snackBarState)

    private val _warningState = MutableLiveData<TrackingEvent.TrackWarningEvent>()
    internal val warningState = EventLiveDataFactory.createEventLiveData(_warningState)

    private val _deeplinkState = MutableLiveData<SellerLaunchUrlEvent>()
    val deeplinkState = EventLiveDataFactory.createEventLiveData(_deeplinkState)
    /**
     * The same object as _deeplinkState, so launch events posted through either name reach
     * deeplinkState observers.
     */
    internal val deepLinkEvents: MutableLiveData<SellerLaunchUrlEvent> = _deeplinkState

    private val _navigationState = MutableLiveData<NavigationEvent>()
    val navigationState = EventLiveDataFactory.createEventLiveData(_navigationState)

    private val _permissionState = MutableLiveData<SellerPrintPreviewEvent>()
    val permissionState = EventLiveDataFactory.createEventLiveData(_permissionState)
    /** Where the print actions post the file to preview; read through [permissionState]. */
    internal val permissionEvents: MutableLiveData<SellerPrintPreviewEvent> = _permissionState

    /**
     * Not wrapped as an event, unlike most channels. noAccessEvents is the same object, and the
     * no-access paths post false to it.
     */
    val noAccessState = MutableLiveData<Boolean>()
    val noAccessEvents: MutableLiveData<Boolean> = noAccessState
    /**
     * _dismissState carries share actions. It backs shareEvents for posting and dismissState
     * (below) for observing.
     */
    private val _dismissState = MutableLiveData<SellerShareActionEvent>()
    internal val shareEvents: MutableLiveData<SellerShareActionEvent> = _dismissState

    private val _feedbackState = MutableLiveData<SellerMenuEvent>()
    val feedbackState = EventLiveDataFactory.createEventLiveData(_feedbackState)
    /**
     * The same object as _feedbackState, so menu events posted here also reach feedbackState
     * observers.
     */
    val feedbackEvents: MutableLiveData<SellerMenuEvent> = _feedbackState



    val dismissState = EventLiveDataFactory.createEventLiveData(_dismissState)

    /**
     * showDropDown writes to this synchronously and postDropDownData writes from any thread; both
     * reach dropDownData observers.
     */
    private val _dropDownData = MutableLiveData<SellerCommonDropDownData>()
    val dropDownData = EventLiveDataFactory.createEventLiveData(_dropDownData)

    /**
     * Holds -1 until showDropDown records a drop-down's typeId, and postDropDownData leaves it
     * unchanged. JvmName gives Java callers setLastRequestCode as the setter name.
     */
    @set:JvmName("setLastRequestCode")
    internal var lastRequestCode = -1

    /**
     * Subclasses tell whether their screen is loading; outside code can only read it. onLoading
     * posts loading events and does not consult this.
     */
    open fun isLoading(): Boolean =
        hasReadAccess()


    /**
     * Defaults to hasManageAccess, which is false unless a subclass overrides it.
     */
    open fun isErrorShown(): Boolean =
        hasManageAccess()

    /**
     * The checks above as RefreshStateLambda last took them, once the access message was shown or
     * hidden; the cancel check is kept in [cancelable].
     */
    internal var takenLoading: Boolean = false
    internal var errorShown: Boolean = false
    /**
     * These internal wrappers let module code call the open checks and still get any subclass
     * override.
     */
    internal fun computeLoading(): Boolean = isLoading()
    internal fun computeCancelable(): Boolean = isCancelable()
    internal fun computeErrorShown(): Boolean = isErrorShown()

    var job: Job? = null

    /** Set by the screen: whether it is hosted inside a bottom sheet. */
    var isInBottomSheet: Boolean = false
    /**
     * Once true, postFeedback returns without posting.
     */
    var isClosed: Boolean = false

    /**
     * The default is an empty list; postFeedback still posts a SellerMenuEvent holding it.
     */
    protected open fun getFeedbackItems(): List<ItemConfig> {
        return emptyList()
    }

    /**
     * Worked case with no overrides: isCancelable calls hasWriteAccess, which returns cancelable
     * (true at start), so editActionsEnabled is true. Setting cancelable to false turns it off.
     * viewActionsEnabled stays false through hasReadAccess.
     */
    open fun isCancelable(): Boolean = hasWriteAccess()

    /**
     * Read, write and manage access to the screen's section, for screens that name their checks so
     * (the message actions); the loading, cancel and error checks hand on to them unless overridden.
     */
    open fun hasReadAccess(): Boolean = false
    /**
     * Reads the cancelable field at each call, so changes to that field show up at once.
     */
    open fun hasWriteAccess(): Boolean = cancelable
    open fun hasManageAccess(): Boolean = false

    /** Whether the screen's view actions (read access) and edit actions (write access) are open. */
    val viewActionsEnabled: Boolean get() = isLoading()
    /**
     * A getter, so it is recomputed on every read rather than cached.
     */
    val editActionsEnabled: Boolean get() = isCancelable()

    /**
     * JvmOverloads gives Java callers one overload for each trailing default. Session and state
     * failures are handled before onEvent is consulted, so a custom onEvent never receives
     * InvalidSessionFailure or InvalidStateFailure.
     */
    @JvmOverloads
    fun handleFailure(failure: ApiError, isGlobalState: Boolean = false, onRetry: (() -> Unit)? = null, serviceName: String = StringsHelper.getString(R.string.helix_page), onEvent: ((ApiError) -> Unit)? = null) {

        when (failure) {
            is InvalidSessionFailure -> {
                // Handle invalid session
                postSnackbar(StringsHelper.getString(R.string.signed_out_prompt))
                // The same sign-out text goes to both the tracking snackbar and a visible toast.
                // The warning is logged, and then the cached session is cleared.
                showToast(StringsHelper.getString(R.string.signed_out_prompt))
                Logger.logWarning(logTag, "onInvalidSession ", null)
                onSessionExpired()
            }

            is InvalidStateFailure -> {
                // Starts the sign-out refresh. If the page count loads, it posts SignOut and then
                // GotoHome; if not, it shows a global error that cannot be cancelled and offers a
                // retry.
                refresh(true)
            }

            else -> {
                // A caller's onEvent replaces every message below, including the snackbar
                // tracking.
                if (onEvent != null) {
                    onEvent.invoke(failure)
                } else {
                    // Kotlin's when takes the first branch that matches, so the order of these
                    // type checks decides which message a failure matching several types receives.
                    when (failure) {
                        is NetworkConnectionFailure<*> -> {
                            // isGlobalState chooses a full-screen error or an alert. onRetry is
                            // used only in the global form; the alert form always refreshes the
                            // page.
                            showNetworkError(isGlobalState, onRetry)
                        }

                        is AccessForbiddenFailureForHomePage -> {
                            // Always shown as a global error, whatever isGlobalState is. It has no
                            // button label and uses the lock image from FeatureFlags, and
                            // checkSignOutPrompt may then start a sign-out refresh.
                            val noAccess = StringsHelper.getString(R.string.no_access)
                            showGlobalErrorWithDefaults(
                                noAccess, StringsHelper.getString(
                                    R.string.no_access_desc),
                                positiveOptionLabel = null,
                                errorType = SearchErrorType.NoAccess,
                                action = FeatureFlags.instance.lockError
                            )
                            noAccessState.postValue(false)
                            checkSignOutPrompt()
                            postSnackbar(noAccess)
                        }

                        is AccessForbiddenFailure -> {
                            val noAccess = StringsHelper.getString(R.string.no_access)
                            if (isGlobalState) {
                                // The global form hands off to showNoAccess, which also posts
                                // false to noAccessState. The alert form reads "<description>. <no
                                // access title>".
                                showNoAccess(failure.showBackToHome)
                            } else {
                                showAlert(
                                    Gs1Joiner.join(StringsHelper.getString(R.string.no_access_desc), ". ", noAccess),
                                    onAction = onRetry,
                                    severity = Severity.Error
                                )
                            }
                            checkSignOutPrompt()
                            postSnackbar(noAccess)
                        }

                        is SellerFailure -> {
                            // The global form uses the plain strings with a try-again button wired
                            // to onRetry.
                            if (isGlobalState) {
                                val title = StringsHelper.getString(R.string.err_title_app_unavailable)
                                val message = StringsHelper.getString(R.string.err_message_service_unavailable)
                                val positive = StringsHelper.getString(R.string.try_again)
                                showGlobalErrorWithDefaults(message, title, positive, onRetry, errorType = SearchErrorType.SellerFailure)
                            } else {
                                // Only the alert form formats serviceName into the title and
                                // message. By default that is the R.string.helix_page text, read
                                // at call time.
                                val title = StringsHelper.getFormatted(R.string.err_title_app_unavailable, "serviceName" to serviceName)
                                val desc = StringsHelper.getFormatted(R.string.err_message_service_unavailable, "serviceName" to serviceName)
                                val message = Gs1Joiner.join(title, ". ", desc)
                                showAlert(message, onAction = onRetry, severity = Severity.Error)
                            }
                            // The tracked text carries the failure's code after the
                            // "SellerFailure: " prefix.
                            postSnackbar("SellerFailure: " + failure.code)
                        }
                        is PageNotFoundFailure -> {
                            val notFound = StringsHelper.getString(R.string.page_not_found)
                            if (isGlobalState) {
                                // The back-home button runs goHomeAction, which posts
                                // Page.GotoHome. The alert form keeps the caller's onRetry
                                // instead.
                                showGlobalErrorWithDefaults(
                                    notFound, StringsHelper.getString(R.string.page_not_found_message),
                                    positiveOptionLabel = StringsHelper.getString(R.string.back_home),
                                    onRetry = goHomeAction,
                                    errorType = SearchErrorType.NotFound
                                )
                            } else {
                                showAlert(Gs1Joiner.join(StringsHelper.getString(R.string.page_not_found_message), ". ", notFound),
                                    onAction = onRetry, severity = Severity.Error)
                            }
                            postSnackbar(notFound)
                        }

                        is ContentNotFoundFailure -> {
                            val defaultValue = StringsHelper.getString(R.string.desc_product_not_found)
                            // Falls back to the product-not-found text when the failure has no
                            // display text of its own; the same value feeds the alert and the
                            // snackbar.
                            val errMessage = failure.displayText ?: defaultValue
                            if (isGlobalState) {
                                // The global form shows the failure's own icon and title, with no
                                // button.
                                showGlobalErrorWithDefaults(errMessage, failure.titleText, positiveOptionLabel = null, errorType = SearchErrorType.ContentNotFoundFailure, action = failure.icon)
                            } else {
                                showAlert("${StringsHelper.getString(
                                        R.string.unable_to_load)}. $errMessage", severity = Severity.Error)
                            }
                            postSnackbar(errMessage)
                        }


                        is SearchContentNotFoundFailure -> {
                            val defaultValue = StringsHelper.getString(R.string.failure_message_search)
                            // Falls back to the search failure text when displayText is null.
                            val errMessage = failure.displayText ?: defaultValue
                            if (isGlobalState) {
                                showGlobalErrorWithDefaults(failure.displayText, failure.titleText, positiveOptionLabel = null, errorType = SearchErrorType.NotFoundSearchResults)
                            } else {
                                showAlert("${StringsHelper.getString(R.string.unable_to_load)}. $errMessage", severity = Severity.Error)
                            }
                            postSnackbar(errMessage)
                        }

                        is ServerBusyFailure -> {
                            // Handle server busy
                            val serverError = StringsHelper.getString(R.string.server_error)
                            // Always a global error, whatever isGlobalState is. The back-home
                            // label appears only when showBackToHome is set, but goHomeAction is
                            // passed as the action either way.
                            val isActionAvailability = failure.showBackToHome
                            showGlobalErrorWithDefaults(serverError, StringsHelper.getString(
                                R.string.grocery_server_error),
                                if (isActionAvailability) StringsHelper.getString(R.string.back_home) else null,
                                onRetry = goHomeAction,
                                errorType = SearchErrorType.SellerFailure)
                            postSnackbar(serverError)
                        }

                        else -> {
                            // Catch-all for every other failure. It uses the same
                            // service-unavailable strings as SellerFailure, but without
                            // serviceName formatting.
                            val tryAgain = StringsHelper.getString(R.string.err_message_service_unavailable)
                            if (isGlobalState) {
                                showGlobalErrorWithDefaults(tryAgain, title = StringsHelper.getString(
                                    R.string.err_title_app_unavailable),
                                    positiveOptionLabel = StringsHelper.getString(R.string.try_again),
                                    onRetry = onRetry,
                                    errorType = SearchErrorType.SellerFailure)
                            } else {
                                showAlert(Gs1Joiner.join(StringsHelper.getString(R.string.err_title_app_unavailable),
                                    ". ",
                                    StringsHelper.getString(R.string.try_after_sometime)), onAction = onRetry, severity = Severity.Error)
                            }
                            postSnackbar(tryAgain)
                        }

                    }
                }
            }
        }
    }

    fun showToast(errorMessage: String) {
        // Toasts carry only a message: no buttons and no dismiss callback.
        _toastState.postValue(SellerMessageEvent(
            errorState = ErrorState.Toast, message = errorMessage,
            negativeOptionLabel = null, onDismiss = null
        ))
    }

    fun postFeedback(){
        // A closed screen gets no feedback menu, so getFeedbackItems is not even called.
        if (isClosed) return
        val items = getFeedbackItems()
        _feedbackState.postValue(SellerMenuEvent(items))
    }

    fun postSnackbar(message: String) {
        _snackBarState.postValue(TrackingEvent.TrackFailureEvent(message))
    }

    /**
     * resetGlobalState only chooses the global button label: retry when true, try again when
     * false. It has no effect on the alert form.
     */
    fun showNetworkError(isGlobalState: Boolean = false, onRetry: (() -> Unit)? = null, resetGlobalState: Boolean = true) {
        val noInternet = StringsHelper.getString(R.string.no_internet)

        if (isGlobalState) {
            showGlobalErrorWithDefaults(noInternet, StringsHelper.getString(R.string.check_your_connection),
                if (resetGlobalState) StringsHelper.getString(R.string.retry) else StringsHelper.getString(R.string.try_again),
                onRetry = onRetry,
                errorType = SearchErrorType.Network
            )
            postSnackbar(noInternet)
        } else {
            val positiveOptionLabel = StringsHelper.getString(R.string.retry)
            // Builds "<check connection>. <offline>" with the joiner placing ". " between the two
            // strings.
            val alertMessage = Gs1Joiner.join(StringsHelper.getString(R.string.check_your_connection), ". ", StringsHelper.getString(R.string.offline))
            showAlert(
                alertMessage,
                positiveOptionLabel,
                refreshCallback,
                Severity.Warning,
                isCancelable = true
            )
            // The alert form is tracked as a warning rather than a failure snackbar.
            _warningState.postValue(TrackingEvent.TrackWarningEvent(noInternet))
        }
    }

    fun showDialog(message: String, title: String,
                   positiveOptionLabel: String? = null, negativeOptionLabel: String? = null,
                   isCancelable: Boolean = true) {
        // Request code 0 is carried in the event's messageType. No icon, rating or description is
        // set.
        postDialog(
            message, title, positiveOptionLabel = positiveOptionLabel,
            negativeOptionLabel = negativeOptionLabel, requestCode = 0, isCancelable = isCancelable
        )
    }

    fun checkSignOutPrompt() {
        // Asks the platform screen view model whether it is loading, and only then starts the
        // sign-out refresh on the dispatcher.
        if (ApiRegistry.getPlatformApi(ScreenViewModel::class.java).isLoading()) {
            scope.launch(dispatcher) {
                refresh(true)
            }
        }
    }

    fun showAlert(message: String, alertTitle: String? = null, onAction: (() -> Unit)? = null,
                  severity: Severity = Severity.Info, isCancelable: Boolean = false) {
        // The button label is always OK. messageType carries the severity's ordinal, so Info,
        // Warning and Error arrive as numbers.
        val positiveOptionLabel = StringsHelper.getString(R.string.ok)
        _alertState.postValue(SellerMessageEvent(
            errorState = ErrorState.Alert, title = alertTitle, message = message,
            positiveOptionLabel = positiveOptionLabel, isCancelable = isCancelable,
            onDismiss = onAction,
            messageType = severity.ordinal
        ))
    }

    fun showNoAccess(showBackToHome: Boolean) {
        // Marks access as lost before posting the full-screen message. The back-home label and
        // goHomeAction are both present, or both absent, depending on showBackToHome.
        noAccessState.postValue(false)
        showGlobalErrorWithDefaults(
            StringsHelper.getString(R.string.no_access), StringsHelper.getString(R.string.no_access_desc),
            positiveOptionLabel = if (showBackToHome) StringsHelper.getString(R.string.back_home) else null,
            onRetry = if (showBackToHome) goHomeAction else null, errorType = SearchErrorType.NoAccess,
            action =
                FeatureFlags.instance.lockError
        )
    }

    private fun onSessionExpired() {
        val sessionStore = ApiRegistry.getPlatformApi(SellerSessionStore::class.java)
        // Drops the cached session from the platform's session store.
        sessionStore.clearCache()
    }

    fun showGlobalErrorWithDefaults(message: String?, title: String?,
                                    positiveOptionLabel: String? = StringsHelper.getString(R.string.ok), onRetry: (() -> Unit)? = null,
                                    errorType: SearchErrorType = SearchErrorType.Generic, action: DrawableSource? = null) {
        // Global errors posted through here can always be cancelled. refresh calls postGlobalError
        // directly when it needs one that cannot be cancelled.
        postGlobalError(message, title, positiveOptionLabel, onRetry, errorType, true, action)
    }

    private fun postGlobalError(message: String?, title: String?,
                                positiveOptionLabel: String?, onAction: (() -> Unit)?,
                                messageType: SearchErrorType, isCancelable: Boolean, action: DrawableSource?) {
        val messageEvent = SellerMessageEvent(
            errorState = ErrorState.GlobalErrorState, title = title, message = message,
            positiveOptionLabel = positiveOptionLabel, isCancelable = isCancelable,
            onDismiss = onAction,
            messageType = messageType.ordinal, action = action
        )
        // Stored before posting so replayPendingError can send it again. Nothing in this class
        // clears it, so it always holds the latest global error.
        pendingState = messageEvent
        _globalErrorState.postValue(messageEvent)
    }

    internal var pendingState: SellerMessageEvent? =  null

    fun replayPendingError(): Boolean {
        // The return true inside let leaves the function, so the elvis fallback runs only when
        // pendingState is null.
        return pendingState?.let {
            _globalErrorState.postValue(it)
            return true
        } ?: false
    }

    /**
     * The Page ordinal travels in messageType. With postValue, if several commands reach this
     * channel before the main thread runs, observers receive only the last one.
     */
    fun postCommand(command: Page) {
        _pageCommand.postValue(SellerMessageEvent(
            errorState = ErrorState.Command,
            messageType = command.ordinal
        ))
    }

    /**
     * Used as the dismiss action of the network alert, so closing that alert asks the page to
     * refresh.
     */
    private val refreshCallback  = {
        postCommand(Page.Refresh)
    }

    private val goHomeAction  = {
        postCommand(Page.GotoHome)
    }

    /**
     * Starts true, so every check that hands off to hasWriteAccess passes until this is set to
     * false.
     */
    internal var cancelable: Boolean = true;

    /** The "more actions" menu to show at its anchor view; read through [moreMenuState]. */
    internal val dismissEvents = MutableLiveData<SellerMoreMenuEvent>()
    /**
     * dismissEvents carries the more-actions menu, and this wrapper is what the screen observes.
     */
    val moreMenuState = EventLiveDataFactory.createEventLiveData(dismissEvents)

    fun postDialog(message: String?, title: String?, action: DrawableSource? = null, rating: Int? = null, description: String? = null,
                   positiveOptionLabel: String?, negativeOptionLabel: String?, requestCode: Int, isCancelable: Boolean) {
        // The request code is carried in messageType, the field other events use for a type
        // ordinal. Unlike the other posts, dialogs can also carry a rating and a description.
        _dialogState.postValue(SellerMessageEvent(
            errorState = ErrorState.Dialog, title = title, message = message,
            rating = rating, description = description,
            positiveOptionLabel = positiveOptionLabel, negativeOptionLabel = negativeOptionLabel,
            isCancelable = isCancelable,
            messageType = requestCode, action = action
        ))
    }

    /**
     * Maps a feedback prompt configuration onto postDialog. The configuration's header becomes the
     * description and its icon becomes the action.
     */
    private val dialogResultAction: (FeedbackNudgeLaunchConfiguration) -> Unit = { config ->
        postDialog(
            message = config.message,
            title = config.title,
            positiveOptionLabel = config.positiveOptionLabel,
            negativeOptionLabel = config.negativeOptionLabel,
            requestCode = config.requestCode,
            isCancelable = config.isCancelable,
            action = config.icon,
            rating = config.rating,
            description = config.header
        )
    }

    /**
     * Passes only the item's id on to onMenuAction.
     */
    private val menuActionHandler: (MenuActionItem) -> Unit = { item ->
        onMenuAction(item.id)
    }

    /**
     * The base version only logs; subclasses override it to act on their own request codes.
     */
    open fun onDialogPositive(requestCode: Int?) {
        Logger.logDebug(logTag, "onDialogPositiveResponse requestCode: $requestCode")
    }

    open fun onDialogNegative(requestCode: Int?) {
        Logger.logDebug(logTag, "onDialogNegativeResponse requestCode: $requestCode")
    }

    /**
     * Returns whether the id was handled; the base handles none.
     */
    open fun onMenuAction(requestCode: Int): Boolean {
        return false
    }

    open fun onDropDownSelected(requestCode: Int, value: SellerCommonDropDownData) {
    }

    /**
     * Posts a drop-down to show; only a selection from the last one shown is taken.
     */
    fun showDropDown(data: SellerCommonDropDownData) {
        // The typeId is recorded before the data is set. Assigning value directly means this must
        // be called on the main thread, as LiveData requires.
        lastRequestCode = data.typeId
        _dropDownData.value = data
    }

    fun loadSession(trigger: LoadTrigger) {
        scope.launch(dispatcher) {
            // Ends quietly when there is no session or it returns no settings for this trigger.
            val settings = sessionService?.getSettings(
                trigger
            ) ?: return@launch
            // Waits settings.delayTime milliseconds before showing the prompt. Cancelling the
            // scope during this wait drops the prompt.
            delay(settings.delayTime)
            postDialog(
                message = settings.message,
                title = settings.title,
                positiveOptionLabel = settings.positiveOptionLabel,
                negativeOptionLabel = settings.negativeOptionLabel,
                requestCode = settings.requestCode,
                isCancelable = settings.isCancelable,
                action = settings.icon,
                rating = settings.rating,
                description = settings.header
            )
        }
    }

    fun onLoading(isLoading: Boolean) {
        // For example, onLoading(true) posts UiState.Dismissed and true, and onLoading(false)
        // posts UiState.Idle and false.
        _loadingState.postValue(if (isLoading) UiState.Dismissed.INSTANCE else UiState.Idle.INSTANCE)
        _progressState.postValue(isLoading)
    }

    open fun refresh(isDelayNeeded: Boolean) {
        // Without the delay flag, the page refresh command is posted before loading starts.
        if (!isDelayNeeded) {
            postCommand(Page.Refresh)
        }
        onLoading(true)
        viewModelScope.launch(dispatcher) {
            // Runs on the dispatcher; only the error field of the result is checked.
            val result = ApiRegistry.getPlatformApi(ScreenViewModel::class.java).loadPageCount()
            val error = result.error
            if (error != null) {
                if (isDelayNeeded) {
                    val title = StringsHelper.getString(R.string.err_title_app_unavailable)

                    val description = StringsHelper.getString(R.string.sign_out_failed)

                    val positive = StringsHelper.getString(R.string.retry_sign_out)

                    // Cannot be cancelled, and its retry calls refresh(false), which also posts
                    // Page.Refresh before trying again.
                    postGlobalError(description, title, positive, { refresh(false) }, SearchErrorType.SellerFailure, false, null)
                } else {
                    showAlert(StringsHelper.getString(R.string.unable_to_logout), severity = Severity.Error)
                }
            } else {
                // Success case - only proceed with logout if successful
                postCommand(Page.SignOut)
            }
            // Posted after both branches, so the screen is sent home whether or not the sign-out
            // succeeded; loading then ends.
            postCommand(Page.GotoHome)
            onLoading(false)
        }
    }

    /**
     * What the screen reloads when the connection comes back: the screen's own load, for the
     * screens that load data; none for a screen with nothing of its own to reload.
     */
    open val refreshTarget: ((force: Boolean) -> Unit)? get() = null

    /**
     * Reloads the screen's [target] data (see [refreshTarget]) on the main thread, where screens
     * start their loads; [force] reloads what is already held too. Unlike [refresh] with a delay
     * flag, this never signs out.
     */
    fun refresh(target: ((force: Boolean) -> Unit)?, force: Boolean) {
        // A screen whose refreshTarget is null reloads nothing.
        target ?: return
        // Runs target on the main thread even when this method is called from the dispatcher.
        viewModelScope.launch(Dispatchers.Main) { target(force) }
    }

    fun postDropDownData(data: SellerCommonDropDownData) {
        // Safe to call from any thread; lastRequestCode is not updated here.
        _dropDownData.postValue(data)
    }

    fun handleDeepLink(isLoggedIn: Boolean, uri: Uri) {
        // The session store is asked only when the user is signed in, because && stops at false.
        // If it declines the link, the raw URI is launched.
        if (isLoggedIn && ApiRegistry.getPlatformApi(SellerSessionStore::class.java).handleDeepLink(
                uri
            )) {
            onLoading(true)
            // The URI string is captured once; a signed-in link the store sends back replaces it.
            // Every result the flow emits then posts a toast, ends loading and posts the launch
            // event again, so a flow with several emissions opens the link several times.
            val stringBuilder = Ref.ObjectRef<String>().apply { element = uri.toString() }
            scope.launch(dispatcher) {
                ApiRegistry.getPlatformApi(SellerSessionStore::class.java).postToken(
                    uri.toString()
                ).collect { result ->
                    if (result is ResourceState.Success<*>) {
                        (result.value as String).takeIf { it.isNotEmpty() }?.let { stringBuilder.element = it }
                        showToast(StringsHelper.getString(R.string.success))
                    } else if (result is ResourceState.Error<*>) {
                        showToast(result.message ?: StringsHelper.getString(R.string.err_title_generic))
                    }
                    onLoading(false)
                    _deeplinkState.postValue(SellerLaunchUrlEvent(stringBuilder.element))
                }
            }
        } else {
            // Launches the link exactly as received, with no token and no loading state.
            _deeplinkState.postValue(SellerLaunchUrlEvent(uri.toString()))
        }
    }

}

/** The loading check as RefreshStateLambda last took it (subclasses may hold their own `loading`). */
internal var SellerBaseViewModel.loading: Boolean
    get() = takenLoading
    set(value) {
        // Writes the takenLoading field itself, so this extension and the class share one value.
        takenLoading = value
    }
