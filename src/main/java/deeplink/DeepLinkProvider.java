package deeplink;

import android.net.Uri;

import app.module3.ApiRegistry;

import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

/**
 * A DeepLinkProvider holds the PatternRules used to match incoming links to DeepLinks.
 */
public abstract class DeepLinkProvider {

  /**
   * Returns the first registered LinkPatternProvider; having none is a configuration error,
   * reported as IllegalStateException.
   */
  public static LinkPatternProvider requireProvider() {
    try {
      return CollectionsKt.first(
              ApiRegistry.getCapabilities(LinkPatternProvider.class));
    } catch (NoSuchElementException e) {
      throw new IllegalStateException(
              "Must register a LinkPatternProvider capability for your app to use deep links!");
    }
  }

  public abstract DeepLink match(Uri uri);

  public abstract PatternRule[] getPatterns();

  /**
   * Whether this provider is marked {@link Last}, so that a more specific match wins over it.
   */
  public boolean isLast() {
    return getClass().isAnnotationPresent(Last.class);
  }


}
