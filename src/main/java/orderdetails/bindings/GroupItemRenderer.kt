/*
 * Binds one PoGroupItem into a recycled group row by handing the item, the lifecycle owner, three
 * LiveData sources and every callback to the row's secondItem view. The renderer keeps no state of
 * its own. It is built once with the shared LiveData and callbacks, and invoke runs on each bind,
 * so every row gets the same listener functions and the same LiveData instances.
 */
package orderdetails.bindings

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.bindings.OrderDetailsGroupBinding
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.orders.service.PoGroupItem
import seller.orders.OrderDetailsEvent
import seller.orders.SelectedCarrier
import ui.binding2.BindingViewHolder
import java.util.ArrayList

/**
 * The fields are forwarded to setupView unchanged. The call passes them by position, so changing a
 * constructor parameter means checking the argument order of that call.
 */
class GroupItemRenderer(
    private val fragment: LifecycleOwner,
    private val stateLiveData: LiveData<OrderDetailsEvent.SellerOrderDetailsShippedGroupEditModeEvent>,
    private val messageLiveData: LiveData<String>,
    private val onUpdateQuantity: (PoGroupItem, String, String, String, Boolean, Boolean) -> Unit,
    private val onRemoveItem: (PoGroupItem) -> Unit,
    private val onCheckChanged: (Boolean, PoGroupItem) -> Unit,
    private val onViewClick: (View, PoGroupItem) -> Unit,
    private val onRetry: () -> Unit,
    private val menuItemsProvider: (PoGroupItem) -> ArrayList<MenuActionItem>,
    private val onNavigate: (String) -> Unit,
    private val sellerLiveData: LiveData<SelectedCarrier?>,
    private val onCopy: (String) -> Unit,
    private val copyLabels: Map<String, String>,
    private val onMessage: (String, String) -> Unit
) : (BindingViewHolder<PoGroupItem, OrderDetailsGroupBinding>, OrderDetailsGroupBinding, PoGroupItem) -> Unit {
    override fun invoke(holder: BindingViewHolder<PoGroupItem, OrderDetailsGroupBinding>, binding: OrderDetailsGroupBinding, item: PoGroupItem) {
        // The holder argument is not used. Everything the row needs comes from the item and the
        // fields.
        binding.secondItem.setupView(
            item,
            fragment,
            stateLiveData,
            messageLiveData,
            onUpdateQuantity,
            onRemoveItem,
            onCheckChanged,
            onViewClick,
            onRetry,
            menuItemsProvider,
            onNavigate,
            sellerLiveData,
            onCopy,
            copyLabels,
            onMessage
        )
    }
}
