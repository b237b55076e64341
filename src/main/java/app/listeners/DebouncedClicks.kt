package app.listeners

import android.view.View

/** Sets [listener] on this view so that a tap within a second of the previous one is dropped. */
fun View.setDebouncedClickListener(listener: View.OnClickListener) =
    DebouncedClickUtils.setDebouncedClickListener(this, listener)
