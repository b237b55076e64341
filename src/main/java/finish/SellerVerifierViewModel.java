/*
 * Shows a verification prompt as a global error of type NoAccess. Its title, description and
 * button text come from string resources, its lock image comes from FeatureFlags, and
 * verifierListener acts as the button's action.
 */
package finish;

import app.context.DrawableSource;
import app.seller.state2.SellerBaseViewModel;
import app.state5.SearchErrorType;
import app.styledtext.StringsHelper;

import app.theme5.FeatureFlags;

import kotlinx.coroutines.Dispatchers;

public final class SellerVerifierViewModel extends SellerBaseViewModel {

    public final FinishPageAction verifierListener;

    public SellerVerifierViewModel() {
        super("SellerVerifierViewModel", Dispatchers.getIO());
        // The listener is built once with this view model and reused each time the prompt is
        // shown.
        this.verifierListener = new FinishPageAction(this);
    }

    public final void showVerifyPrompt() {
        String string = StringsHelper.getString(R.string.seller_phv_verify_prompt_title);
        String string2 = StringsHelper.getString(R.string.seller_phv_verify_prompt_description);
        String string3 = StringsHelper.getString(R.string.seller_phv_verify_button);
        SearchErrorType searchErrorType = SearchErrorType.NoAccess;
        DrawableSource drawableSource = FeatureFlags.instance.getLockError();
        showGlobalErrorWithDefaults(string, string2, string3, this.verifierListener, searchErrorType, drawableSource);
    }
}
