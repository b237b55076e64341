/*
 * A callable cleanup step that removes the attach-state and layout listeners stored in the view's
 * tags. It then passes two tag ids to KeyboardHelper.clearScrollListener and finally hands the
 * view to the supplied callback.
 */
package viewutil

import android.view.View
import android.view.ViewGroup
import com.miroro.android.seller.R

class ViewCleanupAction(
    view: ViewGroup,
    private val onCleanup: Function1<View, Unit>
) : () -> Unit {
        private val view: View

        init {
            this.view = view
        }

        override fun invoke() {
            val attachListener =
                this.view.getTag(R.id.attach_tag) as? View.OnAttachStateChangeListener
            // The tag is cleared along with the removal, so a second invocation finds null and
            // skips this step.
            if (attachListener != null) {
                this.view.removeOnAttachStateChangeListener(attachListener)
                this.view.setTag(
                    R.id.attach_tag,
                    null
                )
            }

            val listener =
                this.view.getTag(R.id.layout_tag) as? View.OnLayoutChangeListener
            if (listener != null) {
                this.view.removeOnLayoutChangeListener(listener)
                this.view.setTag(
                    R.id.layout_tag,
                    null
                )
            }

            KeyboardHelper.clearScrollListener(
                R.id.reset_helper,
                this.view
            )
            KeyboardHelper.clearScrollListener(
                R.id.reset_helper_2,
                this.view
            )

            // Runs last, after the listener removals above.
            this.onCleanup.invoke(this.view)
        }
    }
