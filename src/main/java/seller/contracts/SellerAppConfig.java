/*
 * Declares the app-level values that DelegatingSellerAppConfig supplies; fetchSettings is a
 * coroutine-style call taking a Kotlin continuation.
 */
package seller.contracts;

import kotlin.coroutines.Continuation;

import android.net.Uri;

import java.util.List;

public interface SellerAppConfig {
    String getAppName();

    Object fetchSettings(Continuation<? super app.result.ApiResult<? extends List<String>, ? extends app.result.ApiError>> loadItemsContinuation);

    List<String> getLocales();

    Uri getHelpUri();

    Uri getTermsUri();
}
