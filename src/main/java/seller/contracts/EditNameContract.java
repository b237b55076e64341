/*
 * Launches EditNameActivity with a Profile in the "profile" extra and reads a Profile back from
 * the same key when the activity finishes. parseResult never returns null: a non-OK result, a
 * missing intent or extras, or a missing profile each yield a freshly built Profile.
 */
package seller.contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.miroro.glass.seller.account.ui.account.model.Profile;
import com.miroro.glass.seller.account.ui.editUserName.EditNameActivity;

public final class EditNameContract extends ActivityResultContract {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        // The contract is raw, so any input that is not a Profile fails here with
        // ClassCastException.
        Profile input = (Profile) obj;
        Intent intent = new Intent(context, EditNameActivity.class);
        intent.putExtra("profile", input);
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        Profile profileData;
        // -1 is Activity.RESULT_OK; any other code skips reading the intent.
        if (i == -1) {
            Profile updatedProfile = (intent == null || intent.getExtras() == null) ? null : (Profile) intent.getExtras().getParcelable("profile");
            if (updatedProfile != null) {
                profileData = updatedProfile;
            } else {
                // Every field takes its default.
                profileData = new Profile();
            }
        } else {
            profileData = new Profile();
        }
        return profileData;
    }
}
