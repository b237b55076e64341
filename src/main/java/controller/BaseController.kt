package controller

import android.os.Handler
import android.os.Looper
import android.view.View
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import viewcomponent.ViewController
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/**
 * Base of the view controllers: holds the bound view weakly in [viewRef], renders the model into
 * a view state in [render] when bound and when resumed, and runs its coroutines off the main
 * thread, with [runOnView] for the work that touches the view.
 */
abstract class BaseController<V : View, M>(loggerTag: String) : ViewController<V, M>, CoroutineScope {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Default + CoroutineName(loggerTag)

    /** The bound view; empty before the first bind, after a detach, or once the view is gone. */
    @JvmField
    protected var viewRef: WeakReference<V> = WeakReference(null)

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Builds the view state from the model and sets it on the bound view, if there is one. */
    abstract fun render()

    /** Called once the view is bound; renders by default. */
    open fun onAttach(view: V) = render()

    /** Called before the view is unbound; cancels this controller's coroutines by default. */
    open fun onDetach(view: V) = release()

    override fun onResume() = render()

    final override fun attach(view: V) {
        viewRef = WeakReference(view)
        onAttach(view)
    }

    final override fun detach(view: V) {
        onDetach(view)
        if (viewRef.get() === view) {
            viewRef = WeakReference(null)
        }
    }

    /** Cancels the coroutines that this controller has started; it can launch new ones after. */
    fun release() = coroutineContext.cancelChildren()

    /** Runs [action] on the main thread: at once when called there, else posted to it. */
    fun runOnView(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }
}
