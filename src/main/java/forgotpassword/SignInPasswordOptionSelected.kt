package forgotpassword

import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.fyp.SignInOrCreatePasswordFragment
import com.miroro.glass.auth.ui.views.component.models.PasswordOption

/** SignInOrCreatePasswordFragment's password option selection listener. */
class SignInPasswordOptionSelected(val fragment: SignInOrCreatePasswordFragment) :
    (PasswordOption?) -> Unit {
    @Override
    override fun invoke(option: PasswordOption?) {
        // The option is stored before tracking, so anything the route configurer reads from the
        // fragment already sees the new choice; a null option counts as keep and leaves the stored
        // one as it was (the fragment's option is never null).
        if (option != null) fragment.passwordOption = option
        val field =
            if (option?.type == PasswordOption.PasswordOptionType.CREATE_PASSWORD) "changeNewRadio"
            else "keepRadio"
        // Only CREATE_PASSWORD reports "changeNewRadio"; every other type and null report
        // "keepRadio".
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .trackFragmentEvent(fragment, field, SignInRouteConfigurer(fragment))
    }
}
