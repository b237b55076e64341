/*
 * A tab bar that restyles tab text as the selection changes: the selected tab's text gets the bold
 * paragraph appearance and the others get the medium one. At construction, the tab at the current
 * selected position is styled as selected. A listener then restyles each tab when it is selected
 * or unselected, and reselection changes nothing. Styling works by walking a tab view's children
 * and setting the appearance on each TextView it finds.
 */
package living.design.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import living.design.R

class TabNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(
    context,
    attrs,
    R.attr.tabStyle
) {

    private companion object {
        const val ZERO_VALUE = 0

        fun applyTextAppearance(tabView: TabView?, isSelected: Boolean) {
            // A tab with no view, such as a null tab, is left as it is.
            tabView ?: return
            val childCount = tabView.childCount
            for (i in ZERO_VALUE..childCount) {
                val child: View? = tabView.getChildAt(i)
                // Only TextView children are restyled. Icons, other views and null children pass
                // through unchanged.
                if (child is TextView) {
                    child.setTextAppearance(
                        if (isSelected) {
                            R.style.TextAppearance_Defense_Paragraph_Bold
                        } else {
                            R.style.TextAppearance_Defense_Paragraph_Medium
                        }
                    )
                }

            }
        }
    }

    /**
     * The listener is added after this call, so it never sees the tab that is already selected.
     * That tab needs this explicit styling. If getTabAt gives null, nothing is styled.
     */
    init {
        // apply the selected styling to the initially selected tab
        applyTextAppearance(getTabAt(selectedTabPosition)?.view, isSelected = true)

        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // apply bold txt appearance to selected tab
                applyTextAppearance(tab?.view, isSelected = true)
            }

            override fun onTabUnselected(tab: Tab) {
                // remove bold txt appearance from unselected tab
                applyTextAppearance(tab.view, isSelected = false)
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })
    }
}
