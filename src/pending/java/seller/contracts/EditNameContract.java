package seller.contracts;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import androidx.activity.result.contract.ActivityResultContract;

import com.miroro.glass.seller.account.ui.account.model.Profile;
import com.miroro.glass.seller.account.ui.editUserName.EditNameActivity;

/**
 * Passes a Profile to the name editor and reads back the edited one.
 */
public final class EditNameContract extends ActivityResultContract {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(ComponentActivity context, Object obj) {
        Profile input = (Profile) obj;
        Intent intent = new Intent(context, EditNameActivity.class);
        intent.putExtra("profile", input);
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int i, Intent intent) {
        Profile profileData;
        if (i == -1) {
            // The "profile" key must match the extra written in createIntent.
            Profile updatedProfile = (intent == null || intent.getExtras() == null) ? null : (Profile) intent.getExtras().getParcelable("profile");
            if (updatedProfile != null) {
                profileData = updatedProfile;
            } else {
                String str = null;
                // Mask 4095 sets twelve low bits, so every argument takes its default and the
                // passed values are not used.
                profileData = new Profile(null, str, str, str, str, str, str, str, null, null, false, null, 4095);
            }
        } else {
            // A cancelled result gives an all-default Profile, never null.
            profileData = new Profile(null, null, null, null, null, null, null, null, null, null, false, null, 4095);
        }
        return profileData;
    }
}
