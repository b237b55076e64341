package seller.feedback.viewmodel

import android.net.Uri
import android.os.Build
import format.MessageFormatter
import feedbackstate.FeedbackState
import tracking.AnalyticsTracker
import app.alerts.AlertPresenter
import app.analytics.events.FeedbackAttributes
import app.analytics.events.AnalyticsRepository
import app.analytics.events.AnalyticsService
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import app.seller.feedback.provide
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
import seller.feedback.survey.FeedbackEvent
import seller.feedback.survey.IssueOption
import seller.feedback.survey.OptionVisibility
import seller.feedback.survey.Rating as Rating2
import seller.feedback.survey.SellerFeedbackSurveyModel
import seller.feedback4.PageType
import seller.feedback4.SellerFeedbackApi

internal class SellerFeedbackViewModel : SellerBaseViewModel(
    name = "SellerFeedbackViewModel",
    dispatcher = Dispatchers.IO
) {
    private val events = MutableLiveData<FeedbackEvent>()

    val eventFlow: EventLiveData<FeedbackEvent> =
        EventLiveDataFactory.createEventLiveData(events)

    var productId: String = ""
    var sourceTag: String = ""
    private val requestGate = FeedbackPrompter()

    /**
     * Re-emits the whole setup event on every rating change so the screen rebuilds with the new
     * selection and the same callbacks.
     */
    private val scoreCallback: (Int) -> Unit = { score ->
        state.selectedRating = score
        events.value = FeedbackEvent.FeedbackSetupEvent(
            state, scoreCallback, selectedOptionsCallback, ratingAction, submitAction,
            openHelpAction, feedbackOptionsProvider
        )
    }

    private val selectedOptionsCallback: (List<Boolean>) -> Unit = { checks ->
        state.checkedOptions = checks
    }

    private val feedbackOptionsProvider: () -> String = {
        selectedOptionsText()
    }

    private val ratingAction = EditTextWatcher(this)

    private val submitAction = {
        if (state.selectedRating == 0 && state.pageType == PageType.PageOne) {
            showAlert(StringsHelper.getString(R.string.replen_seller_request_error_textview), severity = Severity.Error)
        } else {
            scope.launch(context = dispatcher) {
                onLoading(true)
                val api = ApiRegistry.requireApi(SellerFeedbackApi::class.java)
                val response = api.submit(entries, buildPayload())
                    .executeRequest()

                if (response.isSuccess()) {
                    onLoading(false)
                    val alertPresenterStatus = ApiRegistry.getPlatformApi(
                        AlertPresenter::class.java
                    )

                    // The shared state is saved only after a successful response, so a failed send
                    // does not count as feedback given.
                    requestGate.saveFeedbackState(FeedbackState.SharedWithWalmart)

                    val isAlertShowing = provide().isEnabled() && alertPresenterStatus.isShowing()

                    // The score and the threshold are compared as strings, so this is
                    // lexicographic: "4" and "5" pass, but a two-digit score like "10" would sort
                    // below "3". The elvis binds to the map lookup before the comparison, so a
                    // missing score counts as "0".
                    val shouldShowOpenMarketRating =
                        isAlertShowing && buildPayload().survey["score"]
                            ?: "0" > OPEN_MARKET_RATING_THRESHOLD
                    events.value = FeedbackEvent.ConfirmFeedbackEvent(
                        defaultAction,
                        openMarketAction,
                        shouldShowOpenMarketRating
                    )
                }
                // Success and failure are checked separately, so a response that reports neither
                // leaves loading shown.
                if (response.isFailure()) {
                    onLoading(false)
                    handleFailure(failure = response.error())
                }
            }
        }
    }

    private val defaultAction = {
        events.value = FeedbackEvent.FeedbackEventEmpty
    }

    private val openHelpAction = {
        val helpUrl = ApiRegistry.getApi(SellerAppConfig::class.java)?.getAppName()
        val helpUri = helpUrl?.let { Uri.parse(it) }
        helpUri?.let { handleDeepLink(true, it) }
    }

    private val openMarketAction = {
        val uri = Uri.parse("market://details?id=" + productId)
        handleDeepLink(true, uri)
        events.value = FeedbackEvent.FeedbackEventEmpty
    }

    // Survey model with the five rating choices, each listing the selectable issue options
    init {
        state = SellerFeedbackSurveyModel(
            titleResId = StringsHelper.getString(R.string.replen_feedback_title),
            textResId = StringsHelper.getString(R.string.replen_feedback_text),
            feedbackOfTheDay = StringsHelper.getString(R.string.replen_feedback_of_the_day),
            feedbackDaySubTitle = StringsHelper.getString(R.string.replen_feedback_of_the_day_subtitle_text),
            feedbackTextResId = StringsHelper.getString(R.string.replen_feedback_text_sub_text),
            buttonTextResId = StringsHelper.getString(R.string.replen_feedback_ok_text),
            hintResId = StringsHelper.getString(R.string.replen_feedback_text_hint),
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
            userFeedback = listOf(),
            comments = StringsHelper.getString(R.string.replen_feedback_of_the_day_subtitle_text)
        )
    }

    /**
     * Declared after the init block that assigns it; property initializers and init blocks run in
     * source order, so the init assignment happens first and nothing above may read state before
     * then.
     */
    private lateinit var state: SellerFeedbackSurveyModel

    private fun buildOptions(): ArrayList<IssueOption> {
        // Rebuilt from the string array on each call, so every rating gets its own list, with ids
        // "0", "1", … taken from the array positions.
        return ArrayList(ApiRegistry.getPlatformApi(StringResources::class.java).getStringArray2().mapIndexed { i, str -> IssueOption(i.toString(), str) })
    }

    private suspend fun buildPayload(): SellerFeedbackPayload {
        val survey = mapOf(
            "score" to "${state.selectedRating}",
            "feedbackOptions" to selectedOptionsText()
        )
        val deviceInfo: MutableMap<String, String> = mutableMapOf()

        // the expo preview flag comes from the analytics service, when it is available
        var analyticsService: FeedbackAttributes? = null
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
        // The call on value is null-safe, but the let runs even when the cookie or its value is
        // missing; the entry is then written as "(null)" rather than skipped.
        xpaCookie?.value.let {
            deviceInfo.put("xpa", nullToPlaceholder(it))
        }
        deviceInfo.put(
            "sessionID",
            nullToPlaceholder(ApiRegistry.getPlatformApi(AnalyticsRepository::class.java).getSession().sessionId.value)
        );
        deviceInfo.put("brand", Build.BRAND)
        deviceInfo.put("model", Build.MODEL)
        deviceInfo.put("deviceOS", Build.VERSION.RELEASE)
        ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).let {
            deviceInfo.put("wifi", if (it.isWifiConnected()) "1" else "0")
        }
        ApiRegistry.getApi(AnalyticsTracker::class.java)?.let { analyticsTracker ->
            deviceInfo.put("qmReplay", nullToPlaceholder(analyticsTracker.getReplaySession()))
        }
        return SellerFeedbackPayload(
            appVersion = ApiRegistry.getPlatformApi(AppInfo::class.java).appVersion,
            mp = if (sourceTag.isEmpty()) "android" else MessageFormatter.concat("android>", sourceTag),
            comment = state.comments,
            survey = survey,
            deviceInfo = deviceInfo
        )
    }

    private fun nullToPlaceholder(value: Any?): String {
        // Null, empty and whitespace-only values all become "(null)", so every device field has a
        // non-blank value.
        return value?.toString()?.takeIf { it.isNotBlank() } ?: "(null)"
    }

    private fun selectedOptionsText(): String {
        val selectedOptionsList = mutableListOf<String>()
        // When no checks were recorded, the result is an empty string.
        state.checkedOptions?.let { checks ->
            buildOptions().forEachIndexed { index, option ->
                if (index < checks.size && checks[index]) {
                    selectedOptionsList.add(option.optionText)
                }
            }
        }
        // Uses the default separator ", ", e.g. two checked options "A" and "B" give "A, B".
        return selectedOptionsList.joinToString()
    }

    private companion object {
        private const val OPEN_MARKET_RATING_THRESHOLD = "3"
    }
}
