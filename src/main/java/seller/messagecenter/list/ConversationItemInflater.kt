/*
 * Inflates a swipeable list item binding with attachToParent false, so the view is not added to
 * the parent, which only supplies layout parameters.
 */
package seller.messagecenter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SwipeableListItemBinding

object ConversationItemInflater : (LayoutInflater, ViewGroup) -> SwipeableListItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SwipeableListItemBinding {
        return SwipeableListItemBinding.inflate(inflater, parent, false)
    }
}
