package seller.item.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ItemCardBinding
import glass.platform.design.components.WcpTag
import living.design.widget.Card
import views.ChildViews

object ItemCardInflater : Function2<LayoutInflater,ViewGroup?,ItemCardBinding>{
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): ItemCardBinding {
        // The view is inflated with attachToRoot false, so it is not added to parent. parent may
        // be null.
        val rootView = inflater.inflate(R.layout.item_card, parent, false)
        // id of the view currently looked up; reported when it is missing
        var missingId = R.id.cardContainer
        // Every required child is looked up in order. The first one missing leaves the run block
        // with missingId pointing at it. Some views are only checked for presence and are not
        // passed to the binding.
        run lookup@{
            ChildViews.find(R.id.cardContainer, rootView) as ConstraintLayout? ?: return@lookup
            missingId = R.id.productImage
            val productImage = ChildViews.find(R.id.productImage, rootView) as ImageView? ?: return@lookup
            missingId = R.id.productName
            val productName = ChildViews.find(R.id.productName, rootView) as TextView? ?: return@lookup
            missingId = R.id.inStock
            val inStock = ChildViews.find(R.id.inStock, rootView) as TextView? ?: return@lookup
            missingId = R.id.zeroInStock
            ChildViews.find(R.id.zeroInStock, rootView) as TextView? ?: return@lookup
            missingId = R.id.productPrice
            val productPrice = ChildViews.find(R.id.productPrice, rootView) as TextView? ?: return@lookup
            missingId = R.id.priceContainer
            ChildViews.find(R.id.priceContainer, rootView) as ConstraintLayout? ?: return@lookup
            missingId = R.id.dot
            val dot = ChildViews.find(R.id.dot, rootView) as TextView? ?: return@lookup
            missingId = R.id.availableValue
            val availableValue = ChildViews.find(R.id.availableValue, rootView) as TextView? ?: return@lookup
            missingId = R.id.skuTextView
            ChildViews.find(R.id.skuTextView, rootView) as TextView? ?: return@lookup
            missingId = R.id.skuValue
            val skuValue = ChildViews.find(R.id.skuValue, rootView) as TextView? ?: return@lookup
            missingId = R.id.statusTag
            val statusTag = ChildViews.find(R.id.statusTag, rootView) as WcpTag? ?: return@lookup
            // The binding is returned only when all lookups succeed. The root must be a Card, or
            // the cast throws.
            return ItemCardBinding(rootView as Card,
                productImage,
                productName,
                inStock,
                productPrice,
                dot,
                availableValue,
                skuValue,
                statusTag)
        }
        // This point is reached only when a lookup returned null.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
