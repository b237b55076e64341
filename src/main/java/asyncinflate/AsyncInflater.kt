package asyncinflate

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pools
import java.util.concurrent.ArrayBlockingQueue

/**
 * Inflates layouts on a background thread and hands each view back on the thread of [handler]
 * (the layout inflater of AsyncFrameLayout). A layout that can't be inflated off the main thread is
 * inflated again on the handler's thread.
 */
class AsyncInflater {
    lateinit var layoutInflater: LayoutInflater
    lateinit var handler: Handler
    lateinit var inflateThread: InflateThread

    /** Receives the inflated view of a request. */
    fun interface OnInflateFinishedListener {
        fun onInflateFinished(view: View, resId: Int, parent: ViewGroup?)
    }

    /** One layout to inflate, and where its view goes when done. */
    class InflateRequest {
        var inflater: AsyncInflater? = null
        var parent: ViewGroup? = null
        var resId: Int = 0
        var view: View? = null
        var callback: OnInflateFinishedListener? = null
    }

    /**
     * Layout inflater that tries the framework's widget packages for unqualified tags, as the
     * platform's phone layout inflater does.
     */
    class BasicInflater(context: Context) : LayoutInflater(context) {
        override fun cloneInContext(newContext: Context): LayoutInflater = BasicInflater(newContext)

        override fun onCreateView(name: String, attrs: AttributeSet): View {
            for (prefix in CLASS_PREFIXES) {
                try {
                    val view = createView(name, prefix, attrs)
                    if (view != null) return view
                } catch (e: ClassNotFoundException) {
                    // Try the next package.
                }
            }
            return super.onCreateView(name, attrs)
        }

        private companion object {
            val CLASS_PREFIXES = arrayOf("android.widget.", "android.webkit.", "android.app.")
        }
    }

    /** The one background thread that inflates queued requests in order. */
    class InflateThread private constructor() : Thread() {
        val queue = ArrayBlockingQueue<InflateRequest>(10)
        val requestPool = Pools.SynchronizedPool<InflateRequest>(10)

        override fun run() {
            while (true) {
                runInner()
            }
        }

        private fun runInner() {
            val request = try {
                queue.take()
            } catch (e: InterruptedException) {
                return
            }
            try {
                request.view = request.inflater!!.layoutInflater.inflate(request.resId, request.parent, false)
            } catch (e: RuntimeException) {
                // The view is inflated on the handler's thread instead.
            }
            Message.obtain(request.inflater!!.handler, 0, request).sendToTarget()
        }

        /** Gives a finished request back to the pool after clearing it. */
        fun releaseRequest(request: InflateRequest) {
            request.callback = null
            request.inflater = null
            request.parent = null
            request.resId = 0
            request.view = null
            requestPool.release(request)
        }

        companion object {
            @JvmStatic
            val instance: InflateThread by lazy { InflateThread().apply { start() } }
        }
    }
}

/**
 * Handler callback of [inflater]: delivers an inflated view to its request's listener, inflating
 * it here when the background thread could not.
 */
class AsyncInflaterCallback(private val inflater: AsyncInflater) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        val request = msg.obj as AsyncInflater.InflateRequest
        val view = request.view ?: inflater.layoutInflater.inflate(request.resId, request.parent, false)
        request.callback?.onInflateFinished(view, request.resId, request.parent)
        inflater.inflateThread.releaseRequest(request)
        return true
    }
}
