package app.veldatia;

/**
 * Remote settings of the seller account and help screens: which entries are shown and the links
 * that they open.
 */
public interface TelemetryComponent {
    boolean isEditNameEnabled();

    boolean isNotificationsEnabled();

    boolean isLearnEnabled();

    boolean isMarketplaceLearnEnabled();

    boolean isCasesEnabled();

    boolean isContactSupportEnabled();

    boolean isShareStorefrontEnabled();

    String getPrivacyAndSecurityUrl();

    String getAcademyUrl();

    boolean isEditPasswordEnabled();

    String getLearnAccountSettingsUrl();

    String getTermsOfUseUrl();

    String getGuidesUrl();

    boolean isGiveFeedbackEnabled();

    String getFaqUrl();

    boolean isPersonalInfoEnabled();

    String getCasesUrl();

    String getStoreFrontUrl();

    String getContactSupportUrl();

    String getShareAppUrl();

    boolean isMessageHistoryEnabled();

    boolean isFileStatusEnabled();

    boolean isLearnSectionEnabled();
}
