package styling

import android.graphics.Paint

/** Paint flag that marks a text as a link: it is underlined. */
const val linkPaintFlag: Int = Paint.UNDERLINE_TEXT_FLAG
