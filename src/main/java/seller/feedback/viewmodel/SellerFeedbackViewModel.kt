/*
 * Runs a seller feedback survey screen: it builds a survey model with five rating choices, hands
 * that model and a set of callbacks to the screen through a one-shot event stream, and submits the
 * answers. The screen calls setFeedbackParams first, which fills the shared state model and emits
 * the setup event. After that, score changes emit the setup event again, while option checks are
 * only stored. On submit, the code checks the rating and then, on the IO dispatcher, sends a
 * payload of survey answers and device details. A successful send records the result and posts a
 * confirmation event whose actions later clear the stream.
 */
package seller.feedback.viewmodel

import android.net.Uri
import android.os.Build
import strings.AccessibilityStringHelper as MessageFormatter
import feedbackstate.FeedbackState
import tracking.AnalyticsTracker
import app.alerts.AlertPresenter
import app.analytics.events.FeedbackAttributes
import app.analytics.events.AnalyticsRepository
import app.analytics.events.AnalyticsService
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import app.seller.feedback.SellerFeedbackSettingsKt.provide
import app.seller.state2.SellerBaseViewModel
import app.state5.Severity
import app.styledtext.StringResources
import app.styledtext.StringsHelper
import androidx.lifecycle.MutableLiveData
import com.miroro.glass.seller.feedback.service.SellerFeedbackPayload
import cookies.CookieStore2
import feedback2.FeedbackPrompter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory
import appinfo.AppInfo
import app.ui.state.ConnectionStateProvider
import seller.contracts.SellerAppConfig
import seller.feedback.SellerFeedbackPreferences
import seller.feedback.survey.FeedbackEvent
import seller.feedback.survey.IssueOption
import seller.feedback.survey.OptionVisibility
import seller.feedback.survey.Rating as Rating2
import seller.feedback.survey.SellerFeedbackSurveyModel
import seller.feedback4.PageType
import seller.feedback4.SellerFeedbackApi

/**
 * The IO dispatcher given to the base class is the one the submit coroutine launches on, so the
 * network call and payload building run off the main thread.
 */
