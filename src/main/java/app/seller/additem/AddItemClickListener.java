/*
 * Click handler that turns a stored product into an add-item navigation request from its fragment.
 * On each click it asks the registered SellerItemApi for a navigation entry built from the
 * product. It hands the fragment and that entry to ContactSnackbarHelper.show. It then navigates
 * from the fragment using the entry's arguments and the default navigation options.
 */
package app.seller.additem;

import android.view.View;

import app.measurement.bridge.ContactSnackbarHelper;
import app.module3.ApiRegistry;
import app.zenrevan.NavAnimationDefaults;
import app.navigation2.SafeNavigation;

import com.miroro.glass.seller.item.model.SellerAddItemProduct;
import com.miroro.glass.seller.item.ui.addItemDetails.SellerAddItemDetailsFragment;

import kotlin.reflect.KProperty;

import app.startup4.NavigationEntryImpl;
import navigation2.SellerItemApi;

public final class AddItemClickListener implements View.OnClickListener {

	public final SellerAddItemProduct product;

	public final SellerAddItemDetailsFragment fragment;

	public AddItemClickListener(SellerAddItemProduct p, SellerAddItemDetailsFragment f) {
		product = p;
		fragment = f;
	}

	@Override
	public final void onClick(View v) {
		KProperty<Object> properties[] = SellerAddItemDetailsFragment.properties;
		NavigationEntryImpl nav = ApiRegistry.requireApi(SellerItemApi.class).addItemRequest(product);
		ContactSnackbarHelper.show(fragment, nav);
		SafeNavigation.INSTANCE.navigateSafe(fragment, nav.getNavArgs(), NavAnimationDefaults.defaultNavOptions);
	}

}
