package app.seller.state;

/**
 * Read-only view of a loading state; the shown code does not define how the flags combine.
 */
public interface FlagProvider {

    boolean isReady();

    boolean isLoading();

    boolean hasError();

    Object getData();
}
