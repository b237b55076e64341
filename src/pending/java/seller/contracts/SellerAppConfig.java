package seller.contracts;

import seller.additem.LoadItemsContinuation;

import android.net.Uri;

import java.util.List;

/**
 * App-level settings read by seller screens.
 */
public interface SellerAppConfig {
    String getAppName();

    Object fetchSettings(LoadItemsContinuation loadItemsContinuation);

    List<String> getLocales();

    Uri getHelpUri();

    Uri getTermsUri();
}
