/*
 * A three-argument binder for last-notification view holders that does nothing with the holder,
 * binding or item.
 */
package lanlelor

import com.miroro.glass.seller.notifications.service.SellerLastNotification
import seller.ui.binding.ConstraintBinding
import ui.binding2.BindingViewHolder

val LastNotificationNoOp: (BindingViewHolder<SellerLastNotification, ConstraintBinding>, ConstraintBinding, SellerLastNotification) -> Unit = { _, _, _ -> }
