/*
 * A placeholder FrameLayout that inflates a layout on a background inflate thread and swaps the
 * result in as its only child. inflate clears the inflated flag and hands the request to a
 * ViewBinder, which by default is this view's own bindView and queues the request on a shared
 * thread. The finish callback adds the view, sets the flags and calls wasInflated, then runs the
 * callbacks queued through whenInflated. Callbacks registered after inflation has finished run at
 * once.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import asyncinflate.AsyncInflater
import asyncinflate.AsyncInflaterCallback
import app.listeners.ViewBinder

internal typealias InflatedListener = (view: AsyncFrameLayout, children: View) -> Unit

/**
 * Allows any layout to be asynchronously inflated into a placeholder view.
 */
class AsyncFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder {

    var inflatedView: View? = null

    var layoutInflated: Boolean = false

    /**
     * Built on the first bindView; Handler(callback) binds to the looper of the thread that makes
     * that call.
     */
    private val asyncLayoutInflater: AsyncInflater by lazy {
        val asyncInflater = AsyncInflater()
        val callback = AsyncInflaterCallback(asyncInflater)
        asyncInflater.layoutInflater = AsyncInflater.BasicInflater(context)
        asyncInflater.handler = Handler(callback)
        asyncInflater.inflateThread = AsyncInflater.InflateThread.instance
        asyncInflater
    }

    private object NoOpInflatedListener : InflatedListener {
        override fun invoke(view: AsyncFrameLayout, children: View) {}
    }

    @VisibleForTesting
    internal var pendingActions: MutableList<InflatedListener> = mutableListOf()

    var wasInflated: (AsyncFrameLayout, View) -> Unit = NoOpInflatedListener

    override fun bindView(
        layoutResId: Int,
        parent: ViewGroup?,
        callback: AsyncInflater.OnInflateFinishedListener?,
    ) {
        val inflater = asyncLayoutInflater
        val inflateThread = inflater.inflateThread
        // Reuses a pooled request when one is free, otherwise allocates a new one.
        var request = inflateThread.requestPool.acquire()
        if (request == null) {
            request = AsyncInflater.InflateRequest()
        }
        request.inflater = inflater
        request.resId = layoutResId
        request.parent = parent
        request.callback = callback
        try {
            inflateThread.queue.put(request)
        } catch (e: InterruptedException) {
            // An interrupted put surfaces as an unchecked RuntimeException.
            throw RuntimeException("Failed to enqueue async inflate request", e)
        }
    }

    /** Puts the inflated view in place and runs what waited for it. */
    private val onInflateFinished = AsyncInflater.OnInflateFinishedListener { view, _, _ ->
        removeAllViews()
        addView(view)
        inflatedView = view
        layoutInflated = true
        wasInflated(this, view)
        // The list is copied and cleared before the callbacks run, so a callback that calls
        // inflate again and queues new work keeps that work for the next inflation.
        val actions = pendingActions.toList()
        pendingActions.clear()
        actions.forEach { it(this, view) }
    }

    /**
     * Allows for invoking code after the view has been inflated.
     */
    fun whenInflated(func: AsyncFrameLayout.(children: View) -> Unit) {
        // layoutInflated is set only together with inflatedView, so the !! holds here. Between
        // inflate and finish the flag is false, so calls are queued even if an older view exists.
        if (layoutInflated) func(inflatedView!!) else pendingActions.add(func)
    }

    /** [whenInflated] for listeners that take the layout and the inflated view as arguments. */
    fun doOnInflate(listener: (AsyncFrameLayout, View) -> Unit) {
        whenInflated { listener(this, it) }
    }

    /**
     * Injection point for customizing how the layout is inflated.
     */
    @VisibleForTesting
    internal var asyncFrameLayoutInflater: ViewBinder = this

    /**
     * Asynchronously inflates the given layout.
     */
    fun inflate(layoutResId: Int) {
        // Reset first so that whenInflated calls made before this layout arrives wait for it.
        layoutInflated = false
        asyncFrameLayoutInflater.bindView(
            layoutResId,
            this,
            onInflateFinished,
        )
    }
}
