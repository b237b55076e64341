package seller.account.infomenu;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.account.ui.account.model.Profile;
import com.miroro.glass.seller.account.ui.info.model.InfoMenuItem;

import seller.account.event.AccountEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Maps a tapped personal-info menu item to a navigation event on the view model. Items are told
 * apart only by their header string resource, the headers under which PersonalInfoViewModel builds
 * its password and name rows.
 */
public final class InfoMenuClickHandler implements Function1<InfoMenuItem, Unit> {
    public final PersonalInfoViewModel viewModel;

    public InfoMenuClickHandler(PersonalInfoViewModel personalInfoViewModel) {
        this.viewModel = personalInfoViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(InfoMenuItem obj) {
        PersonalInfoViewModel personalInfoViewModel = this.viewModel;
        // Any header other than the two handled ones is ignored and still returns Unit.
        switch (obj.getHeader()) {
            case R.string.seller_account_details_password:
                personalInfoViewModel.getProfileData().postValue(AccountEvent.NavigateToPasswordFragment.INSTANCE);
                return Unit.INSTANCE;
            case R.string.seller_account_details_name:
                Profile profile = personalInfoViewModel.currentProfile;
                // With no profile loaded yet the tap does nothing, because the name screen needs
                // the current profile.
                if (profile != null) {
                    personalInfoViewModel.getProfileData().postValue(new AccountEvent.NavigateToNameFragment(profile));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
