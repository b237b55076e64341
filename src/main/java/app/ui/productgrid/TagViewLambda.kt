/*
 * Sets the layout's async_content tag to true and ignores the view it is given.
 */
package app.ui.productgrid

import android.view.View
import com.miroro.glass.ui.shared.AsyncFrameLayout

object TagViewLambda : (AsyncFrameLayout, View) -> Unit {
    override fun invoke(layout: AsyncFrameLayout, view: View) {
        layout.setTag(R.id.async_content, true)
    }
}
