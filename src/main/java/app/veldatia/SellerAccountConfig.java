/*
 * Exposes seller account and help screen settings, both on/off switches and link URLs, each read
 * through its own ConfigProperty. The constructor binds every property to a preference key with
 * booleanPreference or stringPreference. It passes true for each switch and a URL string for each
 * link. Each getter calls getValue on its property with this object and one entry of the static
 * $$delegatedProperties array, then casts the result to Boolean or String. Because the array order
 * fixes which entry each getter passes, the entries and the getter indexes must change together.
 */
package app.veldatia;

import scan.engine.ConfigProperty;

import app.config.api.PreferenceDelegatesKt;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class SellerAccountConfig implements TelemetryComponent {
    /**
     * There are twenty-four descriptors, each made by ScheduledExecutorProvider.createProperty
     * from the class, property name and getter signature. Indexes 0 to 8 are the page switches
     * from personal info to edit password, 9 to 15 are the URLs from contact support to account
     * settings learning, 16 is the learn switch, 17 to 20 are the academy, guides, FAQ and share
     * app URLs, and 21 to 23 are the help switches. Index 11, the marketplace learn URL, is passed
     * by no getter here.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerAccountPersonalInfoPageEnabled", "isSellerAccountPersonalInfoPageEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerAccountNotificationsPageEnabled", "isSellerAccountNotificationsPageEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerAccountContactSupportEnabled", "isSellerAccountContactSupportEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerAccountCasesEnabled", "isSellerAccountCasesEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerAccountMarketplaceLearnEnabled", "isSellerAccountMarketplaceLearnEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerAccountShareStorefrontEnabled", "isSellerAccountShareStorefrontEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerAccountGiveFeedbackEnabled", "isSellerAccountGiveFeedbackEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerAccountEditNameEnabled", "isSellerAccountEditNameEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerAccountEditPasswordEnabled", "isSellerAccountEditPasswordEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerAccountContactSupportUrl", "getSellerAccountContactSupportUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerAccountCasesUrl", "getSellerAccountCasesUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerAccountMarketplaceLearnUrl", "getSellerAccountMarketplaceLearnUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerAccountTermsOfUseUrl", "getSellerAccountTermsOfUseUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerAccountPrivacyAndSecurityUrl", "getSellerAccountPrivacyAndSecurityUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerAccountStoreFrontUrl", "getSellerAccountStoreFrontUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerLearnAccountSettingsUrl", "getSellerLearnAccountSettingsUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerAccountLearnEnabled", "getSellerAccountLearnEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerAccountAcademyUrl", "getSellerAccountAcademyUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerGuidesUrl", "getSellerGuidesUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "sellerFAQUrl", "getSellerFAQUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "shareAppUrl", "getShareAppUrl()Ljava/lang/String;", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerHelpMessageHistoryEnabled", "isSellerHelpMessageHistoryEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerHelpFileStatusEnabled", "isSellerHelpFileStatusEnabled()Z", 0), ScheduledExecutorProvider.createProperty(SellerAccountConfig.class, "isSellerHelpLearnSectionEnabled", "isSellerHelpLearnSectionEnabled()Z", 0)};
    /**
     * Switches for editing the name and password, read with descriptors 7 and 8.
     */
    public final ConfigProperty editNameEnabled$delegate;
    public final ConfigProperty editPasswordEnabled$delegate;

    @Override
    public boolean isEditNameEnabled() {
        // Unboxing throws NullPointerException if the property yields null, and the cast throws
        // ClassCastException for a non-Boolean value. The same holds for every boolean getter
        // below.
        return ((Boolean) this.editNameEnabled$delegate.getValue(this, $$delegatedProperties[7])).booleanValue();
    }

    public final ConfigProperty notificationsEnabled$delegate;

    @Override
    public boolean isNotificationsEnabled() {
        // Index 1 is the notifications page descriptor, bound to
        // seller.account.notifications.enabled.
        return ((Boolean) this.notificationsEnabled$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    @Override
    public boolean isLearnEnabled() {
        // This reads learnEnabled$delegate, which is declared further down. Index 16 is the
        // sellerAccountLearnEnabled descriptor, not the marketplace learn switch at index 4.
        return ((Boolean) this.learnEnabled$delegate.getValue(this, $$delegatedProperties[16])).booleanValue();
    }

    public final ConfigProperty marketplaceLearnEnabled$delegate;

    @Override
    public boolean isMarketplaceLearnEnabled() {
        // Index 4 is the marketplace learn switch. Its URL counterpart at index 11 has no getter.
        return ((Boolean) this.marketplaceLearnEnabled$delegate.getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    public final ConfigProperty casesEnabled$delegate;

    @Override
    public boolean isCasesEnabled() {
        // Index 3 is bound to the seller.account.cases.enabled key, and the matching URL getter
        // uses index 10.
        return ((Boolean) this.casesEnabled$delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public final ConfigProperty contactSupportEnabled$delegate;

    @Override
    public boolean isContactSupportEnabled() {
        // Index 2 is the contact support switch. The link for that page is read separately with
        // index 9.
        return ((Boolean) this.contactSupportEnabled$delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final ConfigProperty shareStorefrontEnabled$delegate;

    @Override
    public boolean isShareStorefrontEnabled() {
        // Index 5 is bound to seller.account.shareStoreFront.enabled, whose key spells StoreFront
        // with a capital F.
        return ((Boolean) this.shareStorefrontEnabled$delegate.getValue(this, $$delegatedProperties[5])).booleanValue();
    }

    /**
     * Read by getTermsOfUseUrl with descriptor 12.
     */
    public final ConfigProperty termsOfUseUrl$delegate;

    @Override
    public String getPrivacyAndSecurityUrl() {
        // Casting null to String succeeds, so a null preference value reaches callers as null. The
        // same holds for every String getter. Index 13 is the privacy and security URL.
        return (String) this.privacyAndSecurityUrl$delegate.getValue(this, $$delegatedProperties[13]);
    }

    public final ConfigProperty privacyAndSecurityUrl$delegate;
    public final ConfigProperty learnAccountSettingsUrl$delegate;
    public final ConfigProperty learnEnabled$delegate;

    // Help screen sections: message history and file status links, and the learn section.
    public final ConfigProperty messageHistoryEnabled$delegate;
    public final ConfigProperty fileStatusEnabled$delegate;
    public final ConfigProperty learnSectionEnabled$delegate;

    @Override
    public boolean isMessageHistoryEnabled() {
        // Indexes 21 to 23 are the last three descriptors, so these three help getters depend on
        // the array keeping its tail order.
        return ((Boolean) this.messageHistoryEnabled$delegate.getValue(this, $$delegatedProperties[21])).booleanValue();
    }

    @Override
    public boolean isFileStatusEnabled() {
        // Index 22 is bound to seller.help.fileStatus.enabled.
        return ((Boolean) this.fileStatusEnabled$delegate.getValue(this, $$delegatedProperties[22])).booleanValue();
    }

    @Override
    public boolean isLearnSectionEnabled() {
        // Index 23 is bound to seller.help.learnSection.enabled.
        return ((Boolean) this.learnSectionEnabled$delegate.getValue(this, $$delegatedProperties[23])).booleanValue();
    }
    public final ConfigProperty academyUrl$delegate;

    @Override
    public String getAcademyUrl() {
        // Index 17 comes right after the learn switch at 16.
        return (String) this.academyUrl$delegate.getValue(this, $$delegatedProperties[17]);
    }

    @Override
    public boolean isEditPasswordEnabled() {
        // Index 8 is the last of the nine page switches.
        return ((Boolean) this.editPasswordEnabled$delegate.getValue(this, $$delegatedProperties[8])).booleanValue();
    }

    @Override
    public String getLearnAccountSettingsUrl() {
        // Index 15 is bound to the key seller.account.learnAboutAccountSettings, which lacks the
        // Url suffix that the other link keys carry.
        return (String) this.learnAccountSettingsUrl$delegate.getValue(this, $$delegatedProperties[15]);
    }

    @Override
    public String getTermsOfUseUrl() {
        // Index 12 is bound to seller.account.termsOfUseUrl.
        return (String) this.termsOfUseUrl$delegate.getValue(this, $$delegatedProperties[12]);
    }

    public final ConfigProperty storeFrontUrl$delegate;
    public final ConfigProperty guidesUrl$delegate;
    public final ConfigProperty faqUrl$delegate;

    @Override
    public String getGuidesUrl() {
        // Index 18 sits between the academy URL at 17 and the FAQ URL at 19.
        return (String) this.guidesUrl$delegate.getValue(this, $$delegatedProperties[18]);
    }

    public final ConfigProperty sellerAccountPersonalInfoEnabled$delegate;

    @Override
    public boolean isGiveFeedbackEnabled() {
        // Index 6 is bound to seller.account.giveFeedback.enabled. The field it reads is declared
        // just below.
        return ((Boolean) this.giveFeedbackEnabled$delegate.getValue(this, $$delegatedProperties[6])).booleanValue();
    }

    public final ConfigProperty giveFeedbackEnabled$delegate;

    @Override
    public String getFaqUrl() {
        // Index 19 is bound to seller.account.faqUrl.
        return (String) this.faqUrl$delegate.getValue(this, $$delegatedProperties[19]);
    }

    @Override
    public boolean isPersonalInfoEnabled() {
        // Index 0 is the first descriptor, isSellerAccountPersonalInfoPageEnabled.
        return ((Boolean) this.sellerAccountPersonalInfoEnabled$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    public final ConfigProperty casesUrl$delegate;

    @Override
    public String getCasesUrl() {
        // Index 10 is bound to seller.account.casesUrl.
        return (String) this.casesUrl$delegate.getValue(this, $$delegatedProperties[10]);
    }

    @Override
    public String getStoreFrontUrl() {
        // Index 14 is bound to seller.account.storeFrontUrl.
        return (String) this.storeFrontUrl$delegate.getValue(this, $$delegatedProperties[14]);
    }

    public final ConfigProperty contactSupportUrl$delegate;

    @Override
    public String getContactSupportUrl() {
        // Index 9 is the first URL descriptor, after the nine switches.
        return (String) this.contactSupportUrl$delegate.getValue(this, $$delegatedProperties[9]);
    }

    public final ConfigProperty shareAppUrl$delegate;

    @Override
    public String getShareAppUrl() {
        // Index 20 is the last URL descriptor, just before the three help switches.
        return (String) this.shareAppUrl$delegate.getValue(this, $$delegatedProperties[20]);
    }

    /**
     * Delegates with 0, so both constructors build the same set of properties.
     */
    public SellerAccountConfig() {
        this(0);
    }

    /**
     * Every ConfigProperty field is final and is assigned here exactly once. A getter whose field
     * is missing from this list would not compile.
     */
    public SellerAccountConfig(int i) {
        // The account page switches, each bound to a seller.account key with true as the second
        // argument.
        this.sellerAccountPersonalInfoEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.personalInfo.enabled", true);
        this.notificationsEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.notifications.enabled", true);
        this.contactSupportEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.contactSupport.enabled", true);
        this.casesEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.cases.enabled", true);
        this.marketplaceLearnEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.marketplaceLearn.enabled", true);
        this.shareStorefrontEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.shareStoreFront.enabled", true);
        this.giveFeedbackEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.giveFeedback.enabled", true);
        this.editNameEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.editName.enabled", true);
        this.editPasswordEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.editPassword.enabled", true);
        // Link settings, each bound to a seller.account key with a full URL string as the second
        // argument.
        this.contactSupportUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.contactSupportUrl", "https://seller.retailer.example/supporthub/m/contact-support?platform=Mobile_Android");
        this.casesUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.casesUrl", "https://seller.retailer.example/supporthub/your-cases?platform=Mobile_Android");
        // Result not kept: no getter reads this preference
        PreferenceDelegatesKt.stringPreference("seller.account.marketplaceLearnUrl", "https://marketplacelearn.retailer.example/");
        this.termsOfUseUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.termsOfUseUrl", "https://marketplace.retailer.example/wp-content/uploads/2024/06/RetailerMarketplace_TermsofUse.pdf");
        this.privacyAndSecurityUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.privacyAndSecurityUrl", "https://corporate.retailer.example/privacy-security/retailer-marketplace-seller-privacy-notice");
        this.storeFrontUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.storeFrontUrl", "https://www.retailer.example/global/seller/");
        this.learnAccountSettingsUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.learnAboutAccountSettings", "https://marketplacelearn.retailer.example/guides/troubleshoot-the-retailer-seller-app#account");
        // The learn switch uses the seller.account prefix, while the next three switches use
        // seller.help.
        this.learnEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.account.learn.enabled", true);
        this.messageHistoryEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.help.messageHistory.enabled", true);
        this.fileStatusEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.help.fileStatus.enabled", true);
        this.learnSectionEnabled$delegate = PreferenceDelegatesKt.booleanPreference("seller.help.learnSection.enabled", true);
        // These four URL keys back descriptors 17 to 20 in the same order.
        this.academyUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.academyUrl", "https://marketplacelearn.retailer.example/academy");
        this.guidesUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.guidesUrl", "https://marketplacelearn.retailer.example/guides");
        this.faqUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.faqUrl", "https://marketplacelearn.retailer.example/faqs");
        this.shareAppUrl$delegate = PreferenceDelegatesKt.stringPreference("seller.account.shareAppUrl", "https://play.google.com/store/apps/details?id=com.example.sellerapp");
    }
}
