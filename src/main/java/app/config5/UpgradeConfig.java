package app.config5;

import kotlinx.coroutines.flow.Flow;

/**
 * Remote-config view of app upgrade behaviour: force and nudge upgrade, web redirection, staleness
 * checks and their dialog texts. The is/get methods return the current value. The observe methods
 * return a stream of a flag, for callers that must react when it changes.
 */
public interface UpgradeConfig {
  boolean isFeatureForceUpgradeEnabled2();

  boolean isFeatureNudgeUpgradeEnabled2();

  Flow<Boolean> observeForceUpgradeEnabled();

  boolean isForceUpgradeEnabled2();

  boolean isStalenessCheckNudgeEnabled2();

  Flow<Boolean> observeStalenessCheckNudgeEnabled();

  int getMaxStalenessVersionDays2();

  Flow<Boolean> observeNudgeUpgradeEnabled();

  boolean isForceWebRedirectionEnabled2();

  Flow<Boolean> observeForceWebRedirectionEnabled();

  boolean isNudgeWebRedirectionEnabled2();

  Flow<Boolean> observeNudgeWebRedirectionEnabled();

  boolean isNudgeUpgradeEnabled2();

  String getNudgeUpgradeMessageText2();

  String getNudgeWebRedirectionTitleText2();

  String getNudgeWebRedirectionButtonText2();

  String getNudgeWebRedirectionFooterText2();

  /**
   * Like the nudge wait duration, this is a comma-separated list of ISO-8601 durations in one
   * string; parsing is left to the caller.
   */
  String getWebNudgeRedirectionWaitDuration2();

  String getForceWebRedirectionButtonText2();

  String getNudgeUpgradeCancelText2();

  String getNudgeUpgradeTitleText2();

  String getNudgeUpgradeReminderTitleText2();

  String getForceUpgradeTitleText2();

  String getForceWebRedirectionTitleText2();

  String getForceUpgradeOkText2();

  String getForceWebRedirectionMessageText2();

  String getNudgeUpgradeOkText2();

  String getForceUpgradeMessageText2();

  String getForceWebRedirectionLink2();

  String getNudgeUpgradeWaitDuration2();

  String getNudgeWebRedirectionMessageText2();

  String getNudgeWebRedirectionLink2();

  boolean isTempoUpdateEnabled2();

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
