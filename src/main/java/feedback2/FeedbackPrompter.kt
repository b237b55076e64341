/*
 * Decides whether and when to show a seller feedback prompt, keeps the prompt's progress as a
 * persisted FeedbackState, and routes the user's answers to follow-up dialogs or the feedback
 * screen. Every state and timestamp read or write goes to the internal or external copy, chosen by
 * the current feedbackType setting. A load first checks the trigger against the enabled list. The
 * home-page auto trigger then steps through three auto prompts, while other triggers step through
 * two timed feedback prompts. The request code on each prompt or dialog picks the callback branch
 * that runs next, so codes 20005 to 20008 must match between the dialogs posted here and their
 * handlers. Once the shared state is reached through clearPending, loads return no prompt.
 */
package feedback2

import android.content.Context
import app.alerts.AlertPresenter
import app.context.DrawableSource
import app.module3.ApiRegistry
import app.notifications.bridge.DialogListener
import app.notifications.bridge.NotificationBridge
import app.seller.feedback.SellerFeedbackSettingsKt.provide
import app.seller.util.DateTimeUtils
import app.seller.util.FeatureFlags
import app.styledtext.StringsHelper
import androidx.core.os.bundleOf
import feedbackstate.FeedbackState
import java.time.OffsetDateTime
import java.time.ZoneOffset
import seller.feedback.SellerFeedbackPreferences
import seller.feedback4.FeedbackNudgeLaunchConfiguration
import seller.feedback4.LoadTrigger
import seller.feedback4.SellerFeedbackApi
import seller.feedback5.SellerFeedbackIcons

class FeedbackPrompter : NotificationBridge {
    /**
     * The single store behind every state and timestamp used here; each method reads it again
     * rather than caching a value.
     */
    private val service = SellerFeedbackPreferences()

    /**
     * Moves to the shared state, for which getAutoPrompt returns null and isPromptDue returns
     * false, so later loads yield no prompt.
     */
    override suspend fun clearPending() {
        saveFeedbackState(FeedbackState.SharedWithWalmart)
    }

    override suspend fun getSettings(trigger: LoadTrigger): FeedbackNudgeLaunchConfiguration? {
        // A trigger whose key is not in the enabled list gets no prompt and changes no stored
        // state.
        if (trigger.key !in provide().enabledDelightPointList) return null

        if (!isInternalBuild()) {
            return loadPromptModel(trigger)
        }

        // On internal builds the state is read before the reset, so the shared state can be
        // written back afterwards; any other state is not restored.
        val currentState = service.getFeedbackState()
        service.resetFeedbackState()

        if (currentState == FeedbackState.SharedWithWalmart) {
            saveFeedbackState(FeedbackState.SharedWithWalmart)
        }

        return loadPromptModel(trigger)
    }

    /**
     * Only request code 20005, the internal prompt, opens the feedback screen, passing the rating
     * under rating_key; other codes do nothing.
     */
    override fun onPromptRated(requestCode: Int?, slice: String?, context: Context, rating: Int) {
        when (requestCode) {
            20005 -> {
                ApiRegistry.requireApi(SellerFeedbackApi::class.java).launch(
                    context,
                    slice,
                    bundleOf().apply { putInt("rating_key", rating) }
                )
            }
        }
    }

    override fun onPromptAccepted(
        requestCode: Int?,
        context: Context,
        slice: String?,
        listener: DialogListener,
    ) {
        // Acceptance follows a chain keyed by request code. The external prompt (20006) posts a
        // dialog carrying 20007. Accepting that dialog shows an alert and registers this object as
        // the API callback. 20008 comes from the decline dialog and opens the feedback screen with
        // no rating bundle.
        when (requestCode) {
            20006 -> {
                listener.owner.postDialog(
                    StringsHelper.getString(R.string.feedback_google_play_title),
                    StringsHelper.getString(R.string.feedback_google_play_description),
                    SellerFeedbackIcons.rateOnPlayStore.getValue(SellerFeedbackIcons::class.java, SellerFeedbackIcons::rateOnPlayStore) as DrawableSource,
                    -1,
                    null,
                    StringsHelper.getString(R.string.alright_dismiss),
                    null,
                    20007,
                    true
                )
            }

            20007 -> {
                ApiRegistry.requireFeature(AlertPresenter::class.java).showAlert(context)
                ApiRegistry.requireApi(SellerFeedbackApi::class.java).setCallback(this)
            }

            20008 -> {
                ApiRegistry.requireApi(SellerFeedbackApi::class.java).launch(context, slice, null)
            }
        }
    }

