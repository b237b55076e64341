package com.miroro.glass.tempo.shared.view.serviceslist

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageloader.CallbackTarget
import app.imageloader.ImageTarget
import imageloader.loadInto

/**
 * What [loadIcon] does besides showing the icon: [onFailure] runs when the icon cannot be loaded.
 */
class IconLoadCallbacks {
    var onFailure: () -> Unit = {}
}

/**
 * Loads the icon at [url] into this view; [block] sets what happens when the load fails. Without a
 * url (null or blank) no load is made and the view is cleared.
 */
internal fun ImageView.loadIcon(url: String?, block: IconLoadCallbacks.() -> Unit) {
    val callbacks = IconLoadCallbacks().apply(block)
    if (url.isNullOrBlank()) {
        setImageDrawable(null)
        return
    }
    val view = this
    loadInto(url) {
        target = CallbackTarget(object : ImageTarget {
            override fun onStart() {}

            override fun onLoadStarted(drawable: Drawable) {
                view.setImageDrawable(drawable)
            }

            override fun onLoadFailed(drawable: Drawable?) {
                callbacks.onFailure()
            }

            override fun onLoadCleared() {
                view.setImageDrawable(null)
            }
        })
    }
}
