/*
 * Binds one ShortCuts item into a shortcut card. It loads the icon once the view is laid out, sets
 * the label, attaches a debounced click that hands onClick the item, and sets a content
 * description.
 */
package app.sellerhome.ui

import android.view.View
import app.listeners.DebouncedClickUtils
import app.seller.util.ImageLoaderUtils
import com.miroro.android.seller.R
import seller.binding.ShortCutCardHolder
import app.styledtext.StringsHelper
import com.miroro.glass.seller.home.service.ShortCuts
import ui.binding2.BindingViewHolder

internal class ShortCutBinder(
    private val onClick: (url: String, text: String, v: View) -> Unit
) : Function3<BindingViewHolder<ShortCuts, ShortCutCardHolder>?, ShortCutCardHolder, ShortCuts, Unit> {
    override fun invoke(holder: BindingViewHolder<ShortCuts, ShortCutCardHolder>?, c: ShortCutCardHolder, shortCuts: ShortCuts) {
        ImageLoaderUtils.loadImageWhenLaidOut(c.icon, shortCuts.imgUrl)
        val v = c.label
        val text2 = shortCuts.text
        v.text = text2
        val clickListener = ShortCutsClickListener(onClick, shortCuts)
        val view = c.card
        DebouncedClickUtils.setDebouncedClickListener(view, clickListener)
        // Uses the same string resource as the KPI cards, with the label text just set as the
        // "value" argument.
        val formatted = StringsHelper.getFormatted(
            R.string.kpi_description_updater_text, *arrayOf(
                "value" to (c.label.text)
            )
        )
        c.layout.contentDescription = formatted
    }
}
