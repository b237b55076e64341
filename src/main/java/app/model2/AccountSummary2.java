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
}
