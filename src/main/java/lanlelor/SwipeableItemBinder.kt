/*
 * Inflates the notification list-item layout without attaching it to the container, then looks up
 * the swipeable card once. A missing card throws a NullPointerException naming the resource.
 * Otherwise the root, cast to ConstraintLayout, and the card go to SwipeableBinding.
 */
package lanlelor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.seller.common.shared.ui.listItem.SwipeableListItemCardView
import seller.ui.binding.SwipeableBinding

val SwipeableItemBinder: (LayoutInflater, ViewGroup) -> SwipeableBinding =
  { inflater, container ->
    val view = inflater.inflate(R.layout.list_item_notification, container, false)
    val swipeableCard = view.findViewById<SwipeableListItemCardView>(R.id.swipeable_card)
    if (swipeableCard == null) {
        val resName = view.resources.getResourceName(R.id.swipeable_card)
        throw NullPointerException("Missing required view with ID: $resName")
    }
    SwipeableBinding(view as ConstraintLayout, swipeableCard)
}
