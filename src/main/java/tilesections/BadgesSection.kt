package tilesections

import android.view.View
import com.miroro.glass.ubs.badge.BadgesView
import com.miroro.glass.ui.shared.tag.CustomTag
import living.design.widget.Button
import seller.sections.TileState

/** Badges region of a product tile; see [TileSection]. */
class BadgesSection : TileSection() {
    /** Handler for a tap on one of the tile's badge tags (set by the tile's owner). */
    var onBadgeClick: ((CustomTag) -> Unit)? = null

    /**
     * Binds the badge views that are given (null ones are skipped): each follows [visible], and the
     * promo button takes [action] only while it shows. [isLimitedSupply] keeps the low-stock tag
     * shown even when the region is hidden.
     */
    fun bindBadges(
        badges: TileState?,
        badgesView: BadgesView?,
        lowStockTile: CustomTag?,
        secondaryTag: CustomTag?,
        isLimitedSupply: Boolean,
        promoTagView: Button?,
        action: View.OnClickListener?
    ) {
        badgesView?.let { applyVisibility(it) }
        lowStockTile?.visibility = if (visible || isLimitedSupply) View.VISIBLE else View.GONE
        secondaryTag?.let { applyVisibility(it) }
        promoTagView?.let {
            applyVisibility(it)
            it.setOnClickListener(if (visible) action else null)
        }
    }
}
