/*
 * Platform API for HttpCookie lookup by string, plus listing all cookies.
 */
package cookies;

import java.net.HttpCookie;
import java.util.List;

import app.module3.PlatformApi;

public interface CookieStore2 extends PlatformApi {
    HttpCookie getCookie(String str);

    List<HttpCookie> getCookies();
}
