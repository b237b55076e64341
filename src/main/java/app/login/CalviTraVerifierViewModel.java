/*
 * Starts a seller sign-in. startAuthFlow marks the CalviTraService login status as in progress and
 * takes the login URL from the registered RedirectProvider, or from a new instance if none is
 * registered. It appends a "chg" query parameter holding a SHA-256 challenge of a fresh random
 * verifier, then posts a LoadSignInActionEvent carrying the resulting Uri to loginStatus.
 * stateFlow is built over loginStatus for observers.
 */
package app.login;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.constants.AppConstants;

import app.launch.events.LaunchEvent;

import logging.Logger3;

import app.module3.ApiRegistry;

import app.seller.auth.CalviTraService;

import app.seller.state2.SellerBaseViewModel;

import com.miroro.glass.seller.auth.api.model.SellerLoginStatus;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import kotlinx.coroutines.Dispatchers;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import seller.auth.RedirectProvider;

public final class CalviTraVerifierViewModel extends SellerBaseViewModel {
    public final MutableLiveData<LaunchEvent> loginStatus = new MutableLiveData<>();
    /**
     * Created from loginStatus, so it is tied to the same LaunchEvent values that startAuthFlow
     * posts.
     */
    public final EventLiveData stateFlow = EventLiveDataFactory.createEventLiveData(loginStatus);

    public CalviTraVerifierViewModel() {
        super("SellerVerifierViewModel", Dispatchers.getIO());
    }

    public final void startAuthFlow() {
        try {
            Uri uri;
            // Status is set before any URL or digest work, so if a later step throws, the status
            // stays InProgress.
            ApiRegistry.requireApi(CalviTraService.class).setLoginStatus(SellerLoginStatus.InProgress.INSTANCE);
            RedirectProvider redirectProvider = ApiRegistry.getApi(RedirectProvider.class);
            if (redirectProvider == null) {
                // Fallback through the no-argument constructor; any reflection failure reaches the
                // catch block and is rethrown unchecked.
                redirectProvider = RedirectProvider.class.newInstance();
            }
            Uri.Builder builder = Uri.parse(redirectProvider.getLoginUrl()).buildUpon();
            // random code verifier and its SHA-256 challenge
            SecureRandom secureRandom = new SecureRandom();
            byte[] bArr = new byte[43];
            secureRandom.nextBytes(bArr);
            // 43 random bytes encode to 58 URL-safe Base64 characters without padding: 14 full
            // 3-byte groups give 56 characters, and the last byte gives 2 more.
            String encodeToString = Base64.getUrlEncoder().withoutPadding().encodeToString(bArr);
            // Kept in a shared static field, replaced on every call, so only the verifier from the
            // latest flow remains there.
            AppConstants.empty = encodeToString;
            Logger3.logInfo("CodeChallengeHelper", "code generated");
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Charset charset = StandardCharsets.US_ASCII;
            // The verifier holds only Base64url characters, which are all ASCII, so US-ASCII
            // encoding loses nothing.
            byte[] bytes = AppConstants.empty.getBytes(charset);
            byte[] digest = instance.digest(bytes);
            // The 32-byte SHA-256 digest becomes 43 characters: 10 full groups give 40, and the
            // last 2 bytes give 3.
            String encodeToString2 = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
            Logger3.logInfo("CodeChallengeHelper", "challenge: " + encodeToString2);
            Uri.Builder appendQueryParameter = builder.appendQueryParameter("chg", encodeToString2);
            uri = appendQueryParameter.build();
            // postValue lets this run off the main thread; LiveData delivers the value on the main
            // thread.
            this.loginStatus.postValue(new LaunchEvent.LoadSignInActionEvent(uri));
        } catch (Throwable thrown) {
            // Checked exceptions such as NoSuchAlgorithmException or InstantiationException pass
            // through unwrapped, without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
