/*
 * Contract for a barcode scanner. isAvailable reports support, startScanner launches a scan
 * through an activity result launcher, and showScanner opens one for an activity by task name.
 */
package elritia.cache;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import androidx.activity.result.ActivityResultLauncher;

import com.miroro.glass.elritia.ElriTiaConfig;
import com.miroro.glass.elritia.handlers.GlobalTaskScannerHandler;

public interface ScannerController {
    boolean isAvailable();

    void startScanner(ActivityResultLauncher launcher, FragmentActivity activity, ElriTiaConfig config, GlobalTaskScannerHandler handler, String taskName);

    void showScanner(Activity activity, String taskName);
}
