/*
 * Backs each upgrade and web-redirection setting with a preference delegate, built in the
 * constructor from a config key and a default. The interface's getters read that delegate, passing
 * it the matching entry of the properties array. Five flags are also offered as flows: ConfigApi
 * observes the same key, with false as the fallback because the cached defaults stay null. The
 * synchronous getters and the flows therefore read one key through two separate paths. If a key
 * string changes in the constructor, the matching observe method must change with it. Only the
 * constructor assigns fields; every other method just reads through a delegate or through
 * ConfigApi.
 */
package app.config5;

import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import app.config.api.ConfigApi;

import app.config.api.PreferenceDelegatesKt;

import app.module3.ApiRegistry;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.Flow;

public final class UpgradeConfigImpl implements UpgradeConfig {
  // Property metadata handed to the delegates' getValue, indexed in declaration order.
  public static final KProperty<Object>[] properties = new KProperty[] {ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "isForceUpgradeEnabled", "isForceUpgradeEnabled()Z", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "isForceWebRedirectionEnabled", "isForceWebRedirectionEnabled()Z", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "isStalenessCheckNudgeEnabled", "isStalenessCheckNudgeEnabled()Z", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "maxStalenessVersionDays", "getMaxStalenessVersionDays()I", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeUpgradeWaitDuration", "getNudgeUpgradeWaitDuration()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "isNudgeWebRedirectionEnabled", "isNudgeWebRedirectionEnabled()Z", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "isNudgeUpgradeEnabled", "isNudgeUpgradeEnabled()Z", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "isFeatureForceUpgradeEnabled", "isFeatureForceUpgradeEnabled()Z", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "isFeatureNudgeUpgradeEnabled", "isFeatureNudgeUpgradeEnabled()Z", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "webNudgeRedirectionWaitDuration", "getWebNudgeRedirectionWaitDuration()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "forceWebRedirectionMessageText", "getForceWebRedirectionMessageText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "forceWebRedirectionButtonText", "getForceWebRedirectionButtonText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "forceWebRedirectionTitleText", "getForceWebRedirectionTitleText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "forceUpgradeMessageText", "getForceUpgradeMessageText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "forceUpgradeOkText", "getForceUpgradeOkText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "forceUpgradeTitleText", "getForceUpgradeTitleText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "forceWebRedirectionLink", "getForceWebRedirectionLink()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeWebRedirectionTitleText", "getNudgeWebRedirectionTitleText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeWebRedirectionMessageText", "getNudgeWebRedirectionMessageText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeWebRedirectionButtonText", "getNudgeWebRedirectionButtonText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeWebRedirectionFooterText", "getNudgeWebRedirectionFooterText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeUpgradeTitleText", "getNudgeUpgradeTitleText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeUpgradeReminderTitleText", "getNudgeUpgradeReminderTitleText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeUpgradeMessageText", "getNudgeUpgradeMessageText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeUpgradeOkText", "getNudgeUpgradeOkText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeUpgradeCancelText", "getNudgeUpgradeCancelText()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "nudgeWebRedirectionLink", "getNudgeWebRedirectionLink()Ljava/lang/String;", 0),
      ScheduledExecutorProvider.createProperty(UpgradeConfigImpl.class, "isTempoUpdateEnabled", "isTempoUpdateEnabled()Z", 0)};
  // Optional defaults for the observed flags; false is used when unset.
  public final Boolean cachedForceUpgradeEnabled = null;
  public final Boolean cachedForceWebRedirectionEnabled = null;
  public final Boolean cachedStalenessCheckNudgeEnabled = null;
  public final Boolean cachedNudgeWebRedirectionEnabled = null;
  public final Boolean cachedNudgeUpgradeEnabled = null;
  /**
   * Each delegate is assigned once in the constructor. Its getter must pass the properties entry
   * with the same name, so the field, the getter and the array index have to stay aligned, for
   * example tempoUpdateEnabled with properties[27].
   */
  public final ConfigProperty forceUpgradeEnabled;
  public final ConfigProperty forceWebRedirectionEnabled;
  public final ConfigProperty stalenessCheckNudgeEnabled;
  public final ConfigProperty maxStalenessVersionDays;
  public final ConfigProperty nudgeUpgradeWaitDurations;
  public final ConfigProperty nudgeWebRedirectionEnabled;
  public final ConfigProperty nudgeUpgradeEnabled;
  public final ConfigProperty featureForceUpgradeEnabled;
  public final ConfigProperty featureNudgeUpgradeEnabled;
  public final ConfigProperty nudgeWebRedirectionWaitDurations;
  public final ConfigProperty forceWebRedirectionMessageText;
  public final ConfigProperty forceWebRedirectionButtonText;
  public final ConfigProperty forceWebRedirectionTitleText;
  public final ConfigProperty forceUpgradeMessageText;
  public final ConfigProperty forceUpgradeOkText;
  public final ConfigProperty forceUpgradeTitleText;
  public final ConfigProperty forceWebRedirectionLink;
  public final ConfigProperty nudgeWebRedirectionTitleText;
  public final ConfigProperty nudgeWebRedirectionMessageText;
  public final ConfigProperty nudgeWebRedirectionButtonText;
  public final ConfigProperty nudgeWebRedirectionFooterText;
  public final ConfigProperty nudgeUpgradeTitleText;
  public final ConfigProperty nudgeUpgradeReminderTitleText;
  public final ConfigProperty nudgeUpgradeMessageText;
  public final ConfigProperty nudgeUpgradeOkText;
  public final ConfigProperty nudgeUpgradeCancelText;
  public final ConfigProperty nudgeWebRedirectionLink;
  public final ConfigProperty tempoUpdateEnabled;

  /**
   * Creates all twenty-eight delegates. Every boolean flag defaults to false, the staleness limit
   * to 90, both wait-duration lists to the same string, and both links to the same fixed URL.
   */
  public UpgradeConfigImpl() {
    forceUpgradeEnabled = PreferenceDelegatesKt.booleanPreference("platform.app.forceUpgrade.enabled", false);
    forceWebRedirectionEnabled = PreferenceDelegatesKt.booleanPreference("platform.app.forceWeb.redirection.enabled", false);
    stalenessCheckNudgeEnabled = PreferenceDelegatesKt.booleanPreference("platform.app.stalenessCheckNudge.enabled", false);
    // intPreference takes the default first and the key second, the reverse of booleanPreference
    // and stringPreference.
    maxStalenessVersionDays = PreferenceDelegatesKt.intPreference(90, "platform.app.max.stalenessVersion.days");
    // The default is three comma-separated ISO-8601 durations: zero, 24 hours and 7 days.
    // getNudgeUpgradeWaitDuration returns this string as stored, without splitting or parsing it.
    nudgeUpgradeWaitDurations = PreferenceDelegatesKt.stringPreference("platform.app.nudgeUpgrade.waitDurations", "PT0S,PT24H,P7D");
    nudgeWebRedirectionEnabled = PreferenceDelegatesKt.booleanPreference("platform.app.nudgeWeb.redirection.enabled", false);
    nudgeUpgradeEnabled = PreferenceDelegatesKt.booleanPreference("platform.app.nudgeUpgrade.enabled", false);
    // The two feature keys sit under platform.feature rather than platform.app and have no observe
    // method, so they can only be read as a snapshot.
    featureForceUpgradeEnabled = PreferenceDelegatesKt.booleanPreference("platform.feature.forceUpgrade.enabled", false);
    featureNudgeUpgradeEnabled = PreferenceDelegatesKt.booleanPreference("platform.feature.nudgeUpgrade.enabled", false);
    // Same default list as the nudge upgrade durations but read from its own key, so the two lists
    // can differ once configured.
    nudgeWebRedirectionWaitDurations = PreferenceDelegatesKt.stringPreference("platform.app.nudgeWeb.redirection.waitDurations", "PT0S,PT24H,P7D");
    forceWebRedirectionMessageText = PreferenceDelegatesKt.stringPreference("platform.app.forceWeb.redirection.messageText", "");
    forceWebRedirectionButtonText = PreferenceDelegatesKt.stringPreference("platform.app.forceWeb.redirection.buttonText", "");
    forceWebRedirectionTitleText = PreferenceDelegatesKt.stringPreference("platform.app.forceWeb.redirection.titleText", "");
    forceUpgradeMessageText = PreferenceDelegatesKt.stringPreference("platform.app.forceUpgrade.messageText", "");
    forceUpgradeOkText = PreferenceDelegatesKt.stringPreference("platform.app.forceUpgrade.okText", "");
    forceUpgradeTitleText = PreferenceDelegatesKt.stringPreference("platform.app.ForceUpgrade.titleText", "");
    // The force and nudge links start from the same default but come from separate keys, so
    // setting one leaves the other unchanged.
    forceWebRedirectionLink = PreferenceDelegatesKt.stringPreference("platform.app.forceWeb.redirection.link", "https://www.shop.example/");
    nudgeWebRedirectionTitleText = PreferenceDelegatesKt.stringPreference("platform.app.nudgeWeb.redirection.titleText", "");
    nudgeWebRedirectionMessageText = PreferenceDelegatesKt.stringPreference("platform.app.nudgeWeb.redirection.messageText", "");
    nudgeWebRedirectionButtonText = PreferenceDelegatesKt.stringPreference("platform.app.nudgeWeb.redirection.buttonText", "");
    nudgeWebRedirectionFooterText = PreferenceDelegatesKt.stringPreference("platform.app.nudgeWeb.redirection.footerText", "");
    nudgeUpgradeTitleText = PreferenceDelegatesKt.stringPreference("platform.app.nudgeUpgrade.titleText", "");
    nudgeUpgradeReminderTitleText = PreferenceDelegatesKt.stringPreference("platform.app.nudgeUpgrade.reminderTitleText", "");
    nudgeUpgradeMessageText = PreferenceDelegatesKt.stringPreference("platform.app.nudgeUpgrade.messageText", "");
    nudgeUpgradeOkText = PreferenceDelegatesKt.stringPreference("platform.app.nudgeUpgrade.okText", "");
    nudgeUpgradeCancelText = PreferenceDelegatesKt.stringPreference("platform.app.nudgeUpgrade.cancelText", "");
    nudgeWebRedirectionLink = PreferenceDelegatesKt.stringPreference("platform.app.nudgeWeb.redirection.link", "https://www.shop.example/");
    // Uses the "platform.tempo" prefix instead of "platform.app" and is exposed only through
    // isTempoUpdateEnabled.
    tempoUpdateEnabled = PreferenceDelegatesKt.booleanPreference("platform.tempo.app.update.enabled", false);
  }

  /**
   * Reads the current value through the delegate with properties[2]. The Boolean cast
   * auto-unboxes, so a null from getValue would throw NullPointerException rather than read as
   * false.
   */
  @Override
  public boolean isStalenessCheckNudgeEnabled() {
    KProperty<Object> property = properties[2];
    return (Boolean) stalenessCheckNudgeEnabled.getValue(this, property);
  }

  /**
   * Flow form of isNudgeWebRedirectionEnabled, also returned by the interface's isDialogShown. It
   * fetches ConfigApi from ApiRegistry on each call and observes the same key the constructor
   * gives nudgeWebRedirectionEnabled.
   */
  @Override
  public Flow<Boolean> observeNudgeWebRedirectionEnabled() {
    return ApiRegistry.getApi(ConfigApi.class).observeBoolean("platform.app.nudgeWeb.redirection.enabled", cachedNudgeWebRedirectionEnabled != null ? cachedNudgeWebRedirectionEnabled.booleanValue() : false);
  }

  /**
   * Index 12 is the forceWebRedirectionTitleText entry. The String cast throws ClassCastException
   * if the delegate yields another type.
   */
  @Override
  public String getForceWebRedirectionTitleText() {
    KProperty<Object> property = properties[12];
    return (String) forceWebRedirectionTitleText.getValue(this, property);
  }

  /**
   * Returns the whole duration list as one String even though the getter name is singular; unset,
   * that is the three-entry default.
   */
  @Override
  public String getNudgeUpgradeWaitDuration() {
    KProperty<Object> property = properties[4];
    return (String) nudgeUpgradeWaitDurations.getValue(this, property);
  }

  /**
   * Index 20 is the footer entry; the other three nudge web texts use indices 17 to 19.
   */
  @Override
  public String getNudgeWebRedirectionFooterText() {
    KProperty<Object> property = properties[20];
    return (String) nudgeWebRedirectionFooterText.getValue(this, property);
  }

  /**
   * getValue yields an Object, so it is cast to Number and narrowed with intValue; with nothing
   * configured this returns 90.
   */
  @Override
  public int getMaxStalenessVersionDays() {
    KProperty<Object> property = properties[3];
    return ((Number) maxStalenessVersionDays.getValue(this, property)).intValue();
  }

  /**
   * Snapshot of the nudge flag at call time. observeNudgeUpgradeEnabled, and through it
   * isNudgeAllowed, report later changes to the same key.
   */
  @Override
  public boolean isNudgeUpgradeEnabled() {
    KProperty<Object> property = properties[6];
    return (Boolean) nudgeUpgradeEnabled.getValue(this, property);
  }

  /**
   * Index 8, the second of the two platform.feature flags.
   */
  @Override
  public boolean isFeatureNudgeUpgradeEnabled() {
    KProperty<Object> property = properties[8];
    return (Boolean) featureNudgeUpgradeEnabled.getValue(this, property);
  }

  /**
   * Snapshot at index 1. Later changes to this key arrive through
   * observeForceWebRedirectionEnabled and webRedirectVisible.
   */
  @Override
  public boolean isForceWebRedirectionEnabled() {
    KProperty<Object> property = properties[1];
    return (Boolean) forceWebRedirectionEnabled.getValue(this, property);
  }

  /**
   * Index 7, the first platform.feature flag. It is read from a different key than
   * isForceUpgradeEnabled, so the two can disagree.
   */
  @Override
  public boolean isFeatureForceUpgradeEnabled() {
    KProperty<Object> property = properties[7];
    return (Boolean) featureForceUpgradeEnabled.getValue(this, property);
  }

  /**
   * Index 26, the nudge link, read separately from the force link at index 16.
   */
  @Override
  public String getNudgeWebRedirectionLink() {
    KProperty<Object> property = properties[26];
    return (String) nudgeWebRedirectionLink.getValue(this, property);
  }

  /**
   * Index 27, the last entry in the array. This flag uses the platform.tempo prefix and has no
   * flow counterpart.
   */
  @Override
  public boolean isTempoUpdateEnabled() {
    KProperty<Object> property = properties[27];
    return (Boolean) tempoUpdateEnabled.getValue(this, property);
  }

  /**
   * Flow form of isForceUpgradeEnabled, also returned by the interface's upgradeVisible. It
   * observes the key with a false fallback because cachedForceUpgradeEnabled is null.
   */
  @Override
  public Flow<Boolean> observeForceUpgradeEnabled() {
    return ApiRegistry.getApi(ConfigApi.class).observeBoolean("platform.app.forceUpgrade.enabled", cachedForceUpgradeEnabled != null ? cachedForceUpgradeEnabled.booleanValue() : false);
  }

  /**
   * Index 18, the nudge web message, which sits between the title at 17 and the button at 19.
   */
  @Override
  public String getNudgeWebRedirectionMessageText() {
    KProperty<Object> property = properties[18];
    return (String) nudgeWebRedirectionMessageText.getValue(this, property);
  }

  /**
   * Index 0, the first property declared. The value is a snapshot; observeForceUpgradeEnabled
   * follows changes.
   */
  @Override
  public boolean isForceUpgradeEnabled() {
    KProperty<Object> property = properties[0];
    return (Boolean) forceUpgradeEnabled.getValue(this, property);
  }

  /**
   * The getter and its properties entry use the name webNudgeRedirectionWaitDuration, while the
   * backing field is nudgeWebRedirectionWaitDurations. Index 9 is what ties the two together.
   */
  @Override
  public String getWebNudgeRedirectionWaitDuration() {
    KProperty<Object> property = properties[9];
    return (String) nudgeWebRedirectionWaitDurations.getValue(this, property);
  }

  /**
   * Index 17, the first of the four nudge web texts.
   */
  @Override
  public String getNudgeWebRedirectionTitleText() {
    KProperty<Object> property = properties[17];
    return (String) nudgeWebRedirectionTitleText.getValue(this, property);
  }

  /**
   * Index 15. Its constructor key capitalizes ForceUpgrade, and the lookup depends on that key
   * being spelled exactly as given.
   */
  @Override
  public String getForceUpgradeTitleText() {
    KProperty<Object> property = properties[15];
    return (String) forceUpgradeTitleText.getValue(this, property);
  }

  /**
   * Index 21, the first of the five nudge upgrade texts, which run through index 25.
   */
  @Override
  public String getNudgeUpgradeTitleText() {
    KProperty<Object> property = properties[21];
    return (String) nudgeUpgradeTitleText.getValue(this, property);
  }

  /**
   * Index 25, the cancel label and the last nudge upgrade text.
   */
  @Override
  public String getNudgeUpgradeCancelText() {
    KProperty<Object> property = properties[25];
    return (String) nudgeUpgradeCancelText.getValue(this, property);
  }

  /**
   * Index 22, read from its own key, separate from the main title at 21.
   */
  @Override
  public String getNudgeUpgradeReminderTitleText() {
    KProperty<Object> property = properties[22];
    return (String) nudgeUpgradeReminderTitleText.getValue(this, property);
  }

  /**
   * Index 10, the first of the force web redirection texts.
   */
  @Override
  public String getForceWebRedirectionMessageText() {
    KProperty<Object> property = properties[10];
    return (String) forceWebRedirectionMessageText.getValue(this, property);
  }

  /**
   * Index 11, the button label for the force web redirection prompt.
   */
  @Override
  public String getForceWebRedirectionButtonText() {
    KProperty<Object> property = properties[11];
    return (String) forceWebRedirectionButtonText.getValue(this, property);
  }

  /**
   * Index 24, the confirm label for the nudge upgrade.
   */
  @Override
  public String getNudgeUpgradeOkText() {
    KProperty<Object> property = properties[24];
    return (String) nudgeUpgradeOkText.getValue(this, property);
  }

  /**
   * Index 14, the confirm label for the force upgrade.
   */
  @Override
  public String getForceUpgradeOkText() {
    KProperty<Object> property = properties[14];
    return (String) forceUpgradeOkText.getValue(this, property);
  }

  /**
   * Snapshot at index 5. Changes to this key arrive through observeNudgeWebRedirectionEnabled.
   */
  @Override
  public boolean isNudgeWebRedirectionEnabled() {
    KProperty<Object> property = properties[5];
    return (Boolean) nudgeWebRedirectionEnabled.getValue(this, property);
  }

  /**
   * Flow form of isNudgeUpgradeEnabled, also returned by isNudgeAllowed. ConfigApi is fetched anew
   * on every call.
   */
  @Override
  public Flow<Boolean> observeNudgeUpgradeEnabled() {
    return ApiRegistry.getApi(ConfigApi.class).observeBoolean("platform.app.nudgeUpgrade.enabled", cachedNudgeUpgradeEnabled != null ? cachedNudgeUpgradeEnabled.booleanValue() : false);
  }

  /**
   * Index 16. Unset, it returns the same default URL as getNudgeWebRedirectionLink.
   */
  @Override
  public String getForceWebRedirectionLink() {
    KProperty<Object> property = properties[16];
    return (String) forceWebRedirectionLink.getValue(this, property);
  }

  /**
   * Index 13, the force upgrade message.
   */
  @Override
  public String getForceUpgradeMessageText() {
    KProperty<Object> property = properties[13];
    return (String) forceUpgradeMessageText.getValue(this, property);
  }

  /**
   * Index 23, the nudge upgrade message.
   */
  @Override
  public String getNudgeUpgradeMessageText() {
    KProperty<Object> property = properties[23];
    return (String) nudgeUpgradeMessageText.getValue(this, property);
  }

  /**
   * Flow form of isStalenessCheckNudgeEnabled, also returned by the interface's isSnoozed. The
   * fallback is false because cachedStalenessCheckNudgeEnabled is null.
   */
  @Override
  public Flow<Boolean> observeStalenessCheckNudgeEnabled() {
    return ApiRegistry.getApi(ConfigApi.class).observeBoolean("platform.app.stalenessCheckNudge.enabled", cachedStalenessCheckNudgeEnabled != null ? cachedStalenessCheckNudgeEnabled.booleanValue() : false);
  }

  /**
   * Flow form of isForceWebRedirectionEnabled. The key must stay identical to the one given
   * forceWebRedirectionEnabled in the constructor.
   */
  @Override
  public Flow<Boolean> observeForceWebRedirectionEnabled() {
    return ApiRegistry.getApi(ConfigApi.class).observeBoolean("platform.app.forceWeb.redirection.enabled", cachedForceWebRedirectionEnabled != null ? cachedForceWebRedirectionEnabled.booleanValue() : false);
  }

  /**
   * Index 19, the nudge web redirection button label.
   */
  @Override
  public String getNudgeWebRedirectionButtonText() {
    KProperty<Object> property = properties[19];
    return (String) nudgeWebRedirectionButtonText.getValue(this, property);
  }
}
