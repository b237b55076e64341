/*
 * A tab layout that gives the selected tab one text appearance and unselected tabs another, both
 * resolved from theme attributes. The init block styles the tab selected at construction and
 * registers a listener that restyles tabs as they gain or lose selection.
 */
package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

import extensions.resolveAttrResourceId

/**
 * Tab layout that applies themed text appearances to its selected and unselected tabs.
 */
open class TabNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.designTabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        // With no selected tab the position is -1, getTabAt returns null and the styling call does
        // nothing.
        val tab = getTabAt(selectedTabPosition)
        applyTabTextStyle(tab?.view, isSelected = true)

        addOnTabSelectedListener(
            object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab?) {
                    applyTabTextStyle(tab?.view, isSelected = true)
                }

                // Reselecting keeps the selected style already applied, so nothing changes.
                override fun onTabReselected(tab: Tab?) = Unit

                override fun onTabUnselected(tab: Tab) {
                    applyTabTextStyle(tab.view, isSelected = false)
                }
            })
    }

    fun applyTabTextStyle(view: TabView?, isSelected: Boolean) {
        view?.let { tabView ->
            (0..tabView.childCount).forEach {
                val child = tabView.getChildAt(it)
                if (child is TextView) {
                    val tabTextAppearance = context.theme.resolveAttrResourceId(
                        if (isSelected) R.attr.tabTextAppearanceSelected
                        else R.attr.tabTextAppearanceUnselected
                    )
                    child.setTextAppearance(tabTextAppearance)
                }
            }
        }
    }
}
