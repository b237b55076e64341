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
        if (this.fragment.isForceWebRedirection) {
            String url = UpgradeConfigProvider.getUpgradeConfig().getForceWebRedirectionLink2();
            if (!URLUtil.isValidUrl(url)) {
                url = this.fragment.webUrl;
            }
            ApiRegistry.getPlatformApi(UrlOpener.class).openUrl(this.fragment.requireContext(), url, true);
            return;
        }
        // Otherwise, starts the update coroutine in the fragment's scope.
        BuildersKt.launch(this.fragment.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ForceUpdateCoroutine(this.fragment, null));
    }
}
