package notificationsconfig

import app.config.api.booleanPreference
import app.filters.FeatureFlagCheck

/**
 * Switches of the seller's in-app notifications screen, each backed by a preference with a
 * built-in default, as SellerNotificationSettingsImpl keeps the screen's other settings.
 */
object SellerNotificationsConfigProvider {
    private val isOnboardingNudgeEnabled: Boolean by booleanPreference("seller.inAppNotifications.onboarding.enabled", true)

    /** Whether the screen may show the push-notifications onboarding nudge. */
    val onboardingFlag: FeatureFlagCheck = FeatureFlagCheck { isOnboardingNudgeEnabled }
}
