package viewext

import android.graphics.Paint
import android.view.View

/** Gives [view] a start padding of [spacing] pixels, keeping its other paddings; a null view is left alone. */
fun applySpacing(spacing: Int, view: View?) {
    view?.setPaddingRelative(spacing, view.paddingTop, view.paddingEnd, view.paddingBottom)
}

/** The paint flag of struck-through text. */
object strikeThrough {
    const val flag: Int = Paint.STRIKE_THRU_TEXT_FLAG
}
