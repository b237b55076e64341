package app.dorreria.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class ToolbarColorBinder(private val receiver: AppCompatActivity) : (Int) -> Unit {
    override fun invoke(color: Int) {
        // Throws if no view with this id exists, because the result is dereferenced directly.
        val toolbar = receiver.findViewById<Toolbar>(2131365385)!!
        toolbar.setBackgroundColor(color)
    }
}
