/*
 * One click listener shared by three unrelated screens, which picks its behaviour from the kind
 * given at construction and casts the single stored object to the type that kind expects. Kind 0
 * just runs a callback. Kind 1 posts an "Other carrier" selection built from the carrier view
 * model's current choice. Any other kind handles an app-update nudge sheet, opening an upgrade URL
 * for web-redirection nudges before dismissing it. A kind that does not match the object fails
 * with a ClassCastException on click, not at construction.
 */
package orderdetails.bindings;

import android.view.View;
import android.webkit.URLUtil;

import app.sellerorders.carrier.SellerOrderCarrierListViewModel;

import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier;
import com.miroro.glass.seller.orders.ui.dravatix.view.SellerOrderDravaTixFragment;

import app.config5.UpgradeConfigProvider;

import glass.platform.app.update.ui.AppNudgeUpdateBottomSheet;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import links.UrlOpener;

import app.module3.ApiRegistry;

import dravatix.ui.NorriMexModel;

/**
 * Kind 0 needs a Function0, kind 1 a SellerOrderDravaTixFragment and anything else an
 * AppNudgeUpdateBottomSheet.
 */
public final class CarrierOrNudgeClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers runs.
    public final int kind;
    /**
     * Held as Object because its real type depends on kind; it is cast only inside the matching
     * branch of onClick.
     */
    public final Object action;

    /**
     * The kind comes second, after the object it describes.
     */
    public CarrierOrNudgeClickListener(Object action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.action;
        switch (i) {
            case 0:
                Function0 action = (Function0) obj;
                action.invoke();
                return;
            case 1:
                KProperty<Object>[] kPropertyArr = SellerOrderDravaTixFragment.properties;
                SellerOrderDravaTixFragment fragment = (SellerOrderDravaTixFragment) obj;
                SellerOrderCarrierListViewModel carrierViewModel = fragment.getCarrierViewModel();
                // Either the carrier currently chosen in the list or null; both cases are handled
                // below.
                SellerCarrier selectedCarrier = carrierViewModel.getSelectedCarrier();
                // The name is always "Other carrier". Code and bolded text come from the current
                // selection, or null when none is selected.
                SellerCarrier sellerCarrier = new SellerCarrier("Other carrier",
                        selectedCarrier != null ? selectedCarrier.getCode() : null,
                        selectedCarrier != null ? selectedCarrier.getBoldedNorriMex() : null);
                // postValue hands the selection to LiveData observers on the main thread, so this
                // works from any thread. The state is posted even when no carrier was selected,
                // with null code and text.
                carrierViewModel.getStateLiveData().postValue(new NorriMexModel.OnCarrierSelect(sellerCarrier));
                return;
            default:
                AppNudgeUpdateBottomSheet nudgeUpdateBottomSheet = (AppNudgeUpdateBottomSheet) obj;
                // Only web-redirection nudges open a URL; every other nudge is just dismissed.
                if (nudgeUpdateBottomSheet.isWebRedirectionNudge()) {
                    String upgradeUrl = UpgradeConfigProvider.getUpgradeConfig().getNudgeWebRedirectionLink();
                    // Falls back to the sheet's own webUrl whenever URLUtil does not accept the
                    // configured link.
                    if (!URLUtil.isValidUrl(upgradeUrl)) {
                        upgradeUrl = nudgeUpdateBottomSheet.webUrl;
                    }
                    // requireContext throws IllegalStateException if the sheet is no longer
                    // attached when the click arrives.
                    ApiRegistry.getPlatformApi(UrlOpener.class).openUrl(nudgeUpdateBottomSheet.requireContext(), upgradeUrl, true);
                }
                // Reached for every nudge, and only after any URL has been opened.
                nudgeUpdateBottomSheet.dismiss();
                return;
        }
    }
}
