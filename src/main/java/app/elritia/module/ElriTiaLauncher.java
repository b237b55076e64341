/*
 * Opens the ElriTia scanner screen in one of two ways. For a result, it goes through an
 * ActivityResultLauncher and passes the config, task handler and client name. As a plain start, it
 * uses custom enter and exit animations and passes no config.
 */
package app.elritia.module;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.miroro.android.seller.R;
import com.miroro.glass.elritia.ElriTiaConfig;
import com.miroro.glass.elritia.handlers.GlobalTaskScannerHandler;
import com.miroro.glass.elritia.views.ElriTiaActivity;

import androidx.activity.result.ActivityResultLauncher;

import elritia.cache.ScannerController;

import scanner.flags.ScannerFlagsHolder;

public final class ElriTiaLauncher implements ScannerController {
    @Override // elritia.cache.ScannerController
    public boolean isAvailable() {
        // The flags are fetched from the holder on each call, not kept by this class.
        return ScannerFlagsHolder.getScannerFlags().isElriTiaEnabled();
    }

    @Override // elritia.cache.ScannerController
    public void startScanner(ActivityResultLauncher launcher, FragmentActivity activity, ElriTiaConfig glrScannerConfig, GlobalTaskScannerHandler elriTiaTaskHandler, String clientName) {
        // The task bundle is always sent empty, so ElriTiaActivity gets a Bundle rather than a
        // missing extra.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, ElriTiaActivity.class);
        intent.putExtra("extraTaskHandler", elriTiaTaskHandler);
        intent.putExtra("extraIncludeAllHandlers", false);
        intent.putExtra("extraTaskBundle", bundle);
        intent.putExtra("extraElriTiaConfig", glrScannerConfig);
        intent.putExtra("extraClient", clientName);
        launcher.launch(intent);
    }

    @Override // elritia.cache.ScannerController
    public void showScanner(Activity activity, String clientName) {
        Intent intent = new Intent(activity, ElriTiaActivity.class);
        // The config extra is set explicitly to null; the Parcelable cast picks one putExtra
        // overload, since a bare null would be ambiguous.
        intent.putExtra("extraElriTiaConfig", (Parcelable) null);
        intent.putExtra("extraClient", clientName);
        // makeCustomAnimation applies scanner_enter to the incoming screen and scanner_exit to the
        // screen being left.
        activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity, R.anim.scanner_enter, R.anim.scanner_exit).toBundle());
    }
}
