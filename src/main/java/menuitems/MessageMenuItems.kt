package menuitems

import app.context.DrawableSource
import item.config.ItemConfig

// The toolbar items of a message thread's menu. Each takes ItemConfig's arguments in its order: the
// menu id, the title string, the icon, whether it always shows as an action, the tooltip view id,
// the refreshing flag, the tint colour, the content description and the defaults mask.

/** Flags the thread for follow-up. */
class FlagMenuItem(
    id: Int, title: Int, icon: DrawableSource?, showAlways: Boolean, tooltipViewId: Int?,
    isRefreshing: Boolean, tint: Int, contentDescription: String?, defaultsMask: Int
) : ItemConfig(id, title, icon, showAlways, tooltipViewId, isRefreshing, tint, contentDescription, defaultsMask)

/** Removes the follow-up flag; shown instead of FlagMenuItem while the thread is flagged. */
class UnflagMenuItem(
    id: Int, title: Int, icon: DrawableSource?, showAlways: Boolean, tooltipViewId: Int?,
    isRefreshing: Boolean, tint: Int, contentDescription: String?, defaultsMask: Int
) : ItemConfig(id, title, icon, showAlways, tooltipViewId, isRefreshing, tint, contentDescription, defaultsMask)

/** Reports a customer's thread as spam. */
class SpamMenuItem(
    id: Int, title: Int, icon: DrawableSource?, showAlways: Boolean, tooltipViewId: Int?,
    isRefreshing: Boolean, tint: Int, contentDescription: String?, defaultsMask: Int
) : ItemConfig(id, title, icon, showAlways, tooltipViewId, isRefreshing, tint, contentDescription, defaultsMask)

/** Opens the tag choices for the thread. */
class TagOptionMenuItem(
    id: Int, title: Int, icon: DrawableSource?, showAlways: Boolean, tooltipViewId: Int?,
    isRefreshing: Boolean, tint: Int, contentDescription: String?, defaultsMask: Int
) : ItemConfig(id, title, icon, showAlways, tooltipViewId, isRefreshing, tint, contentDescription, defaultsMask)
