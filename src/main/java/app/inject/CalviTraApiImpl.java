/*
 * Implements the auth and search calls by building headers and bodies and passing them to a
 * CacheService client that is created lazily. Headers start from the shared CacheRegistry.entries
 * map. validate, refreshToken and switchPartner copy that map before adding WM_API.VERSION "2".
 * getAuthenticatedUrl merges version "1" into a new map. signOut and searchItems send the map
 * unchanged. JSON bodies share one UTF-8 encoding path, and rethrow lets their checked exceptions
 * through unwrapped. The client is built on the first getClient call and reused after that.
 */
package app.inject;

import android.net.Uri;

import app.cache.CacheRegistry;
import authservice.CacheService;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import app.module3.ApiRegistry;
import retrofit2.Response;
import app.registry.Identifiable;
import app.seller.auth.CalviTraService;

import com.miroro.glass.seller.auth.api.model.SearchItem;
import com.miroro.glass.seller.auth.api.model.SessionInfo;
import com.miroro.glass.seller.auth.service.GetAuthenticatedUrlResponse;
import com.miroro.glass.seller.auth.service.RefreshTokenResponse;
import com.miroro.glass.seller.auth.service.SignOutResponse;
import com.miroro.glass.seller.auth.service.SwitchPartnerResponse;
import com.miroro.glass.seller.auth.service.ValidateResponse;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.Charsets;

import org.json.JSONObject;

import seller.auth.RedirectProvider;

public final class CalviTraApiImpl implements CalviTraApi {

    public final RedirectProvider api;
    /**
     * Kotlin's lazy runs the CacheLookup initializer once, synchronized by default, on the first
     * getClient call.
     */
    public final Lazy client$delegate;

    /**
     * The reflection exceptions can only come from the fallback newInstance, for example when
     * RedirectProvider has no accessible no-argument constructor.
     */
    public CalviTraApiImpl() throws IllegalAccessException, InstantiationException {

        // A registered instance is reused. The fallback instance is not put back into ApiRegistry
        // here, so each construction without a registered one makes its own.
        Identifiable existingClient = ApiRegistry.getApi(RedirectProvider.class);
        if (existingClient == null) {
            existingClient = (Identifiable) RedirectProvider.class.newInstance();

        }
        this.api = (RedirectProvider) existingClient;
        // The initializer gets this instance but does not run until getClient reads the lazy
        // value.
        this.client$delegate = LazyKt.lazy(
            new CacheLookup(this)
        );
    }

    @Override
    public Object validate(String code, String verifier, Continuation<? super Response<ValidateResponse>> continuation) {
        // Works on a copy of CacheRegistry.entries, so the put below stays local to this call.
        Map<String, String> headers = MapsKt.toMutableMap(CacheRegistry.entries);
        headers.put("WM_API.VERSION", "2");
        CacheService client = getClient();
        // A two-entry body map, for example code=abc and cv=xyz.
        Map<String, String> body = MapsKt.mapOf(
            TuplesKt.to("code", code),
            TuplesKt.to("cv", verifier)
        );
        return client.validate(body, headers, continuation);
    }

