package formui

import glass.platform.android.components.container.BaseFragment

/** Titles of the form screens. */
object FragmentTitles {
    /** Shows [title] as the screen's title, in its toolbar or the sheet that hosts it. */
    @JvmStatic
    fun setTitle(fragment: BaseFragment, title: String) {
        fragment.setTitle(title)
    }
}