internal class SellerFeedbackViewModel : SellerBaseViewModel(
    name = "SellerFeedbackViewModel",
    dispatcher = Dispatchers.IO
) {
    /**
     * This is the private mutable source for the screen's events; the screen observes it only
     * through the wrapped eventFlow.
     */
    private val events = MutableLiveData<FeedbackEvent>()

    val eventFlow: EventLiveData<FeedbackEvent> =
        EventLiveDataFactory.createEventLiveData(events)

    var productId: String = ""
    var sourceTag: String = ""
    /**
     * After a successful submit, this records that the feedback was shared.
     */
    private val requestGate = FeedbackPrompter()

    /**
     * The callback emits the setup event again with the same model and callbacks, so the screen
     * redraws for the new score. It sets the value directly, so the screen must call it on the
     * main thread.
     */
    private val scoreCallback: (Int) -> Unit = { score ->
        state.selectedRating = score
        events.value = FeedbackEvent.FeedbackSetupEvent(
            state, scoreCallback, selectedOptionsCallback, ratingAction, submitAction,
            openHelpAction, feedbackOptionsProvider
        )
    }

    /**
     * The checks are stored only; selectedOptionsText later maps them to option texts by index.
     */
    private val selectedOptionsCallback: (List<Boolean>) -> Unit = { checks ->
        state.checkedOptions = checks
    }

    private val feedbackOptionsProvider: () -> String = {
        selectedOptionsText()
    }

    private val ratingAction = EditTextWatcher(this)

    private val submitAction: () -> Unit = {
        if (state.selectedRating == 0 && state.pageType == PageType.PageOne) {
            showAlert(StringsHelper.getString(R.string.replen_seller_request_error_textview), severity = Severity.Error)
        } else {
            scope.launch(context = dispatcher) {
                // The loading state is switched on before the request, and each of the success and
                // failure branches switches it off again.
                onLoading(true)
                val api = ApiRegistry.requireApi(SellerFeedbackApi::class.java)
                val response = api.submit(entries as Map<String, Any>, buildPayload())
                    .executeRequest()

                if (response.isSuccess()) {
                    onLoading(false)
                    val alertPresenterStatus = ApiRegistry.getPlatformApi(
                        AlertPresenter::class.java
                    )

                    requestGate.saveFeedbackState(FeedbackState.SharedWithWalmart)
                    SellerFeedbackPreferences.get().saveMostRecentRating(state.selectedRating)

                    // The store-rating offer needs both the settings flag and a showing alert
                    // presenter.
                    val isAlertShowing = provide().isSellerRateOnPlayStoreEnabled() && alertPresenterStatus.isShowing()

                    // The elvis operator binds tighter than the comparison, so this reads as
                    // isAlertShowing && ((score ?: "0") > "3"). The payload is rebuilt here only
                    // when isAlertShowing is true. The comparison is on strings, which gives the
                    // numeric result for single-digit scores: "4" passes and "3" does not.
                    val shouldShowOpenMarketRating =
                        isAlertShowing && buildPayload().survey["score"]
                            ?: "0" > OPEN_MARKET_RATING_THRESHOLD
                    // Posted: this runs on the IO dispatcher, where setting the value throws.
                    events.postValue(FeedbackEvent.ConfirmFeedbackEvent(
                        defaultAction,
                        openMarketAction,
                        shouldShowOpenMarketRating
                    ))
                }
                if (response.isFailure()) {
                    onLoading(false)
                    handleFailure(failure = response.failureValue())
                }
            }
        }
    }

    /**
     * After the confirmation, this resets the stream to the empty event so the screen stops
     * showing the confirmation.
     */
    private val defaultAction = {
        events.value = FeedbackEvent.FeedbackEventEmpty
    }

    /**
     * Whatever getAppName returns is parsed as a URI and opened as a deep link. If the config API
     * or its value is null, nothing happens.
     */
    private val openHelpAction: () -> Unit = {
        val helpUrl = ApiRegistry.getApi(SellerAppConfig::class.java)?.getAppName()
        val helpUri = helpUrl?.let { Uri.parse(it) }
        helpUri?.let { handleDeepLink(true, it) }
    }

    /**
     * This builds a store details URI from the package in productId, opens it, and then clears the
     * event the same way defaultAction does.
     */
    private val openMarketAction = {
        val uri = Uri.parse("market://details?id=" + productId)
        handleDeepLink(true, uri)
        events.value = FeedbackEvent.FeedbackEventEmpty
    }

    /**
     * Assigned by the init block below; property initializers and init blocks run in source order,
     * and the callbacks above only read state once the screen calls them.
     */
    internal lateinit var state: SellerFeedbackSurveyModel

    // Survey model with the five rating choices, each listing the selectable issue options
    init {
        // Each Rating2 calls buildOptions on its own, so each rating gets a separate option list.
        // The first three use CUSTOM visibility and share one question string; the last two use
        // NONE, each with its own question.
        state = SellerFeedbackSurveyModel(
            title = StringsHelper.getString(R.string.replen_feedback_title),
            subTitle = StringsHelper.getString(R.string.replen_feedback_text),
            secondaryHeading = StringsHelper.getString(R.string.replen_feedback_of_the_day),
            commentsTitle = StringsHelper.getString(R.string.replen_feedback_of_the_day_subtitle_text),
            confirmationText = StringsHelper.getString(R.string.replen_feedback_text_sub_text),
            submitText = StringsHelper.getString(R.string.replen_feedback_ok_text),
            hintText = StringsHelper.getString(R.string.replen_feedback_text_hint),
            ratings = mutableListOf(
                Rating2(
                    StringsHelper.getString(R.string.replen_feedback_select_option_great),
                    StringsHelper.getString(R.string.replen_feedback_quest1), OptionVisibility.CUSTOM, options = buildOptions()
                ),
                Rating2(
                    StringsHelper.getString(R.string.replen_feedback_select_option_good),
                    StringsHelper.getString(R.string.replen_feedback_quest1), OptionVisibility.CUSTOM, options = buildOptions()
                ),
                Rating2(
                    StringsHelper.getString(R.string.replen_feedback_select_option_ok),
                    StringsHelper.getString(R.string.replen_feedback_quest1), OptionVisibility.CUSTOM, options = buildOptions()
                ),
                Rating2(
                    StringsHelper.getString(R.string.replen_feedback_select_option_bad),
                    StringsHelper.getString(R.string.replen_feedback_quest1_1), OptionVisibility.NONE, options = buildOptions()
                ),
                Rating2(
                    StringsHelper.getString(R.string.replen_feedback_select_option_horrible),
                    StringsHelper.getString(R.string.replen_feedback_quest1_2), OptionVisibility.NONE, options = buildOptions()
                )
            ),
            options = listOf(),
            comments = ""
        )
    }

    /**
     * Takes the screen's arguments and shows the survey form: the app's package (for the store
     * link), the page that opened feedback (sent as the source path), the starting page and a
     * rating already chosen before the screen opened (0 for none).
     */
    fun setFeedbackParams(productId: String, feedbackPageTag: String, pageType: Int, rating: Int) {
        this.productId = productId
        sourceTag = feedbackPageTag
        state.pageType = pageType
        state.selectedRating = rating
        // The value is set directly, so setFeedbackParams must be called on the main thread.
        events.value = FeedbackEvent.FeedbackSetupEvent(
            state, scoreCallback, selectedOptionsCallback, ratingAction, submitAction,
            openHelpAction, feedbackOptionsProvider
        )
    }

    private fun buildOptions(): ArrayList<IssueOption> {
        // Each string in the platform array becomes an IssueOption whose id is its index, so ids
        // are "0", "1", "2" and so on. A fresh list is built on each call.
        return ArrayList(ApiRegistry.getPlatformApi(StringResources::class.java).getStringArray2().mapIndexed { i, text -> IssueOption(i.toString(), text) })
    }

    private suspend fun buildPayload(): SellerFeedbackPayload {
        // The survey map holds the score as a string, for example rating 4 becomes "4", together
        // with the checked option texts.
        val survey = mapOf(
            "score" to "${state.selectedRating}",
            "feedbackOptions" to selectedOptionsText()
        )
        val deviceInfo: MutableMap<String, String> = mutableMapOf()

        // the expo preview flag comes from the analytics service, when it is available
        var analyticsService: FeedbackAttributes? = null
        // When no AnalyticsService is registered, analyticsService stays null and expo_preview
        // becomes "(null)".
        ApiRegistry.getApi(AnalyticsService::class.java)?.let {
            analyticsService = it.loadState()
        }
        deviceInfo.put(
            "version",
            ApiRegistry.getPlatformApi(PlatformInfo::class.java).getDeviceName()
        )
        deviceInfo.put("deviceType", "android")
        deviceInfo.put(
            "expo_preview",
            nullToPlaceholder(analyticsService?.expoPreview)
        )
        val xpaCookie = ApiRegistry.getPlatformApi(CookieStore2::class.java).getCookie("xpa")
        // This uses plain let, not ?.let, so the block runs even when the cookie is missing, and
        // "xpa" is then stored as "(null)".
        xpaCookie?.value.let {
            deviceInfo.put("xpa", nullToPlaceholder(it))
        }
        deviceInfo.put(
            "sessionID",
            nullToPlaceholder(ApiRegistry.getPlatformApi(AnalyticsRepository::class.java).getSessionFlow().value)
        );
        deviceInfo.put("brand", Build.BRAND)
        deviceInfo.put("model", Build.MODEL)
        deviceInfo.put("deviceOS", Build.VERSION.RELEASE)
        ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).let {
            // Wifi is stored as "1" or "0".
            deviceInfo.put("wifi", if (it.isWifiConnected()) "1" else "0")
        }
        // Unlike the keys above, qmReplay is left out entirely when no AnalyticsTracker is
        // registered. It gets the placeholder only when a tracker exists but returns null or a
        // blank value.
        ApiRegistry.getApi(AnalyticsTracker::class.java)?.let { analyticsTracker ->
            deviceInfo.put("qmReplay", nullToPlaceholder(analyticsTracker.getReplaySession()))
        }
        // The payload's fields in their order: app version, source path, comment, survey, device.
        return SellerFeedbackPayload(
            ApiRegistry.getPlatformApi(AppInfo::class.java).appVersion,
            if (sourceTag.isEmpty()) "android" else MessageFormatter.concat("android>", sourceTag),
            state.comments,
            survey,
            deviceInfo
        )
    }

    private fun nullToPlaceholder(value: Any?): String {
        // Null and blank values both become "(null)": for example, null or "  " turn into
        // "(null)", while 0 turns into "0".
        return value?.toString()?.takeIf { it.isNotBlank() } ?: "(null)"
    }

    /**
     * Checks are matched to option texts by position. With options [A, B, C] and checks [true,
     * false, true], the result is "A, C". Checks beyond the option count are ignored, and missing
     * checks count as unchecked. A null checkedOptions gives "".
     */
    private fun selectedOptionsText(): String {
        val selectedOptionsList = mutableListOf<String>()
        state.checkedOptions?.let { checks ->
            buildOptions().forEachIndexed { index, option ->
                if (index < checks.size && checks[index]) {
                    option.optionText?.let { selectedOptionsList.add(it) }
                }
            }
        }
        return selectedOptionsList.joinToString()
    }

    private companion object {
        /**
         * The threshold is kept as a string because it is compared against the string score in the
         * survey map.
         */
        private const val OPEN_MARKET_RATING_THRESHOLD = "3"
    }
}
