/*
 * Fixed set of nine seller web links, served through the CustomerDetails2 getters. The constructor
 * builds four of them by passing a base and a path to AccessibilityStringHelper.concat, and the
 * other five are string literals. Each getter returns a link rather than a customer field, so
 * callers must go by the mapping below, not by the getter names.
 */
package app.links;

import auth.customer.CustomerDetails2;
import strings.AccessibilityStringHelper;

public final class SellerLinks implements CustomerDetails2 {
    public final String auroraUrl;
    public final String sellerHomeUrl;
    public final String contactSupportUrl;
    public final String yourCasesUrl;
    public final String privacyNoticeUrl;
    public final String termsOfUseUrl;
    public final String academyUrl;
    public final String guidesUrl;
    public final String faqsUrl;

    public SellerLinks() {
        // The no-argument constructor delegates with 0, and both constructors set the same nine
        // links.
        this(0);
    }

    public SellerLinks(int i) {
        // The aurora, academy, guides and FAQ links each join a base with a path. The three
        // learning links share one base.
        String auroraUrl = AccessibilityStringHelper.concat("https://seller.retailer.example/", "aurora/v1/auroraProfilesService/gql");
        String academyUrl = AccessibilityStringHelper.concat("https://marketplacelearn.retailer.example/", "academy");
        String guidesUrl = AccessibilityStringHelper.concat("https://marketplacelearn.retailer.example/", "guides");
        String faqsUrl = AccessibilityStringHelper.concat("https://marketplacelearn.retailer.example/", "faqs");
        this.auroraUrl = auroraUrl;
        this.sellerHomeUrl = "https://www.retailer.example/global/seller/";
        this.contactSupportUrl = "https://seller.retailer.example/supporthub/m/contact-support?platform=Mobile_Android";
        this.yourCasesUrl = "https://seller.retailer.example/supporthub/your-cases?platform=Mobile_Android";
        this.privacyNoticeUrl = "https://corporate.retailer.example/privacy-security/retailer-marketplace-seller-privacy-notice";
        this.termsOfUseUrl = "https://marketplace.retailer.example/wp-content/uploads/2024/06/RetailerMarketplace_TermsofUse.pdf";
        this.academyUrl = academyUrl;
        this.guidesUrl = guidesUrl;
        this.faqsUrl = faqsUrl;
    }

    /**
     * Mapping: getCustomerId gives contact support, getFirstName your cases, getLastName guides,
     * getId aurora, getEmail FAQs, getPhone terms of use, getPostalCode academy, getCity seller
     * home, and getState the privacy notice.
     */
    @Override // auth.customer.CustomerDetails2
    public final String getCustomerId() { return contactSupportUrl; }
    @Override // auth.customer.CustomerDetails2
    public final String getFirstName() { return yourCasesUrl; }
    @Override // auth.customer.CustomerDetails2
    public final String getLastName() { return guidesUrl; }
    @Override // auth.customer.CustomerDetails2
    public final String getId() { return auroraUrl; }
    @Override // auth.customer.CustomerDetails2
    public final String getEmail() { return faqsUrl; }
    @Override // auth.customer.CustomerDetails2
    public final String getPhone() { return termsOfUseUrl; }
    @Override // auth.customer.CustomerDetails2
    public final String getPostalCode() { return academyUrl; }
    @Override // auth.customer.CustomerDetails2
    public final String getCity() { return sellerHomeUrl; }
    @Override // auth.customer.CustomerDetails2
    public final String getState() { return privacyNoticeUrl; }
}
