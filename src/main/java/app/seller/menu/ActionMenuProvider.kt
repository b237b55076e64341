/*
 * Builds the toolbar actions from the ItemConfig list and sets up each action's view. Entries are
 * added in order while they have hasMore. The first entry without it is swapped for
 * SaveAction.INSTANCE, added as the last action, and the loop stops there. Each action view gets a
 * layout, an image or label, a badge, a content description, a click listener and an accessibility
 * delegate. The listener and the delegate share one Ref holder for the item.
 */
package app.seller.menu

import accessibility.AccessibilityDelegateHelper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import app.context.ThemedIcons
import app.listeners.setDebouncedClickListener
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import androidx.core.view.AccessibilityDelegateCompat
import android.graphics.PorterDuff.Mode
import androidx.core.view.MenuProvider
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import item.config.ItemConfig
import kotlin.jvm.internal.Ref
import living.design.widget.Badge
import seller.inventory.actions.SaveAction
import seller.inventory.actions.ToggleAction

class ActionMenuProvider(
  val items: List<ItemConfig>,
  val presenter: SellerMenuPopup,
  val fragment: Fragment,
  val actionHandler: SellerBaseViewModel
) : MenuProvider {
  override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
      // Clearing first lets a repeated onCreateMenu call rebuild the menu instead of appending
      // duplicate items.
      menu.clear()
      inflater.inflate(R.menu.seller_common_action_menu, menu)
      for (entry in items) {
        // This holder is handed to the click listener and the accessibility delegate, so both read
        // the same item. That item is SaveAction.INSTANCE when the entry was swapped below.
        val item = Ref.ObjectRef<ItemConfig>()
        item.element = entry
        val hasMore = entry.hasMore
        val hasSort = entry.sortOption != null
        val menuItem = when {
            hasMore -> {
              // pageIndex becomes the menu item id and pageSize the title string resource.
              menu.add(0, entry.pageIndex, 0, entry.pageSize)
            }

            else -> {
              item.element = SaveAction.INSTANCE
              menu.add(0, item.element.pageIndex, 0, item.element.pageSize)
            }
        }
        when {
            // The layout follows the original entry's sortOption, even when the item was swapped
            // for SaveAction.INSTANCE.
            hasSort -> menuItem.setActionView(R.layout.layout_stacked_action_layout)
            !hasSort -> menuItem.setActionView(R.layout.layout_action_description)
        }
        // This reads the held item, so the swapped-in SaveAction.INSTANCE decides its own
        // placement.
        if (item.element.hasMore) {
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        } else {
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        menuItem.actionView?.isEnabled = item.element.isEnabled
        // A disabled item has its cursor overwritten with the default button color, which then
        // tints its sort image. This changes the ItemConfig object itself.
        if (!item.element.isEnabled) item.element.cursor =
          R.color.action_button_default_color
        val actionView = menuItem.actionView
        if (actionView != null) {
          actionView.tag = item.element
          actionView.id = item.element.pageIndex
          when {
              hasSort -> {
                // The stacked layout must contain sort_image; the !! throws otherwise.
                val sortImage_ = actionView.findViewById<ImageView>(R.id.sort_image)!!
                when {
                    // A cursor of -1 leaves the image untinted. Any other value is read as a color
                    // resource and applied with SRC_IN, so every opaque pixel takes that color.
                    item.element.cursor != -1 -> {
                      val context = sortImage_.context
                      val sortOption = item.element.sortOption
                      val color = ContextCompat.getColor(sortImage_.context, item.element.cursor)
                      val sortImage = when {
                          sortOption != null -> {
                            // The id from getTitleResId is loaded as a drawable. With no
                            // sortOption, the image is cleared to null.
                            ResourcesCompat.getDrawable(
                              context.resources,
                              sortOption.getTitleResId(context),
                              null
                            )?.apply {
                                setColorFilter(
                                  PorterDuffColorFilter(
                                    color, PorterDuff.Mode.SRC_IN
                                  )
                                )
                            }
                          }

                          else -> null
                      }
                      sortImage_.setImageDrawable(sortImage)
                  }

                  else -> {
                      item.element.sortOption?.getTitleResId(sortImage_.context)?.let {
                        sortImage_.setImageResource(
                          it
                        )
                      }
                  }
              }
              }

              else -> {
                val sortDesc = actionView.findViewById<TextView>(R.id.sort_desc)
                sortDesc?.setText(item.element.pageSize)
              }
          }
          // totalCount serves as the badge's view id. A null totalCount or a missing view leaves
          // nothing to update.
          val sortBadge = item.element.totalCount?.let {
              actionView.findViewById<Badge>(it)
          }
          sortBadge?.let {
              // For example, loadedCount 3 shows "3" and is visible, with blank text while
              // refreshing. loadedCount 0 hides the badge.
              it.text =
                  if (item.element.isRefreshing) "" else item.element.loadedCount.toString()
              it.visibility = if (item.element.loadedCount == 0) View.GONE else View.VISIBLE
          }
          actionView.setDebouncedClickListener(
            MenuActionClickListener(
              this,
              actionView,
              item
            )
          )
          val appBar = fragment.activity?.findViewById<Toolbar>(R.id.tb)
          // A query takes priority. SaveAction and ToggleAction use the toolbar title and get no
          // description if it is null. Everything else uses its own title plus the badge count.
          // The class checks are exact matches, so subclasses fall to the last branch.
          when {
              item.element.query != null -> actionView.contentDescription = item.element.query
              item.element.javaClass.kotlin == SaveAction::class -> {
                appBar?.title?.let {
                    actionView.contentDescription =
                      StringsHelper.getFormatted(R.string.save_cta, "title" to it)
                }
              }

              else -> {
                ThemedIcons.load()
                when {
                    item.element.javaClass.kotlin == ToggleAction::class -> {
                      appBar?.title?.let {
                          actionView.contentDescription = StringsHelper.getFormatted(
                            R.string.sort_cta,
                            "title" to it
                          )
                      }
                    }

                    else -> {
                      // For example, loadedCount 2 fills sort_and_filter_items_label with the
                      // item's title and badgeCount 2. With 0, only the title is used.
                      actionView.contentDescription = if (item.element.loadedCount > 0) {
                          StringsHelper.getFormatted(
                            R.string.sort_and_filter_items_label,
                            "title" to StringsHelper.getString(item.element.pageSize),
                            "badgeCount" to item.element.loadedCount
                          )
                        } else {
                          StringsHelper.getString(
                            item.element.pageSize
                          )
                        }
                    }
                }
              }
          }
          AccessibilityDelegateHelper.setDelegate(
            actionView,
            ViewAccessibilityDelegateBase(
              item
            )
          )
        }
        // Remaining items are reached through the overflow entry's popup
        if (!hasMore) {
            break
        }
      }
      presenter.menu = menu
  }

  /**
   * Returning false leaves selection unhandled here, because each action view's own click listener
   * takes the taps.
   */
  override fun onMenuItemSelected(item: MenuItem) = false

  private class ViewAccessibilityDelegateBase(
    private val itemRef: Ref.ObjectRef<ItemConfig>
  ) : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
      ) {
          // This is an is-check, so ToggleAction subclasses also get the toggle role, unlike the
          // exact class match used for the content description.
          info.setRoleDescription(StringsHelper.getString(
            when (itemRef.element) {
                is ToggleAction -> R.string.sort_toggle_button_cta
                else -> R.string.sort_button_cta
            }
          ))
          super.onInitializeAccessibilityNodeInfo(host, info)
      }
  }
}
