/*
 * Fills a spacer tile once its layout is inflated: heading and subheading go into text views, and
 * the call-to-action text labels a button whose click runs the constructor callback. Items that
 * are not spacers are ignored.
 */
package app.ui.productgrid

import android.widget.TextView
import com.miroro.glass.ui.shared.AsyncFrameLayout
import living.design.widget.Button
import productitems.ProductItem

/**
 * `ButtonTileViewHolder` is a subclass of `ItemViewHolder`
 * for displaying spacer items with buttons.
 */
class ButtonTileViewHolder(
    private val tileLayout: AsyncFrameLayout,
    stateManager: Boolean,
    private val onAction: () -> Unit
) : ItemViewHolder(tileLayout) {
    override fun bindItem(item: ProductItem) {
        if (item !is ProductItem.SpacerItem) return
        tileLayout.doOnInflate { _, _ ->
            val spacerTileModel = item
            val buttonAction = onAction
            with(tileLayout) {
                val subheadingView = findViewById<TextView>(R.id.spacer_subheading)
                val headingView = findViewById<TextView>(R.id.spacer_heading)
                subheadingView?.text = spacerTileModel.subheading
                headingView?.text = spacerTileModel.heading
                // The button lookup uses !!, so a layout without spacer_cta throws, while missing
                // text views are simply skipped.
                findViewById<Button>(R.id.spacer_cta)!!.apply {
                    setDebounceText(spacerTileModel.cta)
                    setOnClickListener { buttonAction() }
                }
            }
        }
    }
}
