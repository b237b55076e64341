package com.miroro.glass.tempo.shared.view.dynamicPrice.view

import com.miroro.glass.tempo.shared.model.support.dynamicPrice.DynamicPriceCard as DynamicPrice
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.PriceCardBinding

/**
 * Renders the [DynamicPrice] which displays the dynamic price details
 */
@SuppressLint("StringFormatInvalid")
class PriceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.dynamicPriceCardViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {
    internal val binding: PriceCardBinding
    init {
        // Inflating with attachToRoot true adds the layout as children of this view, so the
        // binding is bound to the returned root, which is this view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.price_card, this, true)
        binding = PriceCardBinding.bind(view)

    }

    /**
     * Sets the price data
     * @param priceCard: DynamicPrice model object
     */
    fun setPrice(priceCard: DynamicPrice) {

        // Every section is hidden whatever the model holds; the bottom text uses INVISIBLE rather
        // than GONE so views constrained to it keep their positions.
        binding.apply {
            //Heading Text
            headingTextView.visibility = GONE

            //Center price
            centerPriceLayout.visibility = GONE

            //Left signal
            leftSignalTextView.visibility = GONE

            //Top text
            topTextView.visibility = GONE

            //Bottom text keeps its space in the layout
            bottomTextBackground.visibility = INVISIBLE
        }
    }
}
