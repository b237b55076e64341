/*
 * Decides whether a Uri fits a link rule: SchemeMatcher compares only the scheme, while
 * HostMatcher first demands an https scheme and then compares the host; each comparison ignores
 * case.
 */
package deeplink;

import android.net.Uri;

import kotlin.text.StringsKt;

import logging.Logger3;

public abstract class LinkMatcher {
  public abstract boolean matches(final Uri uri);

  public final static class SchemeMatcher extends LinkMatcher {
    public final String scheme;

    public SchemeMatcher(String scheme) {
      this.scheme = scheme;
    }

    @Override
    public boolean matches(Uri uri) {
      return StringsKt.equals(uri.getScheme(), scheme, true /* ignore case */);
    }
  }

  public final static class HostMatcher extends LinkMatcher {
    public final String host;
    public final boolean subdomainMatch;

    public HostMatcher(String host) {
      this.host = host;
      this.subdomainMatch = false;
    }

    @Override
    public boolean matches(Uri uri) {

      // Only https links are accepted; http or any other scheme is rejected
      String scheme = uri.getScheme();
      if (!StringsKt.equals(scheme, "https" , true)) {
        return false;
      }

      String uriHost = uri.getHost();

      if (subdomainMatch) {
        if (uriHost != null && uriHost.endsWith(host)) {
          Logger3.log("AppLinkType", "hostMatches(): [Match] '" + uri.getHost() + "' ends with '" + host + '\'');
          return true;
        }
      } else {
        // Exact host match ignoring case: host "example.com" accepts "EXAMPLE.com" but not
        // "shop.example.com".
        return StringsKt.equals(uriHost, host, true /* ignore case */);
      }
      return false;
    }
  }

}
