/*
 * View model for the seller add-item details screen that decides, from a product and its count
 * band, whether the seller has reached the item limit. loadCountStatus clears the loading flag,
 * then posts either a ProductAdded state with an informational alert or a ProductSelected state to
 * stateLiveData. stateFlow wraps stateLiveData as events for observers, and loadingFlow3 wraps
 * loadingLiveData the same way. The three overridden flags each ask the registered access handler
 * about the catalog section.
 */
package app.seller.additem;

import androidx.lifecycle.MutableLiveData;

import app.model.NavigationSection;
import app.module3.ApiRegistry;
import app.seller.item.SellerItemInfo;
import app.seller.state2.SellerBaseViewModel;
import app.state5.Severity;
import app.styledtext.StringsHelper;

import app.seller.item3.SellerItemState;

import com.miroro.android.seller.R;
import com.miroro.glass.seller.common.failure.PageNotFoundFailure;
import com.miroro.glass.seller.item.model.SellerAddItemProduct;
import com.miroro.glass.seller.item.ui.addItemDetails.model.SellerAddItemCountStatusBand;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlinx.coroutines.Dispatchers;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import seller.access.SellerAccessMessageHandler;

public final class SellerAddItemDetailsViewModel extends SellerBaseViewModel {
	public SellerAddItemCountStatusBand countStatusBand;
	public final SellerItemInfo itemRepository;
	public String itemId;
	public SellerAddItemProduct product;
	public final MutableLiveData<SellerItemState> stateLiveData;
	public final EventLiveData<SellerItemState> stateFlow;
	public final MutableLiveData<Boolean> loadingLiveData;
	public final EventLiveData<Boolean> loadingFlow3;

	/**
	 * Passes its name and the IO dispatcher to the base class; the checked exceptions come from
	 * newInstance, used only when the registry has no SellerItemInfo.
	 */
	public SellerAddItemDetailsViewModel() throws IllegalAccessException, InstantiationException {
		super("SellerAddItemDetailsViewModel", Dispatchers.getIO());
		SellerItemInfo ref = ApiRegistry.getApi(SellerItemInfo.class);
		itemRepository = ref == null ? SellerItemInfo.class.newInstance() : ref;
		stateLiveData = new MutableLiveData<>();
		loadingLiveData = new MutableLiveData<>();
		stateFlow = EventLiveDataFactory.createEventLiveData(stateLiveData);
		loadingFlow3 = EventLiveDataFactory.createEventLiveData(loadingLiveData);
	}

	/**
	 * A null product ends in a page-not-found failure, and no state is posted.
	 */
	public final void loadCountStatus(SellerAddItemProduct p, SellerAddItemCountStatusBand band) {
		loadingLiveData.postValue(false);
		if(p == null) {
			handleFailure(PageNotFoundFailure.INSTANCE, true);
		} else {
			// limit takes the band's current item count and n takes its item limit; each stays 0
			// when the band or that value is null.
			Integer limit = 0;
			Integer n = 0;
			if(band != null) {
				Integer currentCount = band.getCurrentItemCount();
				if(currentCount != null) {
					limit = currentCount;
				}
			}
			if(band != null) {
				Integer count = band.getItemLimit();
				if(count != null) {
					n = count;
				}
			}
			MutableLiveData liveData = stateLiveData;
			// The alert path needs an item limit of at least 1 and a current count at or above it.
			// Example: limit 5 with count 5 posts ProductAdded with the alert; limit 5 with count
			// 3, or limit 0, posts ProductSelected.
			if(1 <= n && n <= limit) {
				Pair<String, Integer> pair = TuplesKt.to("sellerLimit", n);
				// Fills the sellerLimit placeholder with the item limit n.
				String fs = StringsHelper.getFormatted(R.string.seller_add_item_details_view_model_fs, pair);
				showAlert(fs, StringsHelper.getString(R.string.seller_add_item_details_view_model_alert), new OpenHelpUrlLambda(this), Severity.Info, false);
				liveData.postValue(new SellerItemState.ProductAdded(p));
			} else {
				liveData.postValue(new SellerItemState.ProductSelected(p));
			}
		}
	}

	/**
	 * Opens the product's page on the store (the image row's web link).
	 */
	public final void openStoreUrl() {
		new OpenStoreUrlLambda(this).invoke();
	}

	/**
	 * Each flag below returns false when no access handler is registered, and otherwise returns a
	 * different handler query for the catalog section.
	 */
	@Override
	public final boolean isErrorShown() {
		SellerAccessMessageHandler ref = ApiRegistry.getApi(SellerAccessMessageHandler.class);
		return ref != null && ref.isResourceRestricted(NavigationSection.CATALOG);
	}

	@Override
	public final boolean isLoading() {
		SellerAccessMessageHandler ref = ApiRegistry.getApi(SellerAccessMessageHandler.class);
		return ref != null && ref.canAccessResource(NavigationSection.CATALOG);
	}

	@Override
	public final boolean isCancelable() {
		SellerAccessMessageHandler ref = ApiRegistry.getApi(SellerAccessMessageHandler.class);
		return ref != null && ref.hasResourceAccess(NavigationSection.CATALOG);
	}

}
