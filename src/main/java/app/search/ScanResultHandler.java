/*
 * Handles the scanner activity's result for the sub-filter search fragment, and also acts as a
 * Predicate that delegates to a Function1. For a result other than OK it may pop the navigation
 * back stack. For OK with a non-empty BARCODE extra, it sets the scope label, posts a
 * StartSearchEvent and marks a search pending.
 */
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

import java.util.function.Predicate;

// Shared callback: the host is the fragment for scan results and a predicate function for test().
public final class ScanResultHandler implements ActivityResultCallback<ActivityResult>, Predicate<Object> {
    public final Object host;

    public ScanResultHandler(Object obj) {
        this.host = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        KProperty<Object>[] property2 = SellerSubFilterSearchNavFragment.delegatedProperties;
        // The cast throws if the host is not that fragment, and getClass throws at once if the
        // host is null.
        SellerSubFilterSearchNavFragment fragment = (SellerSubFilterSearchNavFragment) host;
        fragment.getClass();
        int i = result.getResultCode();
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, takes this branch.
        if (i != -1) {
            ScanSupportConfig scanSupportConfig = fragment.getSearchScope().getScanSupportConfig();
            // The stack is popped only when a scan config exists, it asks to launch the scanner
            // directly, and no search is pending. Once a barcode has started a search, a later
            // cancel leaves the screen in place.
            if (scanSupportConfig == null || !scanSupportConfig.getLaunchDirectScanner() || fragment.getPendingSearch()) {
                return;
            }
            NavHostFragment.findNavController(fragment).popBackStack();
            return;
        }
        Intent intent = result.getData();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                String s = extras.getString("BARCODE");
                // A missing, null or empty barcode returns without changing anything.
                if (s != null && s.length() > 0) {
                    fragment.getSearchScope().setScopeLabel(s);
                    fragment.getSearchState().getStartSearchEvent().postValue(new StartSearchEvent(s, true));
                    fragment.setPendingSearch(true);
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override // java.util.function.Predicate
    public boolean test(Object t) {
        // The host must be a Function1 that returns a Boolean; a null result fails when it is
        // unboxed.
        return ((Boolean) ((Function1) host).invoke(t)).booleanValue();
    }
}
