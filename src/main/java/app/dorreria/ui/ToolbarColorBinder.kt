/*
 * Sets the toolbar_2 view's background to the given color int; the !! throws NullPointerException
 * if the activity lacks that view.
 */
package app.dorreria.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.miroro.android.seller.R

class ToolbarColorBinder(private val receiver: AppCompatActivity) : (Int) -> Unit {
    override fun invoke(color: Int) {
        val toolbar = receiver.findViewById<Toolbar>(R.id.toolbar_2)!!
        toolbar.setBackgroundColor(color)
    }
}
