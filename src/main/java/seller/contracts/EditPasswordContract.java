/*
 * Starts EditPasswordActivity with no extras and returns its "password_changed" string extra, or
 * the empty string when the result is not RESULT_OK (-1) or the intent, its extras or that extra
 * is missing.
 */
package seller.contracts;

import android.content.Intent;
import android.os.BaseBundle;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract;

import com.miroro.glass.seller.account.ui.editpassword.EditPasswordActivity;

import kotlin.Unit;

public final class EditPasswordContract extends ActivityResultContract<Unit, String> {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Unit input) {
        return new Intent(context, EditPasswordActivity.class);
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final String parseResult(int i, Intent intent) {
        String string;
        BaseBundle extras;
        // Each assignment inside the condition runs only after the earlier checks pass, so
        // getExtras and getString are never called on null.
        return (i != -1 || intent == null || (extras = intent.getExtras()) == null || (string = extras.getString("password_changed")) == null) ? "" : string;
    }
}
