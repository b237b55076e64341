package app.search;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;

import app.search.state.StartSearchEvent;
import com.miroro.glass.seller.common.search.SellerSubFilterSearchNavFragment;
import com.miroro.glass.seller.common.search.model.ScanSupportConfig;

import androidx.navigation.fragment.NavHostFragment;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import sdk.pendo.io.d6.j_2;

// Shared callback: the host is the fragment for scan results and a predicate function for test().
public final class ScanResultHandler implements ActivityResultCallback<ActivityResult>, j_2 {
    public final Object host;

    public ScanResultHandler(Object obj) {
        this.host = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        KProperty<Object>[] property2 = SellerSubFilterSearchNavFragment.delegatedProperties;
        SellerSubFilterSearchNavFragment fragment = (SellerSubFilterSearchNavFragment) host;
        fragment.getClass();
        int i = result.f;
        // -1 is the OK result code; anything else counts as cancelled or failed.
        if (i != -1) {
            ScanSupportConfig scanSupportConfig = fragment.searchScope.scanSupportConfig;
            // Goes back only when the scope opened the scanner directly and no search has been
            // started, so cancelling does not leave an empty screen behind.
            if (scanSupportConfig == null || !scanSupportConfig.launchDirectScanner || fragment.pendingSearch) {
                return;
            }
            NavHostFragment.findNavController(fragment).r();
            return;
        }
        // A missing intent, missing extras or empty barcode does nothing.
        Intent intent = result.s;
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                String s = extras.getString("BARCODE");
                if (s != null && s.length() > 0) {
                    // The barcode becomes the scope label and the search text, and pendingSearch
                    // is set so a later cancel does not navigate back.
                    fragment.searchScope.scopeLabel = s;
                    fragment.viewModel.events.post(new StartSearchEvent(s, 2));
                    fragment.pendingSearch = true;
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override // sdk.pendo.io.d6.j_2
    public boolean test(Object t) {
        return sdk.pendo.io.e9.a_2.b(t, (Function1) host);
    }
}
