package app.model2;

/**
 * Read-only view of an account summary; the Integer getters are boxed and so may return null,
 * unlike the int ones.
 */
public interface AccountSummary2 {

    String getTitle();

    String getSummary();

    int getStatus();

    int getOrder();

    int getPriority();

    String getCode();

    String getLocale();

    int getDepth();

    int getSpan();

    String getColor();

    int getOffset();

    Integer getLimit();

    Integer getCount();

    Integer getTotal();

    String getHint();

    String getMessage();

    String getAmount();

    int getFlags();

    Integer getRetries();

    int getWeight();

    // The phone collection screens' copy (AuthModuleProvider.provideAuthService): headline texts by
    // the referrer that opened the flow, and the string resources of its links and footers.

    String getTypText();

    String getVerifyTitle();

    String getCheckoutTitle();

    String getDefaultTitle();

    String getTypHeader();

    String getTypSubtitle();

    String getDefaultSubtitle();

    int getTypActionLink();

    int getDefaultActionLink();

    int getFooterText();

    int getMaskPhoneFooter();

    int getTermsLink();
}
