package app.config5;

import kotlinx.coroutines.flow.Flow;

/**
 * Remote-config view of app upgrade behaviour: force and nudge upgrade, web redirection, staleness
 * checks and their dialog texts. The is/get methods return the current value. The observe methods
 * return a stream of a flag, for callers that must react when it changes.
 */
public interface UpgradeConfig {
  boolean isFeatureForceUpgradeEnabled();

  boolean isFeatureNudgeUpgradeEnabled();

  Flow<Boolean> observeForceUpgradeEnabled();

  boolean isForceUpgradeEnabled();

  boolean isStalenessCheckNudgeEnabled();

  Flow<Boolean> observeStalenessCheckNudgeEnabled();

  int getMaxStalenessVersionDays();

  Flow<Boolean> observeNudgeUpgradeEnabled();

  boolean isForceWebRedirectionEnabled();

  Flow<Boolean> observeForceWebRedirectionEnabled();

  boolean isNudgeWebRedirectionEnabled();

  Flow<Boolean> observeNudgeWebRedirectionEnabled();

  boolean isNudgeUpgradeEnabled();

  String getNudgeUpgradeMessageText();

  String getNudgeWebRedirectionTitleText();

  String getNudgeWebRedirectionButtonText();

  String getNudgeWebRedirectionFooterText();

  /**
   * Like the nudge wait duration, this is a comma-separated list of ISO-8601 durations in one
   * string; parsing is left to the caller.
   */
  String getWebNudgeRedirectionWaitDuration();

  String getForceWebRedirectionButtonText();

  String getNudgeUpgradeCancelText();

  String getNudgeUpgradeTitleText();

  String getNudgeUpgradeReminderTitleText();

  String getForceUpgradeTitleText();

  String getForceWebRedirectionTitleText();

  String getForceUpgradeOkText();

  String getForceWebRedirectionMessageText();

  String getNudgeUpgradeOkText();

  String getForceUpgradeMessageText();

  String getForceWebRedirectionLink();

  String getNudgeUpgradeWaitDuration();

  String getNudgeWebRedirectionMessageText();

  String getNudgeWebRedirectionLink();

  boolean isTempoUpdateEnabled();

  /** The force upgrade prompt is to be visible. */
  default Flow<Boolean> upgradeVisible() {
    return observeForceUpgradeEnabled();
  }

  /** The force web redirection prompt is to be visible. */
  default Flow<Boolean> webRedirectVisible() {
    return observeForceWebRedirectionEnabled();
  }

  /** A nudge to upgrade may be shown. */
  default Flow<Boolean> isNudgeAllowed() {
    return observeNudgeUpgradeEnabled();
  }

  /** The nudge web redirection dialog is to be shown. */
  default Flow<Boolean> isDialogShown() {
    return observeNudgeWebRedirectionEnabled();
  }

  /** The nudge is held back until the app version is stale. */
  default Flow<Boolean> isSnoozed() {
    return observeStalenessCheckNudgeEnabled();
  }
}
