package glass.platform.design.components.heartview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.heart.HeartViewController
import app.heart.HeartViewStateData
import viewcomponent.ViewComponent

/**
 * Base of the heart (favourite) views: an image driven by a [HeartViewController], which pushes a
 * [HeartViewStateData] for each change of the item's filled and enabled flags.
 */
abstract class AbstractWcpHeartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr),
    ViewComponent<AbstractWcpHeartView, HeartViewStateData, HeartViewController>