    override fun onPromptDeclined(requestCode: Int?, listener: DialogListener) {
        // Only a decline of the external prompt posts this dialog; its code 20008 sends a later
        // acceptance to the launch branch of onPromptAccepted.
        if (requestCode != 20006) return

        listener.owner.postDialog(
            StringsHelper.getString(R.string.feedback_google_play_prompt_title),
            StringsHelper.getString(R.string.feedback_google_play_prompt_description),
            SellerFeedbackIcons.feedbackPromptGiveFeedback.getValue(SellerFeedbackIcons::class.java, SellerFeedbackIcons::feedbackPromptGiveFeedback) as DrawableSource,
            -1,
            null,
            StringsHelper.getString(R.string.feedback_prompt_go_to_play_store),
            null,
            20008,
            true
        )
    }

    private suspend fun loadPromptModel(trigger: LoadTrigger): FeedbackNudgeLaunchConfiguration? {
        // Uses the stored state for the active build type, with a missing value treated as
        // Initial.
        val currentState = if (isInternalBuild()) {
            service.getInitialInternalState()
        } else {
            service.getInitialExternalState()
        } ?: FeedbackState.Initial

        // The auto trigger goes straight to the auto sequence with no time check at this point;
        // every other trigger takes the timed path.
        return when {
            trigger == LoadTrigger.AUTO_HOME_PAGE -> {
                getAutoPrompt(currentState)
            }
            else -> getPromptForState(currentState, trigger)
        }
    }

    // Extract auto-prompt logic based on feedback state
    suspend fun getAutoPrompt(feedbackState: FeedbackState): FeedbackNudgeLaunchConfiguration? {
        // Each call moves one step: pre-auto states go to FirstAutoPromptShown, then
        // SecondAutoPromptShown, then FinalAutoPromptShown, and each step returns a zero-delay
        // prompt. For example, starting from Initial, three calls give three prompts and the
        // fourth returns null.
        return when (feedbackState) {
            FeedbackState.Initial,
            FeedbackState.FirstFeedbackPromptShown,
            FeedbackState.SecondFeedbackPromptShown -> {
                saveFeedbackState(FeedbackState.FirstAutoPromptShown)
                createPrompt(delayTime = 0)
            }

            FeedbackState.FirstAutoPromptShown -> {
                saveFeedbackState(FeedbackState.SecondAutoPromptShown)
                createPrompt(delayTime = 0)
            }

            FeedbackState.SecondAutoPromptShown -> {
                saveFeedbackState(FeedbackState.FinalAutoPromptShown)
                createPrompt(delayTime = 0)
            }

            FeedbackState.FinalAutoPromptShown -> null
            FeedbackState.SharedWithWalmart -> null
        }
    }

    suspend fun getPromptForState(feedbackState: FeedbackState, trigger: LoadTrigger): FeedbackNudgeLaunchConfiguration? {
        return when (feedbackState) {
            FeedbackState.Initial -> {
                // Initial becomes FirstFeedbackPromptShown once the configured days since the
                // stored update time have passed, and the prompt is built with a delay of 2000.
                if(isThresholdReached(provide().timeToBeElapsedAfterLogin, getLastPromptTime())){
                    saveFeedbackState(FeedbackState.FirstFeedbackPromptShown)
                    createPrompt(delayTime = 2000)
                } else null
            }
            FeedbackState.FirstFeedbackPromptShown -> {
                // Same check using the after-first-prompt threshold, moving to
                // SecondFeedbackPromptShown.
                if(isThresholdReached(provide().timeToBeElapsedAfterFirstPrompt, getLastPromptTime())){
                    saveFeedbackState(FeedbackState.SecondFeedbackPromptShown)
                    createPrompt(delayTime = 2000)
                } else null
            }
            else -> {
                // Advances the auto-prompt state; no prompt is returned for this trigger
                if (isEnabled(trigger)){
                    getAutoPrompt(feedbackState)
                }
                null
            }
        }
    }

    override suspend fun isEnabled(trigger: LoadTrigger): Boolean {
        // First initialization logic
        val lastPromptTime = getLastPromptTime()
        // With no stored time, the current UTC epoch seconds are saved as the starting point. The
        // local value stays null, so isPromptDue below returns false on this call.
        if (lastPromptTime == null) {
            val fakeLastUpdatedTime = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()

            if (isInternalBuild()) {
                service.saveInternalLastFeedbackUpdateTime(fakeLastUpdatedTime)
            } else {
                service.saveExternalLastFeedbackUpdateTime(fakeLastUpdatedTime)
            }
        }

        // Auto-trigger against the date of first initialization of update date
        if (trigger == LoadTrigger.AUTO_HOME_PAGE) {
            // Both conditions must hold: the per-state day threshold is met, and more seconds than
            // sessionActiveTimeInSeconds have passed since the flag time. For example, with a
            // setting of 3600, 3601 seconds gives true and exactly 3600 gives false.
            return if (isPromptDue(lastPromptTime)) {
                val lastLatestUpdatedTime = FeatureFlags.lastUpdatedMillis
                // A zero flag is set to now and the call returns false, so the earliest true
                // result comes on a later call.
                if (lastLatestUpdatedTime == 0L) {
                    FeatureFlags.lastUpdatedMillis = OffsetDateTime.now(ZoneOffset.UTC).toEpochSecond()
                    false
                } else {
                    val daysElapsed = DateTimeUtils.elapsedSince(lastLatestUpdatedTime, false, false, true).seconds
                    val threshold = provide().sessionActiveTimeInSeconds
                    daysElapsed > threshold
                }
            } else false
        }

        // Every trigger other than the home-page auto trigger reports false.
        return false
    }

