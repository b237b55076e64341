/*
 * Answers each AuthNavigator callback by opening a URL through the platform UrlOpener API, and
 * launchUri is the path they all share. attachActivity opens the name given by the TextProvider.
 * The other three callbacks pass an empty string.
 */
package app.legal;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.host.lifecycle.AuthNavigator;
import app.host.lifecycle.TextProvider;
import logging.Logger3;
import app.module3.ApiRegistry;

import links.UrlOpener;

public final class LegalApiImpl implements AuthNavigator {
    public final TextProvider provider;


    public LegalApiImpl(TextProvider provider) {
        this.provider = provider;
    }



    @Override public void attachContext(Context context) {
        launchUri(context, "");
    }
    @Override public void attachActivity(FragmentActivity activity) {
        launchUri(activity, provider.getName());
    }

    @Override public void detachContext(Context context) {
        launchUri(context, "");
    }

    @Override public void releaseContext(Context context) {
        launchUri(context, "");
    }

    public static void launchUri(Context context, String uri) {
        // A null uri, such as a null provider name passed from attachActivity, logs an error and
        // shows a long toast instead of opening anything.
        if (uri != null) {
            ApiRegistry.getPlatformApi(UrlOpener.class).openUrl(context, uri, false);
        } else {
            Logger3.logError("LegalApiImpl", "Attempted to launch URI not found for current market", null);
            Toast.makeText(context, app.dispatching2.R.string.no_environment_specific_content_available, Toast.LENGTH_LONG).show();
        }
    }
}