    @Override
    public Object getAuthenticatedUrl(String refreshAuthKey, Uri url, Continuation<? super Response<GetAuthenticatedUrlResponse>> continuation) {
        try {
            // JSONObject.put declares the checked JSONException, which is why this body sits in a
            // try block and the exception is passed to rethrow.
            JSONObject json = new JSONObject();
            json.put("refreshAuthKey", refreshAuthKey);
            json.put("url", url.toString());

            CacheService client = getClient();
            String jsonString = json.toString();

            // The block below only fixes the media type and charset.
            MediaType mediaType = MediaType.Companion.parse("application/json");
            Charset charset = Charsets.UTF_8;
            // Trace: the literal type parses to a non-null type with no charset, so charset(null)
            // is null. The type is reparsed as application/json; charset=utf-8 and the bytes stay
            // UTF-8.
            if (mediaType != null) {
                Charset newCharset = mediaType.charset(null);
                if (newCharset == null) {
                    mediaType = MediaType.Companion.parse(mediaType + "; charset=utf-8");
                } else {
                    charset = newCharset;
                }
            }
            byte[] bytes = jsonString.getBytes(charset);
            int size = bytes.length;
            // With offset 0 and count equal to the array length, the check always passes; for
            // example, a 40-byte body checks (40, 0, 40).
            Util.checkOffsetAndCount(size, 0, size);
            RequestBody requestBody = RequestBody.Companion.create(bytes, mediaType, 0, size);
            Map<String, String> headers = CacheRegistry.entries;
            Map<String, String> extra = MapsKt.mapOf(
                TuplesKt.to("WM_API.VERSION", "1")
            );
            // MapsKt.plus returns a new map in which the right-hand entries win. Version 1
            // replaces any WM_API.VERSION in the shared map, and the shared map itself is left
            // unchanged.
            headers = MapsKt.plus(headers, extra);

            return client.getAuthenticatedUrl(requestBody, headers, continuation);
        } catch (Throwable thrown) {
            // The throw keyword is there for the compiler. rethrow never returns, so the original
            // throwable, checked or not, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object refreshToken(String refreshAuthKey, Continuation<? super Response<RefreshTokenResponse>> continuation) {
        try {
            Map<String, String> headers = MapsKt.toMutableMap(CacheRegistry.entries);
            // Writes version "2" into a copy of the shared entries map, so later calls do not see
            // this value.
            headers.put("WM_API.VERSION", "2");

            // The body has a single field, for example {"refreshAuthKey":"k1"}. On Android,
            // putting a null value removes the key, which leaves {}.
            JSONObject json = new JSONObject().put("refreshAuthKey", refreshAuthKey);
            CacheService client = getClient();

            String jsonString = json.toString();
            MediaType mediaType = MediaType.Companion.parse("application/json");
            Charset charset = Charsets.UTF_8;
            if (mediaType != null) {
                Charset newCharset = mediaType.charset(null);
                if (newCharset == null) {
                    mediaType = MediaType.Companion.parse(mediaType + "; charset=utf-8");
                } else {
                    charset = newCharset;
                }
            }
            byte[] bytes = jsonString.getBytes(charset);
            int region = bytes.length;
            Util.checkOffsetAndCount(region, 0, region);
            RequestBody requestBody = RequestBody.Companion.create(bytes, mediaType, 0, region);

            // These are the copied headers carrying version 2, not the shared map.
            return client.refreshToken(requestBody, headers, continuation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object signOut(String refreshAuthKey, Continuation<? super Response<SignOutResponse>> continuation) {
        try {
            JSONObject json = new JSONObject().put("refreshAuthKey", refreshAuthKey);
            CacheService client = getClient();

            String jsonString = json.toString();
            MediaType mediaType = MediaType.Companion.parse("application/json");
            Charset charset = Charsets.UTF_8;
            if (mediaType != null) {
                Charset newCharset = mediaType.charset(null);
                if (newCharset == null) {
                    mediaType = MediaType.Companion.parse(mediaType + "; charset=utf-8");
                } else {
                    charset = newCharset;
                }
            }
            byte[] bytes = jsonString.getBytes(charset);
            int region = bytes.length;
            Util.checkOffsetAndCount(region, 0, region);
            RequestBody requestBody = RequestBody.Companion.create(bytes, mediaType, 0, region);
            // Sends whatever headers the shared map holds at this point.
            Map<String, String> headers = CacheRegistry.entries;

            return client.signOut(requestBody, headers, continuation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object switchPartner(String partnerId, Continuation<? super Response<SwitchPartnerResponse>> continuation) {

        // The map is copied so the user-name and version writes below never touch the shared
        // entries.
        Map<String, String> headers = MapsKt.toMutableMap(CacheRegistry.entries);
        // The session is read on every call, so the header reflects the current login.
        CalviTraService auth = ApiRegistry.requireApi(CalviTraService.class);
        SessionInfo session = auth.getSessionInfo();
        // With no session or no login id, the user-name header is left out and the request is
        // still sent.
        if (session != null) {
            String loginId = session.getLoginId();
            if (loginId != null) {
                Map<String, String> extra = MapsKt.mapOf(
                    TuplesKt.to("WM_AURORA.USER_NAME", loginId)
                );
                headers.putAll(extra);
            }
        }
        // This is written last, so version 2 overrides any version carried over from the shared
        // map.
        headers.put("WM_API.VERSION", "2");
        CacheService client = getClient();
        return client.switchPartner(partnerId, headers, continuation);
    }

    @Override
    public Object searchItems(String itemNumber, Continuation<? super Response<List<SearchItem>>> continuation) {

        // No version header is added, and the shared map is passed directly. The body has one
        // entry, for example value=12345.
        Map<String, String> headers = CacheRegistry.entries;
        Map<String, String> body = MapsKt.mapOf(
            TuplesKt.to("value", itemNumber)
        );

        CacheService client = getClient();
        return client.search(body, headers, continuation);
    }

    public final CacheService getClient() {
        Lazy lazy = this.client$delegate;
        // The first call runs the initializer, and later calls return the same CacheService.
        return (CacheService) lazy.getValue();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased, so the
        // exact throwable escapes and the method never returns normally.
        throw (T) thrown;
    }
}
