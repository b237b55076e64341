/*
 * Result contract that opens DorleRelActivity with no extras, because the input is ignored. It
 * turns the result into Unit on RESULT_OK and into null for any other result code.
 */
package app.seller.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.miroro.glass.seller.common.filter.DorleRelData;
import com.miroro.glass.seller.common.filter.ui.DorleRelActivity;

import java.util.ArrayList;

import kotlin.Unit;

public final class DorleRelContract extends androidx.activity.result.contract.ActivityResultContract {

    public static ArrayList<DorleRelData> filters;

    @Override
    public final Intent createIntent(Context componentActivity, Object aUnit) {
        return new Intent(componentActivity, DorleRelActivity.class);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // The data intent is never read, so only the result code matters.
        return resultCode == Activity.RESULT_OK ? Unit.INSTANCE : null;
    }
}