    /**
     * Writes to the store chosen at call time, the same one the getters read for the current
     * feedbackType.
     */
    suspend fun saveFeedbackState(state: FeedbackState) {
        if (isInternalBuild()) {
            service.saveInternalFeedbackState(state)
        } else {
            service.saveExternalFeedbackState(state)
        }
    }

    private suspend fun getLastPromptTime(): Long? = if (isInternalBuild()) {
        service.getInternalLastFeedbackUpdateTime()
    } else {
        service.getExternalLastFeedbackUpdateTime()
    }

    private suspend fun isPromptDue(lastPromptTime: Long?): Boolean {
        val feedbackState = if (isInternalBuild()) {
            service.getInitialInternalState()
        } else {
            service.getInitialExternalState()
        } ?: FeedbackState.Initial

        val settings = provide()

        // Pre-auto states use the after-second-prompt setting, and each auto state has its own
        // cool-off; the final and shared states end prompting.
        val threshold = when (feedbackState) {
            FeedbackState.Initial,
            FeedbackState.FirstFeedbackPromptShown,
            FeedbackState.SecondFeedbackPromptShown -> settings.timeToBeElapsedAfterSecondPrompt
            FeedbackState.FirstAutoPromptShown -> settings.coolOffPeriodAfterFirstAutoPrompt
            FeedbackState.SecondAutoPromptShown -> settings.coolOffPeriodAfterSecondAutoPrompt
            FeedbackState.FinalAutoPromptShown,
            FeedbackState.SharedWithWalmart -> return false
        }

        return isThresholdReached(threshold, lastPromptTime)
    }

    private fun isThresholdReached(threshold: Int, lastPromptTime: Long?): Boolean {
        // No recorded time means the threshold counts as not reached.
        if (lastPromptTime == null) return false

        // The comparison is inclusive: with a threshold of 7, seven elapsed days pass and six do
        // not.
        val daysSince = DateTimeUtils.elapsedSince(lastPromptTime, false, false).days
        return daysSince >= threshold
    }

    /**
     * Read from settings on every call, so a change to feedbackType moves all later reads and
     * writes to the other store.
     */
    private fun isInternalBuild(): Boolean = provide().feedbackType == 0

    /**
     * The request code ties the prompt to its callbacks. 20005 is handled by onPromptRated, and
     * 20006 by onPromptAccepted and onPromptDeclined.
     */
    fun createPrompt(delayTime: Long): FeedbackNudgeLaunchConfiguration {
        // The internal prompt has no header or positive option label; the external one has both.
        // Message and icon are the same for both.
        return if (isInternalBuild()) {
            // Internal build configuration
            FeedbackNudgeLaunchConfiguration(
                title = StringsHelper.getString(R.string.feedback_internal_edu_text),
                message = StringsHelper.getString(R.string.feedback_slice_provider_subtitle_v2),
                icon = SellerFeedbackIcons.feedbackPrompt.getValue(SellerFeedbackIcons::class.java, SellerFeedbackIcons::feedbackPrompt) as DrawableSource,
                requestCode = 20005,
                delayTime = delayTime,
                positiveOptionLabel = null,
                header = null
            )
        } else {
            // External build configuration
            FeedbackNudgeLaunchConfiguration(
                title = StringsHelper.getString(R.string.feedback_slice_provider_title_v2),
                message = StringsHelper.getString(R.string.feedback_slice_provider_subtitle_v2),
                icon = SellerFeedbackIcons.feedbackPrompt.getValue(SellerFeedbackIcons::class.java, SellerFeedbackIcons::feedbackPrompt) as DrawableSource,
                requestCode = 20006,
                delayTime = delayTime,
                header = StringsHelper.getString(R.string.feedback_internal_edu_header),
                positiveOptionLabel = StringsHelper.getString(R.string.feedback_external_yes)
            )
        }
    }

    // Stores the initial state when no prompt time has been recorded yet
    suspend fun initializeStateIfNeeded() {
        // Should run before isEnabled, which fills in a missing time; after that, this method
        // finds a time and leaves the state unchanged.
        val lastPromptTime = getLastPromptTime()

        if (lastPromptTime == null) {
            saveFeedbackState(FeedbackState.Initial)
        }
    }
}
