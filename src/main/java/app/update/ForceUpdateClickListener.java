/*
 * Click handler for the force-update screen. It either opens a web link or starts the in-app
 * update coroutine, depending on the fragment's redirection flag.
 */
package app.update;

import android.view.View;
import android.webkit.URLUtil;

import glass.platform.app.update.ui.AppForceUpdateFragment;

import app.config5.UpgradeConfigProvider;
import app.module3.ApiRegistry;
import kotlinx.coroutines.BuildersKt;
import links.UrlOpener;

public final class ForceUpdateClickListener implements View.OnClickListener {
    public final AppForceUpdateFragment fragment;

    public ForceUpdateClickListener(AppForceUpdateFragment $receiver) {
        this.fragment = $receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // In web-redirection mode, the link from the upgrade config is used only if it is a valid
        // URL.
        if (this.fragment.isForceWebRedirection()) {
            String url = UpgradeConfigProvider.getUpgradeConfig().getForceWebRedirectionLink();
            if (!URLUtil.isValidUrl(url)) {
                // Fallback example: an empty or malformed configured link fails isValidUrl, so the
                // fragment's own web URL is opened instead.
                url = this.fragment.getWebUrl();
            }
            ApiRegistry.getPlatformApi(UrlOpener.class).openUrl(this.fragment.requireContext(), url, true);
            // Returning here keeps the update coroutine from also starting after the link opens.
            return;
        }
        // Runs in the fragment's scope, so the work is tied to that scope's lifetime.
        new ForceUpdateCoroutine(this.fragment).launchIn(this.fragment.getScope());
    }
}
