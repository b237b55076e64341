package deeplink;

/**
 * A DeepLink created without a URI.
 */
public abstract class FallbackDeepLink extends DeepLink {
  /**
   * Passes a null URI, so both uri and normalizedUri are null.
   */
  protected FallbackDeepLink() {
    super(null);
  }
}
