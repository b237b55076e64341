package app.fulfillment.badge

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Each view is looked up on first access only, which avoids findViewById for views that are never
 * used.
 */
class FulfillmentBadgeViews(val binding: ViewBinding) {
    val lazyView2131364000: Lazy<View> = createLazyView(2131364000)
    val lazyView2131364036: Lazy<View> = createLazyView(2131364036)
    val lazyView2131363970: Lazy<View> = createLazyView(2131363970)
    val textViewLazy: Lazy<View> = createLazyView(2131364059)
    val lazyView2131363987: Lazy<View> = createLazyView(2131363987)
    val lazyView2131363984: Lazy<View> = createLazyView(2131363984)
    val lazyView2131363986: Lazy<View> = createLazyView(2131363986)
    val lazyView2131364024: Lazy<View> = createLazyView(2131364024)
    val lazyView2131363940: Lazy<View> = createLazyView(2131363940)
    val lazyView2131364050: Lazy<View> = createLazyView(2131364050)
    val lazyView2131363943: Lazy<View> = createLazyView(2131363943)
    val lazyView2131363978: Lazy<View> = createLazyView(2131363978)
    val lazyView2131364075: Lazy<View> = createLazyView(2131364075)
    val lazyView2131363918: Lazy<View> = createLazyView(2131363918)
    val lazyView2131364062: Lazy<View> = createLazyView(2131364062)
    val lazyView2131363971: Lazy<View> = createLazyView(2131363971)
    val lazyView2131362349: Lazy<View> = createLazyView(2131362349)
    val lazyView2131365641: Lazy<View> = createLazyView(2131365641)
    val lazyView2131363919: Lazy<View> = createLazyView(2131363919)
    val lazyView2131363973: Lazy<View> = createLazyView(2131363973)
    val lazyView2131363944: Lazy<View> = createLazyView(2131363944)

    /**
     * Throws ClassCastException if the view behind this id is not a TextView, and
     * NullPointerException if it is absent from the root.
     */
    fun getTextView(): TextView = textViewLazy.value as TextView

    /**
     * findViewById runs against binding.root when the value is first read, so the binding's root
     * must already hold the inflated views by then.
     */
    fun <V: View> createLazyView(id: Int): Lazy<V> = lazy {
        binding.root.findViewById<V>(id)!!
    }
}
