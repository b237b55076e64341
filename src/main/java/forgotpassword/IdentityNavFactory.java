/*
 * Builds a navigation entry that opens the identity graph at its enter-email-to-sign-in
 * destination, with identity animations. The argument bundle carries the supplied identifier,
 * analytics data and phone-info flag, plus fixed flow flags.
 */
package forgotpassword;

import android.os.Bundle;

import androidx.navigation.NavOptions;

import app.startup4.NavigationEntryImpl;

import com.miroro.glass.auth.domain.GraphQlOtpOperation;
import com.miroro.glass.auth.domain.IdentityLoginIdentifier;
import com.miroro.glass.auth.domain.ResetOption;
import com.miroro.glass.auth.R;
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData;

import androidx.core.os.BundleKt;

public final class IdentityNavFactory {
    public static NavigationEntryImpl buildIdentityNav(IdentityLoginIdentifier identityLoginIdentifier, boolean shouldFetchPhoneInfo, OtpAuthAnalyticsData otpAuthAnalyticsData) {
        // These are positional NavOptions: no single-top launch, no state restore and no pop-up-to
        // destination (-1), with the four identity animations for enter, exit, pop enter and pop
        // exit.
        NavOptions navOptions = new NavOptions(false, false, -1, false, false, R.anim.identity_nav_enter, R.anim.identity_nav_exit, R.anim.identity_nav_pop_enter, R.anim.identity_nav_pop_exit);
        ResetOption resetOption = ResetOption.Email;
        GraphQlOtpOperation graphQlOtpOperation = GraphQlOtpOperation.SIGN_IN_PHONE;
        ResetOption resetOption2 = ResetOption.Email;
        Bundle bundle = BundleKt.bundleOf();
        bundle.putParcelable("otpAuthAnalyticsData", otpAuthAnalyticsData);
        bundle.putParcelable("identityLoginIdentifier", identityLoginIdentifier);
        // The reset option is stored by its enum name, here always "Email", so the reader must map
        // the string back to the enum.
        bundle.putString("resetOption", resetOption2.name());
        bundle.putBoolean("allowSkipResetPassword", false);
        bundle.putBoolean("shouldAddToolBarMargin", true);
        bundle.putBoolean("shouldFetchPhoneInfo", shouldFetchPhoneInfo);
        return new NavigationEntryImpl(R.navigation.identity_nav_graph, R.id.enterEmailToSignIn, bundle, navOptions);
    }
}
