package cookies;

import java.net.HttpCookie;
import java.util.List;

import feature.FeatureModule;

/**
 * Lookup of stored HTTP cookies by name or as a full list.
 */
public interface CookieStore2 extends FeatureModule {
    HttpCookie getCookie(String str);

    List<HttpCookie> getCookies();
}
